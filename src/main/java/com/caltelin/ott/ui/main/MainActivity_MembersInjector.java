/*
 * Dagger MembersInjector that fills two fields of a MainActivity: the fragment injector and the
 * ViewModelProvider.Factory. injectMembers pulls one value from each provider and hands it to a
 * static setter, and the setters assign the fields directly. Because the fields are written
 * directly, they must stay visible within this package.
 */
package com.caltelin.ott.ui.main;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MainActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * The fragment injector is set before the view model factory, and each provider is asked once
     * per injectMembers call.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        injectFragmentDispatchingAndroidInjector(
                instance, fragmentDispatchingAndroidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Returns the injector typed as MembersInjector so callers depend only on that interface.
     */
    public static MembersInjector<MainActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new MainActivity_MembersInjector(
                fragmentDispatchingAndroidInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * Writes the field directly with no null check, so a null argument leaves fragmentInjector
     * null.
     */
    public static void injectFragmentDispatchingAndroidInjector(
            MainActivity instance,
            DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
        instance.fragmentInjector = fragmentDispatchingAndroidInjector;
    }

    /**
     * Direct field write with no null check, like the setter above.
     */
    public static void injectViewModelFactory(
            MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
