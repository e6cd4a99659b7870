/*
 * Declares the app's server operations, one method per call, each returning an RxJava Single that
 * emits one parsed response model or an error. AppApiHelper supplies the implementation.
 * getApiHeader exposes the header holder whose values those calls attach to their requests.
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

import io.reactivex.Single;

import java.util.List;

public interface ApiHelper {

    ApiHeader getApiHeader();


    Single<ChannelResponse> doServerChannelsCall();

    Single<LoginResponse> doServerLoginApiCall(
            LoginRequest.ServerLoginRequest request);

    Single<RegisterResponse> doServerRegisterApiCall(
            LoginRequest.ServerRegisterRequest request);

    Single<ChannelPlayModel> doServerChannelPlayableCall(int channelId);

    Single<RadioPlayModel> doServerRadioPlayableCall(int radioId);

    Single<List<RadioListModel>> doRadioApiCall();

    /**
     * In AppApiHelper the key is sent to the server as the student_id query parameter.
     */
    Single<StationResponse> doServerStationApiCall(String key);

    Single<HistoryResponse> getHistoryApiCall();

    Single<LogoutResponse> doLogoutApiCall();


}
