/*
 * Dagger module for the main screen that builds a MainViewModel from the data manager and
 * scheduler provider, then wraps that view model in a ViewModelProvider.Factory.
 */
package com.caltelin.ott.ui.main;

import android.arch.lifecycle.ViewModelProvider;

import com.caltelin.ott.ViewModelProviderFactory;
import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {

    /**
     * No scope annotation appears here, so Dagger calls provideMainViewModel below each time a
     * factory is requested.
     */
    @Provides
    ViewModelProvider.Factory mainViewModelProvider(MainViewModel mainViewModel) {
        return new ViewModelProviderFactory<>(mainViewModel);
    }

    @Provides
    MainViewModel provideMainViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new MainViewModel(dataManager, schedulerProvider);
    }

}
