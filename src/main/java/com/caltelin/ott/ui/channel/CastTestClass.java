/*
 * A fragment that shows a tab bar of channel categories above a video player and plays the chosen
 * channel either locally or on a Cast device. The public playChannel method stores the channel,
 * its category's channel list and the category index. It then builds or reuses a PlayerManager and
 * sends the channel to the cast device while a session is connected, or to the local PlayerView
 * otherwise. The next and previous buttons read that stored list and channel, so they depend on
 * playChannel having run. Fullscreen moves the same PlayerView between the layout frame and a
 * dialog. onPause releases the player, and playChannel detects that and builds a new manager. The
 * cast session listener is registered once and removed in onDestroy.
 */
package com.caltelin.ott.ui.channel;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltelin.ott.R;
import com.caltelin.ott.data.model.api.CategoryModel;
import com.caltelin.ott.data.model.api.ChannelModel;
import com.caltelin.ott.ui.main.MainActivity;
import com.caltelin.ott.ui.radio.MediaNotificationManager;
import com.caltelin.ott.ui.radio.RadioManager;
import com.caltelin.ott.ui.radio.RadioService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.util.List;

public class CastTestClass extends Fragment implements PlayerManager.QueuePositionListener, CastPlayer.SessionAvailabilityListener {
    List<CategoryModel> categories;
    ChannelModel channel;
    View rootView;
    MainActivity mainActivity;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * position is the category index: it is read from the arguments and replaced by playChannel.
     * channelPosition is overwritten by getNextChannel and getPrevChannel with the index they
     * pick.
     */
    int position, channelPosition;

    ProgressBar progressBar;
    ImageButton retryButton;

    private boolean mExoPlayerFullscreen = false;
    private FrameLayout mFullScreenButton;
    private ImageView mFullScreenIcon;
    private Dialog mFullScreenDialog;
    /**
     * Captured from the player in onPause and kept across recreation through the saved-state
     * bundle.
     */
    private long mResumePosition;
    private int mResumeWindow;
    private final String STATE_RESUME_WINDOW = "resumeWindow";
    private final String STATE_RESUME_POSITION = "resumePosition";
    private final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";
    /**
     * Stays empty until playChannel runs, and the session listener treats an empty source as
     * nothing played yet.
     */
    String playSource = "";
    /**
     * Channels of the category last passed to playChannel, and null before that. Next and previous
     * walk this list.
     */
    List<ChannelModel> channels;

    private PlayerManager playerManager;

    private PlayerView localPlayerView;

    TextView castingMessage;
    private PlayerControlView castControlView;

    RadioManager radioManager;

    private MediaNotificationManager notificationManager;

    private SessionManagerListener<Session> sessionListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mainActivity = (MainActivity) getActivity();

        rootView = inflater.inflate(R.layout.cast_channel, container, false);

        localPlayerView = rootView.findViewById(R.id.local_player_view);
        localPlayerView.requestFocus();
        castingMessage = rootView.findViewById(R.id.tvCastingMsg);

        castControlView = rootView.findViewById(R.id.cast_control_view);
        setHasOptionsMenu(true);
        radioManager = RadioManager.with(this.getActivity());

