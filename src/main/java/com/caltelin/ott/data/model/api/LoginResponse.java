/*
 * Carries the result of a login call: the user's data from the JSON key user and the token from
 * the key token. Each is null if its key is absent.
 */
package com.caltelin.ott.data.model.api;

import com.google.gson.annotations.SerializedName;

public final class LoginResponse {

    @SerializedName("user")
    UserData user;

    @SerializedName("token")
    String token;

    public String getToken() {
        return token;
    }

    public UserData getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserData user) {
        this.user = user;
    }
}
