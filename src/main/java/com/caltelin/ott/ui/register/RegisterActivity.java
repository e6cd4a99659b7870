/*
 * Screen that collects a full name, email, password and confirmation, checks them locally and
 * hands them to RegisterViewModel for the server call. onCreate sets the activity as the view
 * model's navigator, so the view model's callbacks (userRegistered, handleError,
 * openLoginActivity) land back here. register runs the field checks in a fixed order and stops at
 * the first failure. Only when all checks pass and the network is up does it call onRegister. Both
 * a successful registration and the explicit login path go to LoginActivity and finish this
 * screen.
 */
package com.caltelin.ott.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import com.caltelin.ott.R;
import com.caltelin.ott.databinding.RegisterLayoutBinding;
import com.caltelin.ott.ui.NoInternetConnection;
import com.caltelin.ott.ui.base.BaseActivity;
import com.caltelin.ott.ui.login.LoginActivity;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity<RegisterLayoutBinding, RegisterViewModel> implements
        RegisterNavigator {

    @Inject
    RegisterViewModel registerViewModel;
    RegisterLayoutBinding binding;

    public static boolean isValidEmail(CharSequence target) {
        return !(TextUtils.isEmpty(target)) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_layout;
    }

    @Override
    public RegisterViewModel getViewModel() {
        return registerViewModel;
    }

    @Override
    public void handleError(Throwable throwable) {

        // Clears the keyboard and loading state before reporting, whichever kind of failure
        // arrived.
        hideKeyboard();
        hideLoading();
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            try {
                // For an HTTP error the server's raw error body is shown as text; if reading it
                // throws IOException, only the stack trace is printed and nothing is shown.
                String errorResponse = error.response().errorBody().string();
                showSnackBar(errorResponse);
                Log.d("tagchecking",errorResponse);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            // Any throwable that is not an HTTP error gets one fixed message.
            showSnackBar("Could not connect to server");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // Makes this activity the target of the view model's callbacks; without it those callbacks
        // have no navigator to call.
        registerViewModel.setNavigator(this);

    }

    @Override
    public void openLoginActivity() {
        Intent intent = LoginActivity.newIntent(this);
        // CLEAR_TOP clears activities above an existing login screen in the task, and finish
        // removes this screen from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public void register() {

        String name = binding.etFullname.getText().toString();
        String email = binding.etEmail.getText().toString();
        String password = binding.etPassword.getText().toString();
        String confirmPassword = binding.etConfirmPassword.getText().toString();


        // Checks run in this order and only the first failing field gets an error; for example a
        // blank name with a bad email flags only the name. A password mismatch is reported before
        // the email format is checked.
        if (TextUtils.isEmpty(name)) {
            binding.etFullname.setError("Required");
        } else if (TextUtils.isEmpty(email)) {
            binding.etEmail.setError("Required");
        } else if (TextUtils.isEmpty(password)) {
            binding.etPassword.setError("Required");
        } else if (TextUtils.isEmpty(confirmPassword)) {
            binding.etConfirmPassword.setError("Required");
        }
        else if (!(password.equals(confirmPassword))) {
            binding.etConfirmPassword.setError("Password does not match");
        }
        else if (!(isValidEmail(email))) {
            binding.etEmail.setError("Invalid email");
        } else {
            // With no connection the user is sent to NoInternetConnection as the root of a fresh
            // task (CLEAR_TASK), and no request is made.
            if (!isNetworkConnected()) {
                Intent intent = new Intent(RegisterActivity.this, NoInternetConnection.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            else {
                registerViewModel.onRegister(name, email, password, confirmPassword);
            }
        }
    }


    @Override
    public void userRegistered() {
        // Reached after the server accepts the registration; the user then signs in from the login
        // screen.
        Toast.makeText(this, "Email sent! Look for the verification email in your inbox and Sign in.", Toast.LENGTH_LONG).show();
        final Intent intent = LoginActivity.newIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
