/*
 * Joins the preference and server-call contracts into one type, and adds two session helpers and
 * the login mode enum.
 */
package com.caltelin.ott.data;

import com.caltelin.ott.data.local.prefs.PreferencesHelper;
import com.caltelin.ott.data.remote.ApiHelper;

/**
 * One entry point to the stored session and the server calls.
 */
public interface DataManager extends PreferencesHelper, ApiHelper {

    void setUserAsLoggedOut();

    void updateUserInfo(String userName, String password, String type, LoggedInMode loggedInMode);

    /**
     * Each mode carries a fixed number, read through getType: 0 for logged out and 1 for server
     * login.
     */
    enum LoggedInMode {

        LOGGED_IN_MODE_LOGGED_OUT(0),
        LOGGED_IN_MODE_SERVER(1);

        private final int mType;

        LoggedInMode(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }
}
