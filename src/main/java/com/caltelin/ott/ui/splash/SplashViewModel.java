/*
 * Decides where the app goes at start. A user stored as logged out is sent to login; otherwise the
 * stored name, password and type are replayed as a server login. On success the credentials are
 * saved again with server login mode, the token from the response body is installed as a bearer
 * access token, and the main screen opens. Any request, read or JSON failure goes to the
 * navigator's handleError. The navigator must be set before decideNextActivity runs.
 */
package com.caltelin.ott.ui.splash;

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

public class SplashViewModel extends BaseViewModel<SplashNavigator> {

    public SplashViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void decideNextActivity() {
        System.out.println(getDataManager().getCurrentUserLoggedInMode());
        // Compares the stored mode with the logged-out type; any other stored mode, not just
        // server login, leads to a fresh login attempt.
        if (getDataManager().getCurrentUserLoggedInMode() ==
                DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()) {
            getNavigator().openLoginActivity();
        }
        else {
            final String userName = getDataManager().getCurrentUserName();
            final String password = getDataManager().getCurrentPassword();
            final String type = getDataManager().getType();
        ApiClient.getClient(FacebookSdk.getApplicationContext()).create(ApiService.class)
                .loginUser(new LoginRequest.ServerLoginRequest(userName, password, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ResponseBody>() {


            @Override
            public void onError(Throwable e) {
                setIsLoading(false);
                getNavigator().handleError(e);
            }

            @Override
            public void onSuccess(ResponseBody body) {
                    // Saved before the body is parsed, so the mode becomes server login even if
                    // the token cannot be read afterwards.
                    getDataManager().updateUserInfo(userName, password, type,
                            DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
                setIsLoading(false);
                    try {
                        JSONObject jsonobject = new JSONObject(body.string());
                            // The response must be JSON with a string "token" field; for example
                            // {"token":"abc"} sets the header value "Bearer abc", and a missing
                            // field throws JSONException.
                            getDataManager().getApiHeader().getProtectedApiHeader().setAccessToken("Bearer " + jsonobject.getString("token"));
                            getNavigator().openMainActivity();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        getNavigator().handleError(e1);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        getNavigator().handleError(e1);
                    }
                }
        });

        }
    }
}