        // The arguments must carry a non-null category list, because setupViewPager iterates it at
        // once. A missing position or channel_position reads as 0.
        categories = (List<CategoryModel>) getArguments().getSerializable("category_model");
        position = getArguments().getInt("position");
        channelPosition = getArguments().getInt("channel_position");
        tabLayout = rootView.findViewById(R.id.tabs);
        retryButton = rootView.findViewById(R.id.ib_retry_play);
        viewPager = rootView.findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.free_tv_yellow));
        // Converts 2 dp to pixels. For example, a density of 3.0 gives an indicator height of 6
        // px.
        tabLayout.setSelectedTabIndicatorHeight((int) (2 * getResources().getDisplayMetrics().density));
        tabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.grey), ContextCompat.getColor(getActivity(), R.color.free_tv_yellow));
        // Restore the player state.
        if (savedInstanceState != null) {
            // These are only read back here. The fullscreen flag takes effect the next time
            // playChannel runs.
            mResumeWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW);
            mResumePosition = savedInstanceState.getLong(STATE_RESUME_POSITION);
            mExoPlayerFullscreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN);

        }

        progressBar = rootView.findViewById(R.id.progress_bar);
        channel = getArguments().getParcelable("channel_model");
        // A channel argument is optional. Without it nothing is requested until the user picks
        // one.
        if (channel != null) {

            mainActivity.channelClicked(channel, position);

        }

        // Opens the tab of the category the channel came from.
        viewPager.setCurrentItem(position);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A playing or paused radio is unbound before the same channel and category are
                // requested from the activity again.
                if (radioManager.isPlaying() || radioManager.isPause()) {
                    radioManager.unbind();
                }
                mainActivity.channelClicked(channel, position);
            }
        });
        return rootView;
    }

    private void setupViewPager(ViewPager viewPager) {
        // Builds one ChannelListFragment per category, titled with the category title.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), categories);
        for (int i = 0; i < categories.size(); i++) {
            Log.d("CheckingEachCar", categories.get(i).getCategoryTitle());
            Log.d("CheckingEachCar", categories.get(i).getChannels().size() + "  size");

            adapter.addFragment(new ChannelListFragment(), categories.get(i).getCategoryTitle());

            viewPager.setAdapter(adapter);
        }
    }



    /**
     * Plays a channel from the category at index position. That category's channel list becomes
     * the list that next and previous walk, and this.position is replaced. Any running radio is
     * stopped first. The player manager is then created once and reused while its player lasts,
     * and it targets the cast device only while a session is connected.
     */
    public void playChannel(final ChannelModel channel, String source, final int position) {

        playSource = source;
        // Throws if position is outside the category list. The category's channels become the list
        // used by next and previous.
        channels = categories.get(position).getChannels();
        // Both indicators are cleared here, and the player listener below shows them again on
        // buffering or error.
        progressBar.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.GONE);

        this.position = position;
        this.channel = channel;
        Log.d("CheckingLog", "here");
        unbindPlayingRadio();
        // The player is released when the screen pauses. A manager whose player has left the view
        // is released and made anew.
        if (playerManager != null && localPlayerView.getPlayer() == null) {
            playerManager.getExoPlayer().release();
            playerManager = null;
        }
        // Records whether this call created the manager, which decides later whether the listeners
        // get attached.
        boolean newManager = playerManager == null;

        // The dialog is built once. The buttons are wired on every call, before the fullscreen
        // state below uses the dialog and its icon, even on a screen restored in fullscreen.
        if (mFullScreenDialog == null) {
            initFullscreenDialog();
        }
        initFullscreenButton();

        // A restored fullscreen state moves the view into the dialog here without changing
        // orientation, unlike openFullscreenDialog.
        if (mExoPlayerFullscreen) {
            ((ViewGroup) localPlayerView.getParent()).removeView(localPlayerView);
            mFullScreenDialog.addContentView(localPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_skrink));
            mFullScreenDialog.show();
        }
        Log.d("CheckingCastState", "" + mainActivity.mCastContext.getCastState());

        if (playerManager == null) {
            playerManager = PlayerManager.createPlayerManager(this, localPlayerView, castControlView, getActivity(), mainActivity.mCastContext, channels, source, this.channel);
            // With a connected session the channel goes to the cast device, the local view is
            // hidden and the casting message is shown.
            if (mainActivity.mCastContext.getSessionManager().getCurrentSession() != null && mainActivity.mCastContext.getSessionManager().getCurrentSession().isConnected()) {
                castingMessage.setVisibility(View.VISIBLE);
                mainActivity.hideLoading();
                playerManager.castChannelPlayer(channel, source);
                localPlayerView.setVisibility(View.GONE);
            } else {

                castingMessage.setVisibility(View.GONE);
                playerManager.playChannel(channel, source);
                localPlayerView.setVisibility(View.VISIBLE);
            }
        } else if (mainActivity.mCastContext.getSessionManager().getCurrentSession() != null && mainActivity.mCastContext.getSessionManager().getCurrentSession().isConnected()) {
            mainActivity.hideLoading();
            playerManager.castChannelPlayer(channel, source);
            localPlayerView.setVisibility(View.GONE);
            castingMessage.setVisibility(View.VISIBLE);
        } else {
            playerManager.playChannel(channel, source);
            localPlayerView.setVisibility(View.VISIBLE);
            castingMessage.setVisibility(View.GONE);
        }

        // The listeners below are added once: the player's with its manager, the session's with
        // this fragment.
        if (!newManager) {
            return;
        }

        playerManager.getExoPlayer().addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d("CheckingState", "2" + "  yes");
                // The spinner is shown only while the player is buffering and hidden in every
                // other state.
                progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);


            }


            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Playback errors swap the spinner for the retry button, whose handler requests
                // the channel again.
                progressBar.setVisibility(View.INVISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                mainActivity.showSnackBar("Could not play");
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });


        // A new manager gets its own player listener, but the session listener lives with the
        // fragment and is added only once.
        if (sessionListener != null) {
            return;
        }
        sessionListener = new SessionManagerListener<Session>() {
            @Override
            public void onSessionStarted(Session session, String sessionId) {
                // When a session starts after something has played, the current channel is
                // replayed, and playChannel then routes it to the cast device. Otherwise the
                // manager is dropped so the next playChannel builds a fresh one.
                if (CastTestClass.this.channel != null && !playSource.equalsIgnoreCase("") && playerManager != null && getActivity() != null) {
                    playChannel(CastTestClass.this.channel, playSource, CastTestClass.this.position);
                } else {
                    playerManager = null;
                }
            }

            @Override
            public void onSessionResumed(Session session, boolean wasSuspended) {

            }

            @Override
            public void onSessionStarting(Session session) {

            }

            @Override
            public void onSessionStartFailed(Session session, int error) {

            }

            @Override
            public void onSessionEnded(Session session, int error) {

            }

            @Override
            public void onSessionEnding(Session session) {
                Log.d("CheckingCallHere", "if");
                // Same replay rule as onSessionStarted. When nothing has played, the screen is
                // left by popping the back stack.
                if (CastTestClass.this.channel != null && !playSource.equalsIgnoreCase("") && playerManager != null && getActivity() != null) {
                    Log.d("CheckingCallHere", "if");
                    playChannel(CastTestClass.this.channel, playSource, CastTestClass.this.position);
                } else {
                    Log.d("CheckingCallHere", "false");
                    playerManager = null;
                    mainActivity.getSupportFragmentManager().beginTransaction().remove(CastTestClass.this);
                    mainActivity.getSupportFragmentManager().popBackStack();

                }
            }

            @Override
            public void onSessionResuming(Session session, String sessionId) {

            }

            @Override
            public void onSessionResumeFailed(Session session, int error) {

            }

            @Override
            public void onSessionSuspended(Session session, int reason) {

            }
        };
        mainActivity.mCastContext.getSessionManager().addSessionManagerListener(sessionListener);
    }

    private void unbindPlayingRadio() {
        // Only a running radio service that is playing is unbound. A paused radio is left alone
        // here, unlike the retry button.
        if (isMyServiceRunning(RadioService.class)) {
            if (radioManager.isPlaying()) {
                radioManager.unbind();
            }
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by class name across the running services, and Integer.MAX_VALUE means the list
        // is not capped.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void initFullscreenDialog() {

        mFullScreenDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            public void onBackPressed() {
                // Back first restores the view to the layout while fullscreen, then the default
                // handling dismisses the dialog.
                if (mExoPlayerFullscreen)
                    closeFullscreenDialog();
                super.onBackPressed();
            }
        };
    }

    private void initFullscreenButton() {

        // The player's controller layout must contain the fullscreen, next and previous ids, or
        // the lookups below return null.
        PlaybackControlView controlView = localPlayerView.findViewById(R.id.exo_controller);
        mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
        ImageButton exoNext = controlView.findViewById(R.id.exo_next);
        ImageButton exoPrev = controlView.findViewById(R.id.exo_prev);
        mFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mExoPlayerFullscreen)
                    openFullscreenDialog();
                else
                    closeFullscreenDialog();

            }
        });

        //Setting playlist next and previous
        exoNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the activity for the neighbouring channel and passes the current category
                // index.
                mainActivity.channelClicked(getNextChannel(), position);
            }
        });

        exoPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.channelClicked(getPrevChannel(), position);
            }
        });
    }


    public ChannelModel getNextChannel() {
        ChannelModel channelModel = null;
        // Every match overwrites the result, so with duplicate ids the last match wins. If the
        // current channel is not in the list, the result is null. For ids [5, 7, 9] with current
        // 9, i = 2 reads index 3, which throws, so the method wraps to 5 and channelPosition
        // becomes 0.
        for (int i = 0; i < channels.size(); i++) {
            if (channel.getChannelId() == channels.get(i).getChannelId()) {
                try {
                    channelPosition = i + 1;
                    channelModel = channels.get(i + 1);
                } catch (Exception e) {
                    channelPosition = 0;
                    channelModel = channels.get(0);
                }
            }

        }
        return channelModel;
    }

    public ChannelModel getPrevChannel() {
        ChannelModel channelModel = null;
        // Mirror of getNextChannel. For ids [5, 7, 9] with current 5, reading index -1 throws and
        // wraps to 9 with channelPosition 2.
        for (int i = 0; i < channels.size(); i++) {
            if (channel.getChannelId() == channels.get(i).getChannelId()) {
                try {
                    channelPosition = i - 1;
                    channelModel = channels.get(i - 1);
                } catch (Exception e) {
                    channelPosition = channels.size() - 1;
                    channelModel = channels.get(channels.size() - 1);
                }
            }
        }
        return channelModel;
    }

    private void openFullscreenDialog() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((ViewGroup) localPlayerView.getParent()).removeView(localPlayerView);
        mFullScreenDialog.addContentView(localPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Immersive sticky mode hides the status and navigation bars while still letting a swipe
        // show them briefly.
        mFullScreenDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_skrink));
        mExoPlayerFullscreen = true;
        mFullScreenDialog.show();
    }

    private void closeFullscreenDialog() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ViewGroup) localPlayerView.getParent()).removeView(localPlayerView);
        ((FrameLayout) rootView.findViewById(R.id.main_media_frame)).addView(localPlayerView);
        mExoPlayerFullscreen = false;
        mFullScreenDialog.dismiss();
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_expand));
    }

    /**
     * Landscape only rewires the controller buttons. Any other orientation leaves fullscreen, if it
     * is on.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checking the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            initFullscreenButton();
        } else if (mExoPlayerFullscreen) {
            closeFullscreenDialog();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the activity reference each time the fragment resumes.
        mainActivity = (MainActivity) getActivity();
        mainActivity.changeToolbarColor(false);
    }

    @Override
    public void onQueuePositionChanged(int previousIndex, int newIndex) {

    }

    @Override
    public void onCastSessionAvailable() {
        Log.d("CheckingCastSessiong", "Yes");
    }

    @Override
    public void onCastSessionUnavailable() {
        Log.d("CheckingCastSessiong", "Yes");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys that onCreateView reads back.
        outState.putInt(STATE_RESUME_WINDOW, mResumeWindow);
        outState.putLong(STATE_RESUME_POSITION, mResumePosition);
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, mExoPlayerFullscreen);

        super.onSaveInstanceState(outState);
    }

    /**
     * Window and position are captured before the player is released, because they cannot be read
     * afterwards. The position is clamped so that a negative value is never saved. The released
     * player leaves the view, so the next channel gets a new one. The dialog is dismissed so it
     * does not stay on screen over a paused fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (localPlayerView != null && localPlayerView.getPlayer() != null) {
            mResumeWindow = localPlayerView.getPlayer().getCurrentWindowIndex();
            mResumePosition = Math.max(0, localPlayerView.getPlayer().getContentPosition());

            localPlayerView.getPlayer().release();
            localPlayerView.setPlayer(null);
        }
        if (mFullScreenDialog != null)
            mFullScreenDialog.dismiss();
    }

    /**
     * The session listener goes with the fragment, so a session change never reaches a screen
     * that is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sessionListener != null) {
            mainActivity.mCastContext.getSessionManager().removeSessionManagerListener(sessionListener);
        }
    }
}
