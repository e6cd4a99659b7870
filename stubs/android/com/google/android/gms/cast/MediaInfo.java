/*
 * Small stand-in for the Google Cast class of the same name, written for this project
 * because the library is not available here. It holds only what the app calls.
 */
package com.google.android.gms.cast;

/** Media to cast: its content id (the stream link) and metadata. */
public class MediaInfo {

    private final String contentId;
    private final MediaMetadata metadata;

    private MediaInfo(String contentId, MediaMetadata metadata) {
        this.contentId = contentId;
        this.metadata = metadata;
    }

    public String getContentId() {
        return contentId;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public static class Builder {
        private final String contentId;
        private MediaMetadata metadata;

        public Builder(String contentId) {
            this.contentId = contentId;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(contentId, metadata);
        }
    }
}
