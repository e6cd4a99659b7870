/*
 * onCreate builds the dependency graph and injects this object, which fills the activity injector
 * field that activityInjector hands out. Only after that does it start the Facebook SDK with the
 * application as context.
 */
package com.caltelin.ott;

import android.app.Activity;
import android.app.Application;

import com.caltelin.ott.di.component.DaggerAppComponent;
import com.facebook.FacebookSdk;

import javax.inject.Inject;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * Builds the dependency graph, serves activity injection and starts the Facebook SDK.
 */
public class OttApp extends Application implements HasActivityInjector {

    /**
     * Set only by the inject call in onCreate; until that runs, activityInjector returns null.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerAppComponent.builder()
                .application(this)
                .build()
                .inject(this);
        FacebookSdk.sdkInitialize(this);
    }
}
