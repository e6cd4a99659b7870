/*
 * Declares the read and write operations for locally kept session values and radio details.
 * Callers can depend on this contract instead of on a particular storage class.
 */
package com.caltelin.ott.data.local.prefs;

import com.caltelin.ott.data.DataManager;

public interface PreferencesHelper  {

    String getAccessToken();

    String getCurrentPassword();

    String getCurrentUserEmail();

    /**
     * Returns a boxed Long so that an absent id can be reported as null.
     */
    Long getCurrentUserId();

    /**
     * Returns the int type of a LoggedInMode, while the matching setter takes the enum itself.
     */
    int getCurrentUserLoggedInMode();

    String getCurrentUserName();

    String getCurrentUserProfilePicUrl();

    String getType();

    void setAccessToken(String accessToken);

    void setCurrentPassword(String password);

    void setCurrentUserEmail(String email);

    void setCurrentUserId(Long userId);

    void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode);

    void setCurrentUserName(String userName);

    void setCurrentUserProfilePicUrl(String profilePicUrl);

    void setType(String type);

    void setRadioLink(String link);

    String getRadioLink();

    void setRadioName(String name);

    String getRadioName();

    void setRadioImage(String link);

    String getRadioImage();
}
