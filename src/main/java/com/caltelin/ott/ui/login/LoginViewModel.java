package com.caltelin.ott.ui.login;

import com.facebook.FacebookSdk;
import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.data.model.api.LoginRequest;
import com.caltelin.ott.data.remote.ApiClient;
import com.caltelin.ott.data.remote.ApiService;
import com.caltelin.ott.ui.base.BaseViewModel;
import com.caltelin.ott.utils.rx.SchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginViewModel extends BaseViewModel<LoginNavigator> {

    public LoginViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Signs in on the server; on success the user is stored and the token goes into the
     * protected API header.
     */
    public void login(final String email, final String password, final String type) {
        setIsLoading(true);
        ApiClient.getClient(FacebookSdk.getApplicationContext()).create(ApiService.class)
                .loginUser(new LoginRequest.ServerLoginRequest(email, password, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ResponseBody>() {

            @Override
            public void onError(Throwable e) {
                setIsLoading(false);
                getNavigator().handleError(e);
            }

            @Override
            public void onSuccess(ResponseBody body) {
                setIsLoading(false);
                try {
                    JSONObject jsonobject = new JSONObject(body.string());
                    getDataManager().updateUserInfo(email, password, type,
                            DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
                    getDataManager().setCurrentUserEmail(jsonobject.getJSONObject("user").getString("email"));
                    getDataManager().getApiHeader().getProtectedApiHeader().setAccessToken("Bearer " + jsonobject.getString("token"));
                    getNavigator().openMainActivity();
                } catch (IOException | JSONException e) {
                    getNavigator().handleError(e);
                }
            }
        });
    }

    public void onServerLoginClick() {
        getNavigator().login();
    }

    public void onFbLoginClick() {
        getNavigator().fbLogin();
    }

    public void onRegisterClick() {
        getNavigator().openRegisterActivity();
    }

    public void onForgotPasswordClick() {
        getNavigator().openForgotPassword();
    }
}
