package com.caltelin.ott.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Patterns;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.caltelin.ott.R;
import com.caltelin.ott.databinding.ActivityLoginBinding;
import com.caltelin.ott.ui.base.BaseActivity;
import com.caltelin.ott.ui.forgot.ForgotPassword;
import com.caltelin.ott.ui.main.MainActivity;
import com.caltelin.ott.ui.register.RegisterActivity;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in with email and password, or through the Facebook SDK's login button.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> implements LoginNavigator {

    @Inject
    LoginViewModel loginViewModel;
    ActivityLoginBinding binding;
    CallbackManager callbackManager;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginViewModel getViewModel() {
        return loginViewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        loginViewModel.setNavigator(this);
        callbackManager = CallbackManager.Factory.create();
        binding.loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                loginViewModel.login(loginResult.getAccessToken().getUserId(),
                        loginResult.getAccessToken().getToken(), "facebook");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                showSnackBar("Facebook login failed");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void login() {
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etPassword.getText().toString();
        if (TextUtils.isEmpty(email)) {
            binding.etEmail.setError("Required");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.etEmail.setError("Invalid email");
        } else if (TextUtils.isEmpty(password)) {
            binding.etPassword.setError("Required");
        } else {
            hideKeyboard();
            loginViewModel.login(email, password, "email");
        }
    }

    @Override
    public void fbLogin() {
        binding.loginButton.performClick();
    }

    @Override
    public void handleError(Throwable throwable) {
        hideKeyboard();
        if (throwable instanceof HttpException) {
            try {
                String body = ((HttpException) throwable).response().errorBody().string();
                showSnackBar(new JSONObject(body).getString("message"));
            } catch (IOException | JSONException e) {
                showSnackBar("Couldn't connect to server");
            }
        } else {
            showSnackBar("Couldn't connect to server");
        }
    }

    @Override
    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void openRegisterActivity() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void openForgotPassword() {
        startActivity(new Intent(this, ForgotPassword.class));
    }
}
