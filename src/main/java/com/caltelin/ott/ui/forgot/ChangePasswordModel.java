package com.caltelin.ott.ui.forgot;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the second reset step: the email, the new password twice and the mailed code.
 */
public class ChangePasswordModel {

    @SerializedName("email")
    String email;

    @SerializedName("password")
    String password;

    @SerializedName("password_confirmation")
    String confirmPassword;

    @SerializedName("code")
    int code;

    public ChangePasswordModel(String email, String password, String confirmPassword, int code) {
        this.email = email;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.code = code;
    }
}
