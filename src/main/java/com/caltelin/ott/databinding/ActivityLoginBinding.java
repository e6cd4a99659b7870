/*
 * Typed view holder for the activity_login layout. It exposes eight layout views as final fields
 * and holds the bound LoginViewModel. The concrete subclass that DataBindingUtil creates fills
 * those fields and implements setViewModel. The inflate overloads build a new view tree from
 * activity_login, and the bind overloads wrap a tree that already exists.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.login.widget.LoginButton;
import com.caltelin.ott.R;
import com.caltelin.ott.ui.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ContentLoadingProgressBar addressLookingUp;

  @NonNull
  public final Button btnServerLogin;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * A plain Button, separate from loginButton below, which is the Facebook SDK's own LoginButton
   * widget.
   */
  @NonNull
  public final Button ibFbLogin;

  @NonNull
  public final LinearLayout ibRegister;

  @NonNull
  public final LoginButton loginButton;

  /**
   * Read by getViewModel; the subclass's setViewModel assigns it.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Called by the subclass once it has located the views. _localFieldCount tells the base class
   * how many observable fields the subclass may track.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityMain,
      ContentLoadingProgressBar addressLookingUp, Button btnServerLogin, TextInputEditText etEmail,
      TextInputEditText etPassword, Button ibFbLogin, LinearLayout ibRegister,
      LoginButton loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.addressLookingUp = addressLookingUp;
    this.btnServerLogin = btnServerLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ibFbLogin = ibFbLogin;
    this.ibRegister = ibRegister;
    this.loginButton = loginButton;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no component argument is given, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the new tree is added to root, and root may be null.
    return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout with no parent and does not attach it.
    return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_login and returns the binding for it.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
