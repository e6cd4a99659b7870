/*
 * Small stand-in for the ExoPlayer 2 class of the same name, written for this project because the
 * library is not available here. It holds only what the app calls.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

/** The older name of {@link PlayerControlView}. */
public class PlaybackControlView extends PlayerControlView {

    public PlaybackControlView(Context context) {
        super(context);
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
