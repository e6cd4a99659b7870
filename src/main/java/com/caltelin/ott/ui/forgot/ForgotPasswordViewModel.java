/*
 * Drives the forgot-password requests for the screen: it sends the email to get a verification
 * code, then sends the change-password model, and reports each outcome to the navigator. Both
 * requests run on the IO scheduler and deliver on the Android main thread, so navigator callbacks
 * may touch views. The loading flag is set before each call and cleared on both success and error,
 * before the navigator is told.
 */
package com.caltelin.ott.ui.forgot;

import com.facebook.FacebookSdk;
import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.data.remote.ApiClient;
import com.caltelin.ott.data.remote.ApiService;
import com.caltelin.ott.ui.base.BaseViewModel;
import com.caltelin.ott.utils.rx.SchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class ForgotPasswordViewModel extends BaseViewModel<ForgotNavigator> {
    public ForgotPasswordViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Click handler; the navigator decides which step to validate and may call back into
     * requestEmailPassword or changePassword.
     */
    public void onServerChangePasswordClick(){
        getNavigator().changePassword();
    }

    public void requestEmailPassword(final String email){
        setIsLoading(true);
        // The service is created from the application context for each request.
        ApiService apiService = ApiClient.getClient(FacebookSdk.getApplicationContext()).
                create(ApiService.class);

        apiService.forgotPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        setIsLoading(false);
                        // Success only switches the screen to step two; the response body is not
                        // read.
                        getNavigator().emailSendSuccessFully();
                    }

                    @Override
                    public void onError(Throwable e) {
                        setIsLoading(false);
                        getNavigator().handleError(e);
                    }
                });
    }


    public void changePassword(ChangePasswordModel model){
        setIsLoading(true);
        ApiService apiService = ApiClient.getClient(FacebookSdk.getApplicationContext()).
                create(ApiService.class);

        apiService.changePassword(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        setIsLoading(false);
                        // On success the screen goes to login and closes itself.
                        getNavigator().openloginActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        setIsLoading(false);
                        getNavigator().handleError(e);
                    }
                });
    }
}
