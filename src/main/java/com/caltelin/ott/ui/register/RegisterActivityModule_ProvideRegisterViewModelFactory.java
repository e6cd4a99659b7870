/*
 * Produces RegisterViewModel instances by resolving a DataManager and a SchedulerProvider from
 * their providers and passing them to RegisterActivityModule's provide method. get resolves both
 * dependencies on every call, so each call yields a new view model. proxyProvideRegisterViewModel
 * does the same with dependencies already in hand. Both paths throw on a null result instead of
 * returning it.
 */
package com.caltelin.ott.ui.register;

import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterActivityModule_ProvideRegisterViewModelFactory implements Factory<RegisterViewModel> {
  private final RegisterActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public RegisterActivityModule_ProvideRegisterViewModelFactory(
      RegisterActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Dependencies are fetched at call time rather than at construction, so each call takes
    // whatever the providers supply at that moment.
    return Preconditions.checkNotNull(
        module.provideRegisterViewModel(dataManagerProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterActivityModule_ProvideRegisterViewModelFactory create(
      RegisterActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RegisterActivityModule_ProvideRegisterViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static RegisterViewModel proxyProvideRegisterViewModel(RegisterActivityModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.provideRegisterViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
