/*
 * Implements each ApiHelper call with Rx2AndroidNetworking. Every method builds a request to an
 * ApiEndPoint URL, adds headers from the injected ApiHeader, and returns a Single that parses the
 * JSON reply into the named model class. Login is the only call that uses the public header set;
 * every other call uses the protected set, so each one sends whatever the protected header holds
 * when the request is built. The class keeps no other state besides the header holder.
 */
package com.caltelin.ott.data.remote;

import com.caltelin.ott.data.model.api.ChannelPlayModel;
import com.caltelin.ott.data.model.api.ChannelResponse;
import com.caltelin.ott.data.model.api.HistoryResponse;
import com.caltelin.ott.data.model.api.LoginRequest;
import com.caltelin.ott.data.model.api.LoginResponse;
import com.caltelin.ott.data.model.api.LogoutResponse;
import com.caltelin.ott.data.model.api.RadioListModel;
import com.caltelin.ott.data.model.api.RadioPlayModel;
import com.caltelin.ott.data.model.api.RegisterResponse;
import com.caltelin.ott.data.model.api.StationResponse;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * There is one shared instance per injector, so every caller reads the same ApiHeader.
 */
@Singleton
public class AppApiHelper implements ApiHelper {

    private ApiHeader mApiHeader;

     @Inject
    public AppApiHelper(ApiHeader header) {
        mApiHeader = header;
    }

    @Override
    public ApiHeader getApiHeader() {
        return mApiHeader;
    }

    @Override
    public Single<ChannelResponse> doServerChannelsCall() {
        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_SERVER_CHANNELS)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build().getObjectSingle(ChannelResponse.class);
    }



    @Override
    public Single<LoginResponse> doServerLoginApiCall(LoginRequest.ServerLoginRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_SERVER_LOGIN)
                .addHeaders(mApiHeader.getPublicApiHeader())
                .addBodyParameter(request)
                .build().getObjectSingle(LoginResponse.class);
    }

    @Override
    public Single<RegisterResponse> doServerRegisterApiCall(LoginRequest.ServerRegisterRequest request) {
        // Unlike login, registration sends the protected header set.
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_REGISTER)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addBodyParameter(request)
                .build().getObjectSingle(RegisterResponse.class);
    }
    @Override
    public Single<ChannelPlayModel> doServerChannelPlayableCall(int channelId) {
        // The URL is built by appending strings: with channelId 42 the path ends in
        // channels/42/playable.
        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_CHANNELPLAY+channelId+"/playable")
                .addHeaders(mApiHeader.getProtectedApiHeader()).build()
                .getObjectSingle(ChannelPlayModel.class);
    }


    @Override
    public Single<RadioPlayModel> doServerRadioPlayableCall(int radioId) {
        // ENDPOINT_RADIO has no trailing slash, so one is added here: radioId 7 gives a path
        // ending in fms/7/playable.
        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_RADIO+"/"+radioId+"/playable")
                .addHeaders(mApiHeader.getProtectedApiHeader()).build()
                .getObjectSingle(RadioPlayModel.class);
    }
    @Override
    public Single<List<RadioListModel>> doRadioApiCall() {
        // The reply is parsed as a JSON array, with one RadioListModel per element.
        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_RADIO)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build().getObjectListSingle(RadioListModel.class);
    }

    @Override
    public Single<StationResponse> doServerStationApiCall(String key) {
        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_SERVER_STATION)
                .addHeaders(mApiHeader.getProtectedApiHeader()).addQueryParameter("student_id",key)
                .build().getObjectSingle(StationResponse.class);
    }

    @Override
    public Single<HistoryResponse> getHistoryApiCall() {
        // ENDPOINT_HISTORY is the bare base URL, and the student_id value is the fixed literal
        // below rather than anything passed in.
        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_HISTORY)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addQueryParameter("student_id","S10-2")
                .build()
                .getObjectSingle(HistoryResponse.class);
    }

    @Override
    public Single<LogoutResponse> doLogoutApiCall() {
        // Sends a POST to the bare base URL with headers only and no body.
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_LOGOUT)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectSingle(LogoutResponse.class);
    }
}
