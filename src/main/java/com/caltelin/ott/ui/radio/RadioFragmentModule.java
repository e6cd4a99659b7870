/*
 * Dagger module that builds a RadioViewModel from the data manager and scheduler provider.
 */
package com.caltelin.ott.ui.radio;

import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class RadioFragmentModule
{
    @Provides
    RadioViewModel provideRadioViewModel(DataManager dataManager, SchedulerProvider schedulerProvider)
    {
        return new RadioViewModel(dataManager, schedulerProvider);
    }
}
