/*
 * Retrofit interface whose relative paths resolve against the Retrofit base URL. Each method
 * returns the raw ResponseBody in a Single, which leaves parsing to the caller. forget-password is
 * used twice: the GET sends the email as a query parameter, and the POST sends a
 * ChangePasswordModel body.
 */
package com.caltelin.ott.data.remote;

import com.caltelin.ott.data.model.api.LoginRequest;
import com.caltelin.ott.ui.forgot.ChangePasswordModel;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {


    @POST("login-ott")
    Single<ResponseBody> loginUser(@Body LoginRequest.ServerLoginRequest request);

    @POST("register")
    Single<ResponseBody> registerUser(@Body LoginRequest.ServerRegisterRequest request);

    @GET("forget-password")
    Single<ResponseBody> forgotPassword(@Query("email") String emailAddress);

    @POST("forget-password")
    Single<ResponseBody> changePassword(@Body ChangePasswordModel request);



}
