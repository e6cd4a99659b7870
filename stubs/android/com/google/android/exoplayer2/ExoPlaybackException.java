/*
 * Small stand-in for the ExoPlayer 2 class of the same name, written for this project because the
 * library is not available here. It holds only what the app calls.
 */
package com.google.android.exoplayer2;

/** A playback failure: a MediaPlayer error, or an exception thrown while opening the source. */
public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
