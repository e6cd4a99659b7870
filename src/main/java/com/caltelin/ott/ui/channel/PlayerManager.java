package com.caltelin.ott.ui.channel;

import android.content.Context;

import com.caltelin.ott.data.model.api.ChannelModel;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;

import java.util.List;

/**
 * Plays a channel link either on the local player, shown in the local player view, or on the
 * cast device of the current cast session. The caller picks the target for each call.
 */
public class PlayerManager {

    /** Hears the queue position move. Nothing moves it yet: one channel plays at a time. */
    public interface QueuePositionListener {
        void onQueuePositionChanged(int previousIndex, int newIndex);
    }

    private final SimpleExoPlayer exoPlayer;
    private final CastPlayer castPlayer;

    private PlayerManager(QueuePositionListener queuePositionListener, PlayerView localPlayerView, CastContext castContext) {
        exoPlayer = new SimpleExoPlayer();
        localPlayerView.setPlayer(exoPlayer);
        castPlayer = new CastPlayer(castContext);
        if (queuePositionListener instanceof CastPlayer.SessionAvailabilityListener) {
            castPlayer.setSessionAvailabilityListener((CastPlayer.SessionAvailabilityListener) queuePositionListener);
        }
    }

    /**
     * Makes the local player, puts it into localPlayerView, and makes a cast player on castContext.
     * The cast control view, channel list, source and channel are not needed to start: each play
     * call brings its own channel and link.
     */
    public static PlayerManager createPlayerManager(QueuePositionListener queuePositionListener, PlayerView localPlayerView, PlayerControlView castControlView, Context context, CastContext castContext, List<ChannelModel> channels, String source, ChannelModel channel) {
        return new PlayerManager(queuePositionListener, localPlayerView, castContext);
    }

    /** Plays the link on the local player, replacing what it played before. */
    public void playChannel(ChannelModel channel, String link) {
        exoPlayer.play(link);
    }

    /** Stops local playback and sends the link, titled with the channel name, to the cast device. */
    public void castChannelPlayer(ChannelModel channel, String link) {
        exoPlayer.stop();
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, channel != null ? channel.getChannelName() : null);
        MediaInfo mediaInfo = new MediaInfo.Builder(link).setMetadata(metadata).build();
        castPlayer.loadItem(new MediaQueueItem.Builder(mediaInfo).build(), 0);
    }

    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }
}
