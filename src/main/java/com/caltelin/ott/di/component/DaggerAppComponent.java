/*
 * Builds the app's object graph in one pass and then, on inject, gives OttApp a dispatching
 * injector for its screens. Builder requires an Application, and initialize turns it through
 * AppModule into a single DataManager and SchedulerProvider held in InstanceFactory providers.
 * inject maps each activity class to an injector factory whose members injector receives a view
 * model factory from that screen's module, fed by those two shared providers. MainActivity's entry
 * also carries a fragment dispatching injector built by fragmentInjectors, and the finished
 * activity map is handed to OttApp.
 */
package com.caltelin.ott.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.caltelin.ott.OttApp;
import com.caltelin.ott.OttApp_MembersInjector;
import com.caltelin.ott.data.AppDataManager;
import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.data.local.prefs.AppPreferencesHelper;
import com.caltelin.ott.data.local.prefs.PreferencesHelper;
import com.caltelin.ott.data.remote.ApiHeader;
import com.caltelin.ott.data.remote.ApiHelper;
import com.caltelin.ott.data.remote.AppApiHelper;
import com.caltelin.ott.di.module.AppModule;
import com.caltelin.ott.ui.forgot.ForgotPassword;
import com.caltelin.ott.ui.forgot.ForgotPasswordModule;
import com.caltelin.ott.ui.forgot.ForgotPasswordModule_ProvideLoginViewModelFactory;
import com.caltelin.ott.ui.forgot.ForgotPassword_MembersInjector;
import com.caltelin.ott.ui.login.LoginActivity;
import com.caltelin.ott.ui.login.LoginActivityModule;
import com.caltelin.ott.ui.login.LoginActivityModule_ProvideLoginViewModelFactory;
import com.caltelin.ott.ui.login.LoginActivity_MembersInjector;
import com.caltelin.ott.ui.main.MainActivity;
import com.caltelin.ott.ui.main.MainActivityModule;
import com.caltelin.ott.ui.main.MainActivityModule_MainViewModelProviderFactory;
import com.caltelin.ott.ui.main.MainActivityModule_ProvideMainViewModelFactory;
import com.caltelin.ott.ui.main.MainActivity_MembersInjector;
import com.caltelin.ott.ui.radio.RadioFragment;
import com.caltelin.ott.ui.radio.RadioFragmentModule;
import com.caltelin.ott.ui.radio.RadioFragmentModule_ProvideRadioViewModelFactory;
import com.caltelin.ott.ui.radio.RadioFragment_MembersInjector;
import com.caltelin.ott.ui.radio.RadioListFragment;
import com.caltelin.ott.ui.radio.RadioListFragment_MembersInjector;
import com.caltelin.ott.ui.register.RegisterActivity;
import com.caltelin.ott.ui.register.RegisterActivityModule;
import com.caltelin.ott.ui.register.RegisterActivityModule_ProvideRegisterViewModelFactory;
import com.caltelin.ott.ui.register.RegisterActivity_MembersInjector;
import com.caltelin.ott.ui.splash.SplashActivity;
import com.caltelin.ott.ui.splash.SplashActivityModule;
import com.caltelin.ott.ui.splash.SplashActivityModule_ProvideSplashViewModelFactory;
import com.caltelin.ott.ui.splash.SplashActivity_MembersInjector;
import com.caltelin.ott.utils.rx.SchedulerProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Written by hand in the form Dagger generates (the build runs no annotation processing): the
 * singletons of AppModule, and one injector per activity and fragment built from the modules'
 * factories and the *_MembersInjector classes.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Set once in initialize. InstanceFactory returns the same object on every get, so every view
   * model factory shares one DataManager.
   */
  private Provider<DataManager> dataManagerProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private DaggerAppComponent(Builder builder) {
    // Runs during construction, so both provider fields are filled before inject can be called.
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order: the preferences helper feeds the protected API header, the
   * header feeds the API helper, and both helpers feed AppDataManager.
   */
  private void initialize(final Builder builder) {
    AppModule appModule = new AppModule();
    // The Context is derived from the Application given to the Builder, which build has already
    // checked for null.
    Context context = appModule.provideContext(builder.application);
    PreferencesHelper preferencesHelper = appModule.providePreferencesHelper(
        new AppPreferencesHelper(context, appModule.providePreferenceName()));
    ApiHeader apiHeader = new ApiHeader(new ApiHeader.PublicApiHeader(),
        appModule.provideProtectedApiHeader(preferencesHelper));
    ApiHelper apiHelper = appModule.provideApiHelper(new AppApiHelper(apiHeader));
    this.dataManagerProvider = InstanceFactory.create(
        appModule.provideDataManager(new AppDataManager(preferencesHelper, apiHelper)));
    // The scheduler is wrapped the same way, so every screen receives the same SchedulerProvider
    // instance.
    this.schedulerProvider = InstanceFactory.create(appModule.provideSchedulerProvider());
  }

  @Override
  public void inject(OttApp app) {
    // A fresh map is built on every inject call, but all factories in it draw on the same two
    // providers. LinkedHashMap keeps the insertion order.
    Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activities =
        new LinkedHashMap<>();
    activities.put(SplashActivity.class, factoryOf(SplashActivity_MembersInjector.create(
        SplashActivityModule_ProvideSplashViewModelFactory.create(
            new SplashActivityModule(), dataManagerProvider, schedulerProvider))));
    activities.put(LoginActivity.class, factoryOf(LoginActivity_MembersInjector.create(
        LoginActivityModule_ProvideLoginViewModelFactory.create(
            new LoginActivityModule(), dataManagerProvider, schedulerProvider))));
    activities.put(RegisterActivity.class, factoryOf(RegisterActivity_MembersInjector.create(
        RegisterActivityModule_ProvideRegisterViewModelFactory.create(
            new RegisterActivityModule(), dataManagerProvider, schedulerProvider))));
    activities.put(ForgotPassword.class, factoryOf(ForgotPassword_MembersInjector.create(
        ForgotPasswordModule_ProvideLoginViewModelFactory.create(
            new ForgotPasswordModule(), dataManagerProvider, schedulerProvider))));
    // One module instance backs both of MainActivity's view model factories, the inner one and the
    // provider factory that wraps it.
    MainActivityModule mainActivityModule = new MainActivityModule();
    activities.put(MainActivity.class, factoryOf(MainActivity_MembersInjector.create(
        DispatchingAndroidInjector_Factory.create(InstanceFactory.create(fragmentInjectors())),
        MainActivityModule_MainViewModelProviderFactory.create(mainActivityModule,
            MainActivityModule_ProvideMainViewModelFactory.create(
                mainActivityModule, dataManagerProvider, schedulerProvider)))));
    // From here on, OttApp can supply injectors only for activity classes that are keys in this
    // map.
    OttApp_MembersInjector.injectActivityDispatchingAndroidInjector(
        app, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activities));
  }

  /**
   * Both fragment types get RadioViewModel factories, each from its own RadioFragmentModule
   * instance, over the shared providers.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
    Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragments =
        new LinkedHashMap<>();
    fragments.put(RadioFragment.class, factoryOf(RadioFragment_MembersInjector.create(
        RadioFragmentModule_ProvideRadioViewModelFactory.create(
            new RadioFragmentModule(), dataManagerProvider, schedulerProvider))));
    fragments.put(RadioListFragment.class, factoryOf(RadioListFragment_MembersInjector.create(
        RadioFragmentModule_ProvideRadioViewModelFactory.create(
            new RadioFragmentModule(), dataManagerProvider, schedulerProvider))));
    return fragments;
  }

  /** An injector factory whose injectors hand each instance to the members injector. */
  private static <T> Provider<AndroidInjector.Factory<? extends T>> factoryOf(
      final MembersInjector<? extends T> membersInjector) {
    // Every get on the returned provider yields a new builder. build ignores the seeded instance
    // and injects whatever instance the injector is later given.
    return () -> new AndroidInjector.Builder<T>() {
      private T seedInstance;

      @Override
      public void seedInstance(T instance) {
        // checkNotNull throws NullPointerException for a null instance, so a null seed is rejected
        // before build.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      @SuppressWarnings("unchecked")
      public AndroidInjector<T> build() {
        // The unchecked cast holds as long as each map entry pairs a class with the members
        // injector made for that same class.
        return instance -> ((MembersInjector<T>) membersInjector).injectMembers(instance);
      }
    };
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      // build fails with IllegalStateException if application was never called, naming the
      // Application class in the message.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // A null Application is rejected here with NullPointerException, so build's null check
      // catches only the case where this method was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
