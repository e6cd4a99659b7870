/*
 * Runs a two-step password reset screen: first the user enters an email and the view model
 * requests a verification code, then the screen reveals fields for email, new password,
 * confirmation and code, and submits a password change. The isEmailStep flag, flipped by
 * emailSendSuccessFully, decides which step changePassword validates. The view model calls back
 * through ForgotNavigator on the main thread, and handleError turns server error bodies into
 * snackbar messages.
 */
package com.caltelin.ott.ui.forgot;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import com.caltelin.ott.R;
import com.caltelin.ott.databinding.ActivityForgotBinding;
import com.caltelin.ott.ui.base.BaseActivity;
import com.caltelin.ott.ui.login.LoginActivity;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassword extends BaseActivity<ActivityForgotBinding, ForgotPasswordViewModel> implements ForgotNavigator {


    @Inject
    ForgotPasswordViewModel viewModel;
    /**
     * Set in onCreate; every handler reads and writes views through it, so none of them may run
     * before onCreate.
     */
    ActivityForgotBinding binding;
    /**
     * True until the code email succeeds; emailSendSuccessFully sets it false and nothing sets it
     * back, so later submits always take the change-password branch.
     */
    boolean isEmailStep=true;
    /**
     * Email from the first step, kept so emailSendSuccessFully can prefill the confirm-email
     * field.
     */
    String email;

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void changePassword() {
        // Step one: the raw, untrimmed email is stored before it is validated, and only a valid
        // address is sent to the view model.
        if (isEmailStep) {
            email = binding.etEmail.getText().toString();
            if (!TextUtils.isEmpty(email)) {
                if (isValidEmail(email)) {
                    viewModel.requestEmailPassword(email);
                } else {
                    binding.etEmail.setError("Invalid email");
                }
            } else {
                binding.etEmail.setError("Required");
            }
        } else {
            String confirmEmail = binding.etConfirmEmail.getText().toString();
            String newPassword = binding.etNewPassowrd.getText().toString().trim();
            String confirmNewPass = binding.etConfirmNewPassword.getText().toString().trim();
            String verificationCode = binding.etVerificationCode.getText().toString().trim();

            // Step two checks the fields in this order and marks only the first empty one, so a
            // user with several blanks sees one error per submit.
            if (TextUtils.isEmpty(confirmEmail)) {
                binding.etConfirmEmail.setError("Required");
            }else if (TextUtils.isEmpty(newPassword)) {
                binding.etNewPassowrd.setError("Required");
            }else if (TextUtils.isEmpty(confirmNewPass)){
                binding.etConfirmNewPassword.setError("Required");
            }else if (TextUtils.isEmpty(verificationCode)){
                binding.etVerificationCode.setError("Required");
            } else {
                // Passwords are compared after trimming, so " abc" and "abc" match; the email
                // format is checked only once the passwords agree.
                if (!newPassword.equals(confirmNewPass)) {
                    binding.etConfirmNewPassword.setError("Password does not match");
                } else{
                    if(isValidEmail(confirmEmail)){
                       // The verification code is sent as an int parsed from the trimmed field
                       // text.
                       ChangePasswordModel model = new ChangePasswordModel(confirmEmail,newPassword,confirmNewPass,Integer.parseInt(verificationCode));
                       viewModel.changePassword(model);
                    }else{
                        binding.etConfirmEmail.setError("Invalid email");
                    }
                }

            }

        }
    }

    @Override
    public void handleError(Throwable throwable) {
        hideKeyboard();
        // Only HTTP errors carry a body worth reading; any other failure shows the generic
        // message.
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            String body=null;
            try {
                // when the api fails the error body holds the message to show
                body = error.response().errorBody().string();
            } catch (IOException e) {
                e.printStackTrace();
                showSnackBar("Couldn't connect to server");
                // Returning here keeps the JSON parsing below from running on a body that was
                // never read.
                return;
            }
            //Getting error message which is comming from server
            try {
                // The body is tried first for a top-level "message" string; if that key is missing
                // or the body is not JSON, the "email" key is tried next.
                showSnackBar(new JSONObject(body).getString("message"));
            } catch (JSONException e) {
                try {
                    // getString on an array value returns its JSON text, so the square brackets
                    // are stripped before display; if this key is also missing, the generic
                    // message is shown.
                    String msg=new JSONObject(body).getString("email").replace("[","");
                    Log.d("CheckingMessage",msg);
                    showSnackBar(msg.replace("]",""));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    showSnackBar("Couldn't connect to server");
                }
                e.printStackTrace();
            }
        } else {
            showSnackBar("Couldn't connect to server");
        }
    }

    @Override
    public void openloginActivity() {
        // Reached only after the change request succeeds; finish removes this screen so that back
        // does not return to it.
        showSnackBar("Password changed successfully");
        startActivity(new Intent(ForgotPassword.this,LoginActivity.class));
        finish();
    }

    @Override
    public void emailSendSuccessFully() {
       // Switches to step two: hides the first email inputs, shows the change-password group,
       // relabels the button and prefills the confirm email with the address just used.
       showSnackBar("Check your mail for verification code");
       isEmailStep=false;
       binding.llChangePassword.setVisibility(View.VISIBLE);
       binding.etEmail.setVisibility(View.GONE);
       binding.etTEmail.setVisibility(View.GONE);
       binding.btnServerLogin.setText("Change Password");
       binding.etConfirmEmail.setText(email);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot;
    }

    @Override
    public ForgotPasswordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = getViewDataBinding();

        // The navigator must be set before any submit, since the view model's callbacks call
        // getNavigator.
        viewModel.setNavigator(this);
    }
}
