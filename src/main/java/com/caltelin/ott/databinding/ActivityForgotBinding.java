/*
 * Typed view holder for the activity_forgot layout, built on Android data binding. It exposes the
 * layout's views with IDs as final fields and keeps the bound ForgotPasswordViewModel. The static
 * inflate and bind methods go through DataBindingUtil, which creates the concrete
 * ActivityForgotBindingImpl. That subclass fills these fields and reacts to changes in the view
 * model.
 */
package com.caltelin.ott.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caltelin.ott.R;
import com.caltelin.ott.ui.forgot.ForgotPasswordViewModel;

public abstract class ActivityForgotBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ContentLoadingProgressBar addressLookingUp;

  @NonNull
  public final Button btnServerLogin;

  @NonNull
  public final TextInputEditText etConfirmEmail;

  @NonNull
  public final TextInputEditText etConfirmNewPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etNewPassowrd;

  @NonNull
  public final TextInputLayout etTEmail;

  @NonNull
  public final TextInputEditText etVerificationCode;

  @NonNull
  public final LinearLayout llChangePassword;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it may be null until a view
   * model is set.
   */
  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * Receives views the subclass has already located in its bindings array. _localFieldCount tells
   * the base class how many observable fields the subclass may register.
   */
  protected ActivityForgotBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityMain, ContentLoadingProgressBar addressLookingUp,
      Button btnServerLogin, TextInputEditText etConfirmEmail,
      TextInputEditText etConfirmNewPassword, TextInputEditText etEmail,
      TextInputEditText etNewPassowrd, TextInputLayout etTEmail,
      TextInputEditText etVerificationCode, LinearLayout llChangePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.addressLookingUp = addressLookingUp;
    this.btnServerLogin = btnServerLogin;
    this.etConfirmEmail = etConfirmEmail;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etEmail = etEmail;
    this.etNewPassowrd = etNewPassowrd;
    this.etTEmail = etTEmail;
    this.etVerificationCode = etVerificationCode;
    this.llChangePassword = llChangePassword;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root; either way the binding for the
    // new tree is returned.
    return (ActivityForgotBinding)DataBindingUtil.<ActivityForgotBinding>inflate(inflater, R.layout.activity_forgot, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed, so the layout is inflated standalone and is not attached to anything.
    return (ActivityForgotBinding)DataBindingUtil.<ActivityForgotBinding>inflate(inflater, R.layout.activity_forgot, null, false, bindingComponent);
  }
  public static ActivityForgotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityForgotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_forgot instead of inflating a new one.
    return (ActivityForgotBinding)bind(bindingComponent, view, R.layout.activity_forgot);
  }
}
