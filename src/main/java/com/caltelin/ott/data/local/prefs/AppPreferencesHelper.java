/*
 * Stores the signed-in user's session values (access token, email, id, name, password, type,
 * profile picture URL and logged-in mode) and the radio link, name and image in one private
 * SharedPreferences file whose name is injected. Each getter reads its own key and returns null,
 * or a fixed default, when that key was never written. Each setter opens a new editor, puts one
 * value and calls apply(). The in-memory value changes at once and the disk write happens in the
 * background. No setter depends on another, so they can be called in any order.
 */
package com.caltelin.ott.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.di.PreferenceInfo;

import javax.inject.Inject;

public class AppPreferencesHelper implements PreferencesHelper {

    /**
     * These strings are the keys inside the preferences file. Renaming one leaves any value saved
     * under the old key out of reach of this class.
     */
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String PREF_KEY_CURRENT_USER_EMAIL = "PREF_KEY_CURRENT_USER_EMAIL";
    private static final String PREF_KEY_CURRENT_USER_ID = "PREF_KEY_CURRENT_USER_ID";
    private static final String PREF_KEY_CURRENT_USER_NAME = "PREF_KEY_CURRENT_USER_NAME";
    private static final String PREF_KEY_CURRENT_USER_PASSWORD = "PREF_KEY_CURRENT_USER_PASSWORD";
    private static final String PREF_KEY_CURRENT_USER_TYPE = "PREF_KEY_CURRENT_USER_TYPE";
    private static final String PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE";
    private static final String PREF_KEY_RADIO_LINK = "PREF_KEY_RADIO_LINK";
    private static final String PREF_KEY_RADIO_NAME = "PREF_KEY_RADIO_NAME";
    private static final String PREF_KEY_RADIO_IMAGE = "PREF_KEY_RADIO_IMAGE";
    private static final String PREF_KEY_CURRENT_USER_PROFILE_PIC_URL
            = "PREF_KEY_CURRENT_USER_PROFILE_PIC_URL";

    private final SharedPreferences mPrefs;
    /**
     * Built by dependency injection, with the file name taken from the binding qualified by
     * PreferenceInfo. Instances given the same name read and write the same stored values.
     */
    @Inject
    public AppPreferencesHelper(Context context,
                                @PreferenceInfo String prefFileName) {
        // MODE_PRIVATE limits the file to this app.
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);

    }

    @Override
    public String getAccessToken() {
        return mPrefs.getString(PREF_KEY_ACCESS_TOKEN, null);
    }

    @Override
    public String getCurrentPassword() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_PASSWORD, null);
    }

    @Override
    public String getCurrentUserEmail() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_EMAIL, null);
    }

    @Override
    public Long getCurrentUserId() {
        // -1 stands for "no id stored". A missing key yields -1, and so does an id cleared through
        // setCurrentUserId(null); both come back as null. A real id of -1 would also read back as
        // null.
        long userId = mPrefs.getLong(PREF_KEY_CURRENT_USER_ID, -1L);
        return userId == -1L ? null : userId;
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        // If nothing has been stored yet, the mode reads as the logged-out type, so a fresh
        // install starts out signed out.
        return mPrefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE,
                DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType());
    }

    @Override
    public String getCurrentUserName() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_NAME, null);
    }


    @Override
    public String getCurrentUserProfilePicUrl() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_PROFILE_PIC_URL, null);
    }

    @Override
    public String getType() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_TYPE, null);
    }

    @Override
    public void setAccessToken(String accessToken) {
        // Passing null to putString has the same effect as removing the key, so getAccessToken
        // then falls back to its null default.
        mPrefs.edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply();
    }

    @Override
    public void setCurrentPassword(String password) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_PASSWORD, password).apply();
    }

    @Override
    public void setCurrentUserEmail(String email) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_EMAIL, email).apply();
    }

    @Override
    public void setCurrentUserId(Long userId) {
        // Null is written as the -1 marker, which getCurrentUserId turns back into null. For
        // example, setCurrentUserId(null) stores -1 and the next read returns null.
        long id = userId == null ? -1L : userId;
        mPrefs.edit().putLong(PREF_KEY_CURRENT_USER_ID, id).apply();
    }

    @Override
    public void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode) {
        // Stores the enum's int type, not its name. The mode must not be null, because getType()
        // is called on it.
        mPrefs.edit().putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.getType()).apply();
    }

    @Override
    public void setCurrentUserName(String userName) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_NAME, userName).apply();
    }

    @Override
    public void setCurrentUserProfilePicUrl(String profilePicUrl) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_PROFILE_PIC_URL, profilePicUrl).apply();
    }

    @Override
    public void setType(String type) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_TYPE, type).apply();
    }

    @Override
    public String getRadioLink() {
        // Link, name and image are kept under separate keys and written by separate setters. A
        // reader can therefore see a new link next to an old name when only one setter has run.
        return mPrefs.getString(PREF_KEY_RADIO_LINK, null);
    }

    @Override
    public void setRadioLink(String link) {
        mPrefs.edit().putString(PREF_KEY_RADIO_LINK, link).apply();
    }

    @Override
    public String getRadioName() {return mPrefs.getString(PREF_KEY_RADIO_NAME, null);
    }

    @Override
    public void setRadioName(String name) {
        mPrefs.edit().putString(PREF_KEY_RADIO_NAME, name).apply();
    }

    @Override
    public String getRadioImage(){
        return mPrefs.getString(PREF_KEY_RADIO_IMAGE, null);
    }

    @Override
    public void setRadioImage(String image){
        mPrefs.edit().putString(PREF_KEY_RADIO_IMAGE, image).apply();
    }
}
