/*
 * Typed access to the seven views of register_layout and to the RegisterViewModel bound to the
 * screen. Static factories inflate register_layout or bind an already inflated view through
 * DataBindingUtil. The overloads that lack a DataBindingComponent pass the default one on. A
 * concrete subclass finds the views, passes them to the constructor in parameter order, and
 * implements setViewModel, which fills mViewModel for getViewModel.
 */
package com.caltelin.ott.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.caltelin.ott.R;
import com.caltelin.ott.ui.register.RegisterViewModel;

public abstract class RegisterLayoutBinding extends ViewDataBinding {

  /**
   * The subclass's executeBindings shows or hides this bar according to the view model's loading
   * flag.
   */
  @NonNull
  public final ContentLoadingProgressBar addressLookingUp;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFullname;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextView tvLogin;

  /**
   * Stays null until setViewModel runs; getViewModel returns this field as is.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The concrete subclass passes 1 as _localFieldCount because it watches one observable taken
   * from the view model.
   */
  protected RegisterLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar addressLookingUp, Button btnRegister,
      TextInputEditText etConfirmPassword, TextInputEditText etEmail, TextInputEditText etFullname,
      TextInputEditText etPassword, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLookingUp = addressLookingUp;
    this.btnRegister = btnRegister;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFullname = etFullname;
    this.etPassword = etPassword;
    this.tvLogin = tvLogin;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the returned binding belongs to register_layout. With attachToRoot
    // false, the parent only supplies layout params.
    return (RegisterLayoutBinding)DataBindingUtil.<RegisterLayoutBinding>inflate(inflater, R.layout.register_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view is returned detached and without parent layout params.
    return (RegisterLayoutBinding)DataBindingUtil.<RegisterLayoutBinding>inflate(inflater, R.layout.register_layout, null, false, bindingComponent);
  }
  public static RegisterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static RegisterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from register_layout for the binding chosen by this layout
    // id to fit it.
    return (RegisterLayoutBinding)bind(bindingComponent, view, R.layout.register_layout);
  }
}
