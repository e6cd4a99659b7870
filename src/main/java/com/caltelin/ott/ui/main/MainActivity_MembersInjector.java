package com.caltelin.ott.ui.main;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects the fragment injector and the view model factory into MainActivity by writing its fields
 * directly, so those fields must not be private.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

    public MainActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Each call asks both providers again, so an unscoped binding gives this activity its own
        // instances.
        injectFragmentDispatchingAndroidInjector(
                instance, fragmentDispatchingAndroidInjectorProvider.get());
        injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    }

    public static MembersInjector<MainActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        return new MainActivity_MembersInjector(
                fragmentDispatchingAndroidInjectorProvider, mViewModelFactoryProvider);
    }

    /**
     * Static so a single field can be set without building this injector.
     */
    public static void injectFragmentDispatchingAndroidInjector(
            MainActivity instance,
            DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
        instance.fragmentInjector = fragmentDispatchingAndroidInjector;
    }

    /**
     * Sets MainActivity.viewModelFactory; the "mViewModelFactory" in the name does not match the
     * field it writes.
     */
    public static void injectMViewModelFactory(
            MainActivity instance, ViewModelProvider.Factory mViewModelFactory) {
        instance.viewModelFactory = mViewModelFactory;
    }
}
