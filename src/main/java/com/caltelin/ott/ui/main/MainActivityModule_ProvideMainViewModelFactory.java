/*
 * Dagger Factory that builds a MainViewModel by calling MainActivityModule.provideMainViewModel.
 * On each get() it fetches the DataManager first and then the SchedulerProvider from their
 * providers and passes both to the module. A null return throws a NullPointerException carrying
 * the message shown, so callers never receive null.
 */
package com.caltelin.ott.ui.main;

import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainViewModelFactory implements Factory<MainViewModel> {
    private final MainActivityModule module;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public MainActivityModule_ProvideMainViewModelFactory(MainActivityModule module,
                                                          Provider<DataManager> dataManagerProvider,
                                                          Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public MainViewModel get() {
        // Both providers are asked on every call. Whether they return shared or new instances
        // depends on their own bindings, not on this class.
        return Preconditions.checkNotNull(
                module.provideMainViewModel(dataManagerProvider.get(), schedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static constructor helper with the same arguments as the constructor. It only stores the
     * module and the providers and resolves nothing yet.
     */
    public static MainActivityModule_ProvideMainViewModelFactory create(
            MainActivityModule module,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new MainActivityModule_ProvideMainViewModelFactory(
                module, dataManagerProvider, schedulerProvider);
    }

    /**
     * Static variant for callers that already hold the dependencies. It calls the module method
     * directly with the same non-null check.
     */
    public static MainViewModel proxyProvideMainViewModel(
            MainActivityModule instance,
            DataManager dataManager,
            SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNull(
                instance.provideMainViewModel(dataManager, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
