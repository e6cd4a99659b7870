package com.caltelin.ott.di.module;

import android.app.Application;
import android.content.Context;

import com.caltelin.ott.data.AppDataManager;
import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.data.local.prefs.AppPreferencesHelper;
import com.caltelin.ott.data.local.prefs.PreferencesHelper;
import com.caltelin.ott.data.remote.ApiHeader;
import com.caltelin.ott.data.remote.ApiHelper;
import com.caltelin.ott.data.remote.AppApiHelper;
import com.caltelin.ott.di.PreferenceInfo;
import com.caltelin.ott.utils.rx.AppSchedulerProvider;
import com.caltelin.ott.utils.rx.SchedulerProvider;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    @Provides
    @Singleton
    public ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @Singleton
    public Context provideContext(Application application) {
        return application;
    }

    @Provides
    @Singleton
    public DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides
    @PreferenceInfo
    public String providePreferenceName() {
        return "mindorks_pref";
    }

    @Provides
    @Singleton
    public PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @Singleton
    public ApiHeader.ProtectedApiHeader provideProtectedApiHeader(PreferencesHelper preferencesHelper) {
        return new ApiHeader.ProtectedApiHeader(preferencesHelper.getAccessToken());
    }

    @Provides
    public SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }
}
