/*
 * Holds the two request bodies for sign-in and registration. Each is filled once by its
 * constructor and has no getters or setters, so its fields leave only through serialization, under
 * the names given in SerializedName.
 */
package com.caltelin.ott.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request bodies of the sign-in and registration calls.
 */
public final class LoginRequest {

    private LoginRequest() {
        // This class is not publicly instantiable
    }

    public static class ServerLoginRequest {

        /**
         * The field is named userName but is sent under the JSON key "email", so the value passed
         * as userName must be the one the server expects as the email.
         */
        @Expose
        @SerializedName("email")
        private String userName;

        @Expose
        @SerializedName("password")
        private String password;

        @Expose
        @SerializedName("type")
        private String type;

        public ServerLoginRequest(String userName, String password, String type) {
            this.userName = userName;
            this.password = password;
            this.type = type;
        }
    }

    public static class ServerRegisterRequest {

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("password")
        private String password;

        /**
         * Sent as "password_confirmation"; the constructor stores it as given and does not compare
         * it with password.
         */
        @Expose
        @SerializedName("password_confirmation")
        private String confirmPassword;

        public ServerRegisterRequest(String name, String email, String password, String confirmPassword) {
            this.name = name;
            this.email = email;
            this.password = password;
            this.confirmPassword = confirmPassword;
        }
    }
}
