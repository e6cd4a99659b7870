/*
 * Dagger Factory that builds a RadioViewModel through RadioFragmentModule.provideRadioViewModel.
 * On each get() it fetches the DataManager first and then the SchedulerProvider from their
 * providers and passes both to the module. A null return throws a NullPointerException with the
 * message shown, so callers never receive null.
 */
package com.caltelin.ott.ui.radio;

import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RadioFragmentModule_ProvideRadioViewModelFactory implements Factory<RadioViewModel> {
    private final RadioFragmentModule module;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public RadioFragmentModule_ProvideRadioViewModelFactory(RadioFragmentModule module,
                                                            Provider<DataManager> dataManagerProvider,
                                                            Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public RadioViewModel get() {
        // Both providers are asked on every call, and the module is called each time, so repeated
        // calls build separate view models.
        return Preconditions.checkNotNull(
                module.provideRadioViewModel(dataManagerProvider.get(), schedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static constructor helper with the same arguments as the constructor. It resolves nothing
     * until get is called.
     */
    public static RadioFragmentModule_ProvideRadioViewModelFactory create(
            RadioFragmentModule module,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new RadioFragmentModule_ProvideRadioViewModelFactory(
                module, dataManagerProvider, schedulerProvider);
    }

    /**
     * Static variant for callers that already hold the dependencies. It calls the module directly
     * and keeps the same non-null check.
     */
    public static RadioViewModel proxyProvideRadioViewModel(
            RadioFragmentModule instance,
            DataManager dataManager,
            SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNull(
                instance.provideRadioViewModel(dataManager, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
