/*
 * Drives registration. The screen's click handlers route through the navigator, and onRegister
 * sends the form to the server and reports back. The request runs on the IO scheduler and its
 * result is delivered on the main thread. There the loading flag is cleared and either
 * userRegistered or handleError is called on the navigator. The navigator must be set before any
 * of these methods run.
 */
package com.caltelin.ott.ui.register;

import android.text.TextUtils;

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

import okhttp3.ResponseBody;

public class RegisterViewModel extends BaseViewModel<RegisterNavigator> {


    public RegisterViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }


    /**
     * Returns false if email, password or confirmation is empty, otherwise whether the two
     * passwords match; the name is not checked.
     */
    public boolean isFormValueValid(String name, String email,
                                    String password, String confirmPassword) {
        if (TextUtils.isEmpty(email)) {
            return false;
        } else if (TextUtils.isEmpty(password)) {
            return false;
        }
        else if (TextUtils.isEmpty(confirmPassword)) {
            return false;
        }
        else
            return password.equals(confirmPassword);
    }

    public void onRegister(String name, String email, String password, String confirmPassword) {
        // Set before the request so the loading state covers the whole call; both outcomes reset
        // it.
        setIsLoading(true);
        ApiService apiService = ApiClient.getClient(FacebookSdk.getApplicationContext()).create(ApiService.class);
        apiService.registerUser(new LoginRequest.ServerRegisterRequest(name, email, password, confirmPassword))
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
                getNavigator().userRegistered();
            }
        });
    }


    public void onServerLoginClick() {
        getNavigator().openLoginActivity();
    }

    /**
     * Validation and the network check happen in the navigator's register, which calls back into
     * onRegister.
     */
    public void onServerRegisterClick() {

        getNavigator().register();
    }


}
