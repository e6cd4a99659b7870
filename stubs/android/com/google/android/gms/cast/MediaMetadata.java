/*
 * Small stand-in for the Google Cast class of the same name, written for this project
 * because the library is not available here. It holds only what the app calls.
 */
package com.google.android.gms.cast;

import android.os.Bundle;

/** Descriptive fields of cast media, such as its title. */
public class MediaMetadata {

    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";

    private final int mediaType;
    private final Bundle values = new Bundle();

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void putString(String key, String value) {
        values.putString(key, value);
    }

    public String getString(String key) {
        return values.getString(key);
    }
}
