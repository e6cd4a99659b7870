/*
 * Small stand-in for the ExoPlayer 2 class of the same name, written for this project because the
 * library is not available here. It holds only what the app calls.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/** A player whose state changes are reported to {@link EventListener}s on the main thread. */
public interface Player {

    /** Nothing loaded, stopped, failed or released. */
    int STATE_IDLE = 1;
    /** Preparing the source; not playing yet. */
    int STATE_BUFFERING = 2;
    /** Prepared and playing. */
    int STATE_READY = 3;
    /** Played to the end. */
    int STATE_ENDED = 4;

    interface EventListener {
        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onRepeatModeChanged(int repeatMode);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity(int reason);

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        void onSeekProcessed();
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    /** One of the STATE_ constants. */
    int getPlaybackState();

    int getCurrentWindowIndex();

    /** Playback position in milliseconds, 0 when nothing is prepared. */
    long getContentPosition();

    /** Stops playback and reports {@link #STATE_IDLE}. */
    void stop();

    /** Frees the underlying player. Listeners stay, and the player may be used again. */
    void release();
}
