/*
 * Dagger factory that creates ForgotPasswordViewModel instances by resolving a DataManager and a
 * SchedulerProvider from their providers and passing them to ForgotPasswordModule. get can be
 * called repeatedly and asks both providers again on each call. The static proxy method applies
 * the null check on whatever the module returns.
 */
package com.caltelin.ott.ui.forgot;

import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordModule_ProvideLoginViewModelFactory implements Factory<ForgotPasswordViewModel> {
  private final ForgotPasswordModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ForgotPasswordModule_ProvideLoginViewModelFactory(
      ForgotPasswordModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Each call builds a new view model, since the module method itself constructs one.
    return proxyProvideForgotPasswordViewModel(
        module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static ForgotPasswordModule_ProvideLoginViewModelFactory create(
      ForgotPasswordModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ForgotPasswordModule_ProvideLoginViewModelFactory(
        module, dataManagerProvider, schedulerProvider);
  }

  public static ForgotPasswordViewModel proxyProvideForgotPasswordViewModel(
      ForgotPasswordModule instance,
      DataManager dataManager,
      SchedulerProvider schedulerProvider) {
    // A null result from the module throws with this message instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideForgotPasswordViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
