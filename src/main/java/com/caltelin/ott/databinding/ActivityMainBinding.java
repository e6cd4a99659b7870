/*
 * Base of the main screen binding. It holds the progress bar, container, drawer, navigation view
 * and toolbar that its subclass passes in, and keeps the bindable view model. Its static inflate
 * and bind entry points all go through the data binding library with R.layout.activity_main.
 */
package com.caltelin.ott.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caltelin.ott.R;
import com.caltelin.ott.ui.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final ContentLoadingProgressBar addressLookingUp;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawerView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The fields are final and set once here, from the views the subclass pulled out of its binding
   * array.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar addressLookingUp, FrameLayout container,
      DrawerLayout drawerView, NavigationView navigationView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLookingUp = addressLookingUp;
    this.container = container;
    this.drawerView = drawerView;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns the last model given to setViewModel, or null before one is set.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component fill in DataBindingUtil's default component and forward to
   * the overloads that take one.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
  }
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must carry the activity_main layout tag: the mapper's getDataBinder throws
   * RuntimeException when the tag is missing and IllegalArgumentException when it is a different
   * one.
   */
  public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
