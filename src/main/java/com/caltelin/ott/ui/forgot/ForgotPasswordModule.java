/*
 * Dagger module that builds the forgot-password view model from the shared data manager and
 * scheduler provider.
 */
package com.caltelin.ott.ui.forgot;

import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgotPasswordModule {

    @Provides
    ForgotPasswordViewModel provideForgotPasswordViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new ForgotPasswordViewModel(dataManager, schedulerProvider);
    }
}
