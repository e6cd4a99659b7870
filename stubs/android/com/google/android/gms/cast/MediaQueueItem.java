/*
 * Small stand-in for the Google Cast class of the same name, written for this project
 * because the library is not available here. It holds only what the app calls.
 */
package com.google.android.gms.cast;

/** One entry of a cast queue, wrapping its media. */
public class MediaQueueItem {

    private final MediaInfo media;

    private MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public static class Builder {
        private final MediaInfo media;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media);
        }
    }
}
