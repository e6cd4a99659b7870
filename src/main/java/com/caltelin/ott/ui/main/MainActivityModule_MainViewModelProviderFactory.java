/*
 * Dagger Factory that produces the main screen's ViewModelProvider.Factory. It holds the module
 * and a MainViewModel provider, and each get() first resolves the view model and then passes it to
 * MainActivityModule.mainViewModelProvider. A null result from the module method throws a
 * NullPointerException with the message shown.
 */
package com.caltelin.ott.ui.main;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_MainViewModelProviderFactory implements Factory<ViewModelProvider.Factory> {
    private final MainActivityModule module;

    private final Provider<MainViewModel> mainViewModelProvider;

    public MainActivityModule_MainViewModelProviderFactory(MainActivityModule module,
                                                           Provider<MainViewModel> mainViewModelProvider) {
        this.module = module;
        this.mainViewModelProvider = mainViewModelProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // The view model provider is resolved before the module method runs, so any failure there
        // surfaces before a factory is built.
        return Preconditions.checkNotNull(
                module.mainViewModelProvider(mainViewModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MainActivityModule_MainViewModelProviderFactory create(
            MainActivityModule module, Provider<MainViewModel> mainViewModelProvider) {
        return new MainActivityModule_MainViewModelProviderFactory(module, mainViewModelProvider);
    }

    /**
     * Static path for callers that already hold a MainViewModel. It skips the provider but keeps
     * the same null check.
     */
    public static ViewModelProvider.Factory proxyMainViewModelProvider(
            MainActivityModule instance, MainViewModel mainViewModel) {
        return Preconditions.checkNotNull(
                instance.mainViewModelProvider(mainViewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
