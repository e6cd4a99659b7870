/*
 * Small stand-in for the ExoPlayer 2 class of the same name, written for this project because the
 * library is not available here. It holds only what the app calls.
 */
package com.google.android.exoplayer2;

/** Carries no data here: the stand-in player never changes its playback parameters. */
public final class PlaybackParameters {
}
