/*
 * Produces SplashViewModel instances by resolving a DataManager and a SchedulerProvider from their
 * providers and passing them to SplashActivityModule's provide method. get resolves both
 * dependencies on every call, so each call yields a new view model. proxyProvideSplashViewModel
 * does the same with dependencies already in hand. Both paths throw on a null result instead of
 * returning it.
 */
package com.caltelin.ott.ui.splash;

import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityModule_ProvideSplashViewModelFactory implements Factory<SplashViewModel> {
  private final SplashActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SplashActivityModule_ProvideSplashViewModelFactory(
      SplashActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SplashViewModel get() {
    // Dependencies are fetched at call time rather than at construction, so each call takes
    // whatever the providers supply at that moment.
    return Preconditions.checkNotNull(
        module.provideSplashViewModel(dataManagerProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashActivityModule_ProvideSplashViewModelFactory create(
      SplashActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SplashActivityModule_ProvideSplashViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static SplashViewModel proxyProvideSplashViewModel(SplashActivityModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.provideSplashViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
