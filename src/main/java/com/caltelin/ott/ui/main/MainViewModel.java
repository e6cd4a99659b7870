/*
 * View model for the main screen. It loads channel categories and individual play links through
 * DataManager, running each call on the io scheduler and delivering it on the ui scheduler. It
 * forwards results or errors to the MainNavigator set on the base class. It also exposes
 * observable fields for the app version and the user's name, email and picture, filled from
 * DataManager when the navigation menu is created. logout clears the session and asks the
 * navigator to open login.
 */
package com.caltelin.ott.ui.main;

import android.databinding.ObservableField;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.data.model.api.CategoryModel;
import com.caltelin.ott.data.model.api.ChannelPlayModel;
import com.caltelin.ott.data.model.api.ChannelResponse;
import com.caltelin.ott.ui.base.BaseViewModel;
import com.caltelin.ott.utils.rx.SchedulerProvider;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MainViewModel extends BaseViewModel<MainNavigator> {

    public static final int ACTION_ADD_ALL = 0;
    public static final int ACTION_DELETE_SINGLE = 1;
    public static final int NO_ACTION = -1;
    /**
     * Bindable fields that start empty and stay empty until updateAppVersion or onNavMenuCreated
     * sets them.
     */
    private final ObservableField<String> appVersion = new ObservableField<>();
    private final ObservableField<String> userEmail = new ObservableField<>();
    private final ObservableField<String> userName = new ObservableField<>();
    private final ObservableField<String> userProfilePicUrl = new ObservableField<>();

    private int action = NO_ACTION;

    public MainViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Turns each object in the array into a CategoryModel by re-parsing its string form with Gson.
     * A non-object element makes getJSONObject throw JSONException, which ends the whole parse.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private List<CategoryModel> parse(JSONArray jsonArray) throws JSONException {
        List<CategoryModel> categoryModelList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(jsonArray.getJSONObject(i).toString());
            Log.d("CheskingEachChannel", jsonArray.getJSONObject(i).toString());
            categoryModelList.add(new Gson().fromJson(jsonElement, CategoryModel.class));
        }
        return categoryModelList;
    }

    public int getAction() {
        return action;
    }

    public ObservableField<String> getAppVersion() {
        return appVersion;
    }

    /**
     * The loading flag is raised before the request, and the subscription goes into the base
     * class's composite disposable.
     */
    public void getChannels() {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .doServerChannelsCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<ChannelResponse>() {
                    @Override
                    public void accept(ChannelResponse response) {
                        // Both branches clear the loading flag, so it drops whether the request
                        // succeeds or fails.
                        setIsLoading(false);
                        // The navigator receives the category list from the response as it is, so
                        // a response without categories passes whatever getCategoryModel returns.
                        getNavigator().channelListResponse(response.getCategoryModel());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        setIsLoading(false);
                        throwable.printStackTrace();
                        getNavigator().handleError(throwable);
                    }
                }));
    }

    public ObservableField<String> getUserEmail() {
        return userEmail;
    }

    public ObservableField<String> getUserName() {
        return userName;
    }

    public ObservableField<String> getUserProfilePicUrl() {
        return userProfilePicUrl;
    }

    /**
     * The stored session is marked logged out before navigation, so the login screen opens with
     * the user already signed out.
     */
    public void logout() {
        getDataManager().setUserAsLoggedOut();
        getNavigator().openLoginActivity();
    }

    /**
     * Each value is copied only when it is neither null nor empty. Otherwise the field keeps its
     * previous value; for example, an empty stored email leaves userEmail unchanged.
     */
    public void onNavMenuCreated() {
        String userName = getDataManager().getCurrentUserName();
        if (!TextUtils.isEmpty(userName)) {
            this.userName.set(userName);
        }
        String email = getDataManager().getCurrentUserEmail();
        if (!TextUtils.isEmpty(email)) {
            userEmail.set(email);
        }
        String profilePicUrl = getDataManager().getCurrentUserProfilePicUrl();
        if (!TextUtils.isEmpty(profilePicUrl)) {
            userProfilePicUrl.set(profilePicUrl);
        }
    }

    /**
     * Requests the playable link for one channel id. Unlike getChannels it does not raise the
     * loading flag first, but both callbacks clear it.
     */
    public void requestChannelUrl(Integer channelId) {
        getCompositeDisposable().add(getDataManager()
                .doServerChannelPlayableCall(channelId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<ChannelPlayModel>() {
                    @Override
                    public void accept(ChannelPlayModel channelPlayModel) {
                        Log.d("CheckingCHanenlPlauMode", channelPlayModel.getLink());
                        setIsLoading(false);
                        getNavigator().channelPlaylink(channelPlayModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        setIsLoading(false);
                        getNavigator().handleError(throwable);
                    }
                }));
    }

    /**
     * Updates the bindable version field, so views bound to getAppVersion refresh.
     */
    public void updateAppVersion(String version) {
        appVersion.set(version);
    }

}
