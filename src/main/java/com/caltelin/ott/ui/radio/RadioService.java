/*
 * Keeps a single MediaPlayer for the current radio stream, along with a status string that moves
 * between LOADING, PLAYING, PAUSED, STOPPED and ERROR. Bound clients call playOrPause through the
 * LocalBinder, and notification actions come back as start intents. Both paths end in play, pause,
 * resume or stop. Each change goes through setStatus, which shows the notification only for
 * PLAYING and PAUSED, while stop and onError cancel it themselves. The player's prepared, error
 * and completion callbacks drive the rest of the state.
 */
package com.caltelin.ott.ui.radio;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays one radio stream at a time. Every status change is posted on EventBus as one of the
 * PlaybackStatus strings, and the media notification follows it.
 */
public class RadioService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    public static final String ACTION_PLAY = "com.mcakir.radio.player.ACTION_PLAY";
    public static final String ACTION_PAUSE = "com.mcakir.radio.player.ACTION_PAUSE";
    public static final String ACTION_STOP = "com.mcakir.radio.player.ACTION_STOP";

    public static final String LOADING = "PlaybackStatus_LOADING";
    public static final String PLAYING = "PlaybackStatus_PLAYING";
    public static final String PAUSED = "PlaybackStatus_PAUSED";
    public static final String STOPPED = "PlaybackStatus_STOPPED";
    public static final String ERROR = "PlaybackStatus_ERROR";

    /**
     * Every binding client gets this one binder, and through getService the same service instance;
     * onBind returns it whatever the intent.
     */
    private final IBinder iBinder = new LocalBinder();
    private MediaPlayer player;
    private MediaSessionCompat mediaSession;
    private MediaNotificationManager notificationManager;
    /**
     * Starts as STOPPED, so isPlaying and isPause are false and pause and resume do nothing until
     * a stream has been prepared.
     */
    private String status = STOPPED;
    private String streamUrl;
    private String streamName;

    public class LocalBinder extends Binder {
        public RadioService getService() {
            return RadioService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per service and released in onDestroy; getMediaSession hands out this same
        // object.
        mediaSession = new MediaSessionCompat(this, getClass().getSimpleName());
        mediaSession.setActive(true);
        notificationManager = new MediaNotificationManager(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    /**
     * The notification's actions arrive here.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated like an unknown action: nothing is done and the flag below is
        // still returned.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_PLAY.equals(action)) {
            resume();
        } else if (ACTION_PAUSE.equals(action)) {
            pause();
        } else if (ACTION_STOP.equals(action)) {
            stop();
            // stop alone leaves the service running; stopSelf ends it when stop comes from the
            // notification.
            stopSelf();
        }
        // START_NOT_STICKY keeps the system from recreating the service with a null intent after
        // it is killed, unless start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stop();
        mediaSession.release();
        super.onDestroy();
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    public String getStatus() {
        return status;
    }

    public boolean isPlaying() {
        return PLAYING.equals(status);
    }

    public boolean isPause() {
        return PAUSED.equals(status);
    }

    /**
     * The same link, or none, pauses or resumes the current stream; another link starts that
     * stream instead.
     */
    public void playOrPause(String link, String name, String image) {
        // Example: with station A playing, playOrPause(A, ...) pauses it and a second call resumes
        // it. While A is still LOADING neither branch matches, so A is started again from scratch.
        // After an error the player is null, so the same link also restarts.
        if ((link == null || link.equals(streamUrl)) && player != null) {
            if (isPlaying()) {
                pause();
                return;
            }
            if (isPause()) {
                resume();
                return;
            }
        }
        play(link, name);
    }

    private void play(String link, String name) {
        // Releasing the previous player first keeps at most one stream alive; when something was
        // playing, this posts STOPPED before LOADING.
        stop();
        streamUrl = link;
        streamName = name;
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        // LOADING is posted before prepareAsync, so listeners see it before onPrepared or onError
        // can arrive.
        setStatus(LOADING);
        try {
            player.setDataSource(link);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A bad data source takes the same route as a player error: the player is released and
            // ERROR is posted.
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void pause() {
        // These status checks make repeated or out-of-order notification actions do nothing.
        if (isPlaying()) {
            player.pause();
            setStatus(PAUSED);
        }
    }

    private void resume() {
        if (isPause()) {
            player.start();
            setStatus(PLAYING);
        }
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
            notificationManager.cancelNotify();
            setStatus(STOPPED);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Called once asynchronous preparation finishes; playback starts here, not in play.
        mediaPlayer.start();
        setStatus(PLAYING);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Dropping the reference makes the next playOrPause with the same link start a new player.
        if (player != null) {
            player.release();
            player = null;
        }
        notificationManager.cancelNotify();
        setStatus(ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // A finished stream is handled as a stop: the player is released, the notification is
        // cancelled and STOPPED is posted.
        stop();
    }

    private void setStatus(String status) {
        this.status = status;
        // LOADING, STOPPED and ERROR leave the notification alone, so the callers of those states
        // cancel it before posting.
        if (PLAYING.equals(status) || PAUSED.equals(status)) {
            notificationManager.startNotify(status, streamName);
        }
        // The status string itself is the event, so subscribers compare it with the constants
        // above.
        EventBus.getDefault().post(status);
    }
}
