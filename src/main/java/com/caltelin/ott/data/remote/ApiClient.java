/*
 * Builds one shared Retrofit instance on the first getClient call. It uses Gson for bodies and
 * RxJava 2 call adapters, so service methods can return Single. Later calls return the same
 * instance.
 */
package com.caltelin.ott.data.remote;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the server's base URL, for the calls declared in ApiService.
 */
public class ApiClient {

    /**
     * Null until the first getClient call, then reused for the rest of the process.
     */
    private static Retrofit retrofit;

    public static Retrofit getClient(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiEndPoint.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
