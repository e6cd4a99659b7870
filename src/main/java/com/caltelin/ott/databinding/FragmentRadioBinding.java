/*
 * Holds typed references to the views of the fragment_radio layout and to the RadioViewModel bound
 * to it. Its static methods either inflate that layout or wrap an already inflated view through
 * DataBindingUtil. Each overload without a DataBindingComponent argument passes DataBindingUtil's
 * default component on to the fuller overload. A concrete subclass finds the views, passes them to
 * the constructor and implements setViewModel, which fills mViewModel for getViewModel to return.
 */
package com.caltelin.ott.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelin.ott.R;
import com.caltelin.ott.ui.radio.RadioViewModel;

public abstract class FragmentRadioBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView playTrigger;

  @NonNull
  public final ImageView playerImageview;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel only reads this field
   * and never creates one.
   */
  @Bindable
  protected RadioViewModel mViewModel;

  /**
   * The subclass calls this with views it has already found in the inflated tree. _localFieldCount
   * is the number of observable fields that subclass watches, and it goes straight to
   * ViewDataBinding.
   */
  protected FragmentRadioBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TextView name, ImageView playTrigger,
      ImageView playerImageview, TabLayout tabs, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.name = name;
    this.playTrigger = playTrigger;
    this.playerImageview = playerImageview;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable RadioViewModel viewModel);

  @Nullable
  public RadioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the two-argument inflate both fall back to the default component, so a
    // caller only needs the fuller overloads to supply a custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil returns the binding registered for
    // R.layout.fragment_radio. With attachToRoot false, the parent only supplies layout params and
    // the caller must add the view itself.
    return (FragmentRadioBinding)DataBindingUtil.<FragmentRadioBinding>inflate(inflater, R.layout.fragment_radio, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the new view is neither attached nor given any parent layout params.
    return (FragmentRadioBinding)DataBindingUtil.<FragmentRadioBinding>inflate(inflater, R.layout.fragment_radio, null, false, bindingComponent);
  }
  public static FragmentRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentRadioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from fragment_radio, because ViewDataBinding.bind builds
    // the binding that belongs to that layout id around it.
    return (FragmentRadioBinding)bind(bindingComponent, view, R.layout.fragment_radio);
  }
}
