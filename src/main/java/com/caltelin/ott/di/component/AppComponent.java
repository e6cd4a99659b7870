/*
 * Declares the application-wide singleton component made from AndroidInjectionModule and
 * AppModule. Its Builder must receive the Application before build, and the built component's
 * inject then fills in OttApp's members.
 */
package com.caltelin.ott.di.component;

import android.app.Application;

import com.caltelin.ott.OttApp;
import com.caltelin.ott.di.module.AppModule;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class})
public interface AppComponent {

    void inject(OttApp app);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
