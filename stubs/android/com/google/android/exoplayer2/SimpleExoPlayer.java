/*
 * Small stand-in for the ExoPlayer 2 class of the same name, written for this project because the
 * library is not available here. It holds only what the app calls.
 */
package com.google.android.exoplayer2;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local player: plays a link through {@link MediaPlayer}. {@link #play(String)} reports
 * STATE_BUFFERING while the link is prepared, then starts and reports STATE_READY, and STATE_ENDED
 * on completion. A MediaPlayer error, or an exception while opening the link, is reported through
 * onPlayerError and leaves the player idle. Every event is posted to the main thread, so a listener
 * added right after play() still hears it. A released player plays nothing more. Create it on the
 * main thread.
 */
public class SimpleExoPlayer implements Player {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;

    /** Plays the link, replacing whatever played before. A new MediaPlayer is made each time. */
    public void play(String url) {
        if (released) {
            return;
        }
        releaseMediaPlayer();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        playWhenReady = true;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp == mediaPlayer) {
                    mp.start();
                    setState(STATE_READY);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer) {
                    setState(STATE_ENDED);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) {
                    fail(new ExoPlaybackException("MediaPlayer error " + what + ", " + extra, null));
                }
                return true;
            }
        });
        setState(STATE_BUFFERING);
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            fail(new ExoPlaybackException("Cannot open " + url, e));
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public long getContentPosition() {
        if (mediaPlayer != null && (playbackState == STATE_READY || playbackState == STATE_ENDED)) {
            try {
                return mediaPlayer.getCurrentPosition();
            } catch (RuntimeException ignored) {
                // The position is unknown in the MediaPlayer's error state.
            }
        }
        return 0;
    }

    @Override
    public void stop() {
        releaseMediaPlayer();
        setState(STATE_IDLE);
    }

    /** Frees the MediaPlayer and drops events not yet delivered, without reporting anything. */
    @Override
    public void release() {
        releaseMediaPlayer();
        playbackState = STATE_IDLE;
        released = true;
    }

    private void releaseMediaPlayer() {
        mainHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            MediaPlayer old = mediaPlayer;
            mediaPlayer = null;
            old.release();
        }
    }

    private void fail(final ExoPlaybackException error) {
        releaseMediaPlayer();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onPlayerError(error);
                }
            }
        });
        setState(STATE_IDLE);
    }

    private void setState(final int state) {
        playbackState = state;
        final boolean whenReady = playWhenReady;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onPlayerStateChanged(whenReady, state);
                }
            }
        });
    }
}
