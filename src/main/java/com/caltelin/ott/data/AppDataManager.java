/*
 * Implements DataManager without keeping state of its own. Each session value is read from or
 * written to the injected PreferencesHelper, and each server call returns the ApiHelper's Single
 * unchanged. The two composite methods are built from the preference setters: updateUserInfo
 * stores name, password, type and login mode, and setUserAsLoggedOut rewrites the mode alone.
 */
package com.caltelin.ott.data;

import com.caltelin.ott.data.local.prefs.PreferencesHelper;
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
import com.caltelin.ott.data.remote.ApiHeader;
import com.caltelin.ott.data.remote.ApiHelper;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands preference calls to the PreferencesHelper and server calls to the ApiHelper.
 */
@Singleton
public class AppDataManager implements DataManager {

    private final ApiHelper mApiHelper;
    private final PreferencesHelper mPreferencesHelper;

    /**
     * Both helpers come from injection and, as the fields are final, are never swapped afterwards.
     */
    @Inject
    public AppDataManager(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        mPreferencesHelper = preferencesHelper;
        mApiHelper = apiHelper;
    }

    /**
     * Only the stored mode changes; the stored name, password and type are kept, and no logout
     * request is sent from here (that is doLogoutApiCall).
     */
    @Override
    public void setUserAsLoggedOut() {
        setCurrentUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
    }

    /**
     * Writes name, password, type and then mode as four separate setter calls, so the mode is the
     * last value updated.
     */
    @Override
    public void updateUserInfo(String userName, String password, String type, LoggedInMode loggedInMode) {
        setCurrentUserName(userName);
        setCurrentPassword(password);
        setType(type);
        setCurrentUserLoggedInMode(loggedInMode);
    }

    /**
     * Returns the header object the ApiHelper holds; nothing is added or changed here.
     */
    @Override
    public ApiHeader getApiHeader() {
        return mApiHelper.getApiHeader();
    }

    /**
     * The server calls from here on hand back the ApiHelper's Single untouched. No thread
     * scheduling, retry or error mapping happens in this class, and nothing here subscribes, so
     * the caller decides when and where each call runs.
     */
    @Override
    public Single<ChannelResponse> doServerChannelsCall() {
        return mApiHelper.doServerChannelsCall();
    }

    @Override
    public Single<LoginResponse> doServerLoginApiCall(LoginRequest.ServerLoginRequest request) {
        return mApiHelper.doServerLoginApiCall(request);
    }

    @Override
    public Single<RegisterResponse> doServerRegisterApiCall(LoginRequest.ServerRegisterRequest request) {
        return mApiHelper.doServerRegisterApiCall(request);
    }

    @Override
    public Single<ChannelPlayModel> doServerChannelPlayableCall(int channelId) {
        return mApiHelper.doServerChannelPlayableCall(channelId);
    }

    @Override
    public Single<RadioPlayModel> doServerRadioPlayableCall(int radioId) {
        return mApiHelper.doServerRadioPlayableCall(radioId);
    }

    @Override
    public Single<List<RadioListModel>> doRadioApiCall() {
        return mApiHelper.doRadioApiCall();
    }

    @Override
    public Single<StationResponse> doServerStationApiCall(String key) {
        return mApiHelper.doServerStationApiCall(key);
    }

    @Override
    public Single<HistoryResponse> getHistoryApiCall() {
        return mApiHelper.getHistoryApiCall();
    }

    @Override
    public Single<LogoutResponse> doLogoutApiCall() {
        return mApiHelper.doLogoutApiCall();
    }

    /**
     * The getters and setters from here on go straight to the PreferencesHelper; nothing is cached
     * in this class, so each read asks the helper again.
     */
    @Override
    public String getAccessToken() {
        return mPreferencesHelper.getAccessToken();
    }

    @Override
    public String getCurrentPassword() {
        return mPreferencesHelper.getCurrentPassword();
    }

    @Override
    public String getCurrentUserEmail() {
        return mPreferencesHelper.getCurrentUserEmail();
    }

    @Override
    public Long getCurrentUserId() {
        return mPreferencesHelper.getCurrentUserId();
    }

    /**
     * The mode comes back as an int, while setCurrentUserLoggedInMode takes a LoggedInMode, whose
     * getType numbers are 0 for logged out and 1 for server login.
     */
    @Override
    public int getCurrentUserLoggedInMode() {
        return mPreferencesHelper.getCurrentUserLoggedInMode();
    }

    @Override
    public String getCurrentUserName() {
        return mPreferencesHelper.getCurrentUserName();
    }

    @Override
    public String getCurrentUserProfilePicUrl() {
        return mPreferencesHelper.getCurrentUserProfilePicUrl();
    }

    @Override
    public String getType() {
        return mPreferencesHelper.getType();
    }

    @Override
    public void setAccessToken(String accessToken) {
        mPreferencesHelper.setAccessToken(accessToken);
    }

    @Override
    public void setCurrentPassword(String password) {
        mPreferencesHelper.setCurrentPassword(password);
    }

    @Override
    public void setCurrentUserEmail(String email) {
        mPreferencesHelper.setCurrentUserEmail(email);
    }

    @Override
    public void setCurrentUserId(Long userId) {
        mPreferencesHelper.setCurrentUserId(userId);
    }

    @Override
    public void setCurrentUserLoggedInMode(LoggedInMode mode) {
        mPreferencesHelper.setCurrentUserLoggedInMode(mode);
    }

    @Override
    public void setCurrentUserName(String userName) {
        mPreferencesHelper.setCurrentUserName(userName);
    }

    @Override
    public void setCurrentUserProfilePicUrl(String profilePicUrl) {
        mPreferencesHelper.setCurrentUserProfilePicUrl(profilePicUrl);
    }

    @Override
    public void setType(String type) {
        mPreferencesHelper.setType(type);
    }

    /**
     * The radio link, name and image each forward to their own preference setter or getter and
     * touch nothing else here.
     */
    @Override
    public void setRadioLink(String link) {
        mPreferencesHelper.setRadioLink(link);
    }

    @Override
    public String getRadioLink() {
        return mPreferencesHelper.getRadioLink();
    }

    @Override
    public void setRadioName(String name) {
        mPreferencesHelper.setRadioName(name);
    }

    @Override
    public String getRadioName() {
        return mPreferencesHelper.getRadioName();
    }

    @Override
    public void setRadioImage(String link) {
        mPreferencesHelper.setRadioImage(link);
    }

    @Override
    public String getRadioImage() {
        return mPreferencesHelper.getRadioImage();
    }
}
