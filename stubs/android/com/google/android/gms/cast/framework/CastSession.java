/*
 * Small stand-in for the Google Cast framework class of the same name, written for this project
 * because the library is not available here. It holds only what the app calls.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A session with a cast device, recording the media sent to it so that tests can read it back. */
public class CastSession extends Session {

    private final List<MediaInfo> loadedMedia = new ArrayList<>();

    CastSession() {
    }

    /** Sends media to the device. Refused (false) unless the session is connected. */
    public boolean load(MediaInfo media) {
        if (!isConnected()) {
            return false;
        }
        loadedMedia.add(media);
        return true;
    }

    /** Everything sent to this session, oldest first. */
    public List<MediaInfo> getLoadedMedia() {
        return Collections.unmodifiableList(new ArrayList<>(loadedMedia));
    }
}
