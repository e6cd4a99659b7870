/*
 * Typed access to the fragment_radio_play_list layout, keeping its rvRadioList RecyclerView and
 * the RadioViewModel bound to the screen. Static methods inflate the layout or wrap an already
 * inflated view through DataBindingUtil. Overloads without a DataBindingComponent pass
 * DataBindingUtil's default component on to the fuller ones. A concrete subclass resolves the
 * RecyclerView, passes it to the constructor and implements setViewModel.
 */
package com.caltelin.ott.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltelin.ott.R;
import com.caltelin.ott.ui.radio.RadioViewModel;

public abstract class FragmentRadioPlayListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvRadioList;

  /**
   * Stays null until setViewModel stores a model; getViewModel only returns this field.
   */
  @Bindable
  protected RadioViewModel mViewModel;

  /**
   * The subclass passes the RecyclerView it found in the inflated tree, along with the number of
   * observable fields it watches.
   */
  protected FragmentRadioPlayListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRadioList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRadioList = rvRadioList;
  }

  public abstract void setViewModel(@Nullable RadioViewModel viewModel);

  @Nullable
  public RadioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRadioPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRadioPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the returned binding belongs to fragment_radio_play_list. With
    // attachToRoot false, the parent supplies only layout params.
    return (FragmentRadioPlayListBinding)DataBindingUtil.<FragmentRadioPlayListBinding>inflate(inflater, R.layout.fragment_radio_play_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentRadioPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRadioPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Without a parent, the view comes back detached and gets no parent layout params.
    return (FragmentRadioPlayListBinding)DataBindingUtil.<FragmentRadioPlayListBinding>inflate(inflater, R.layout.fragment_radio_play_list, null, false, bindingComponent);
  }
  public static FragmentRadioPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentRadioPlayListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must come from fragment_radio_play_list so that the binding chosen for this layout
    // id matches it.
    return (FragmentRadioPlayListBinding)bind(bindingComponent, view, R.layout.fragment_radio_play_list);
  }
}
