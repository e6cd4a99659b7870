/*
 * Drives MainActivity after a full sign-in through TestSupport and checks the channels screen:
 * category tabs, tapping a channel to buffer and play, next and previous, fullscreen,
 * configuration changes, casting, the movies screen and logout. Every MediaPlayer that Robolectric
 * creates is recorded in players. A channel counts as playing locally when the newest player has
 * that channel's stream link and is STARTED. Tests that need a stream to play call
 * TestSupport.playableStreams first, and every wait polls a condition through TestSupport.waitFor.
 */
package com.caltelin.ott;

import static com.caltelin.ott.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.data.remote.ApiHeader;
import com.caltelin.ott.ui.login.LoginActivity;
import com.caltelin.ott.ui.main.MainActivity;
import com.caltelin.ott.ui.movies.MainMovieFragment;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Filled in creation order by the create listener, so the last entry is the player created by
     * the latest channel change.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.bindRadioService();
        // Set before sign-in so that the players the main screen creates are recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        controller = TestSupport.signInToMain();
        main = controller.get();
        // setUp returns only once the channel list has loaded and the first channel name is on
        // screen.
        waitFor(() -> find(main.getWindow().getDecorView(), "Daily News 24") != null);
    }

    private View channels() {
        // Looked up by tag on each call, because the fragment can be replaced, for example after a
        // recreate or after returning from movies.
        return main.getSupportFragmentManager().findFragmentByTag("channels").getView();
    }

    private static View find(View v, String text) {
        // contentEquals compares character content against the CharSequence, so styled text
        // matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Because the instanceof check sits in the loop condition, leaves end the search at once;
        // the first match in depth-first order wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void tap(String channel) {
        ((View) find(channels(), channel).getParent()).performClick();
    }

    private boolean playsLocally(int channel) {
        if (players.isEmpty()) {
            return false;
        }
        // Only the newest player counts, so a channel is reported only after the switch to it has
        // created its own player.
        ShadowMediaPlayer last = players.get(players.size() - 1);
        // Both the data source and the STARTED state must match, so a player that is still
        // preparing does not count yet.
        return DataSource.toDataSource(TestSupport.base() + "stream/channel/" + channel).equals(last.getDataSource())
                && last.getState() == ShadowMediaPlayer.State.STARTED;
    }

    private void waitLocal(int channel) {
        waitFor(() -> {
            // Advancing the main looper's clock by 100 ms on each poll runs posted and delayed
            // work, such as prepare callbacks.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return playsLocally(channel);
        });
    }

    private void click(int id) {
        channels().findViewById(id).performClick();
    }

    private int visibility(int id) {
        return channels().findViewById(id).getVisibility();
    }

    @Test
    public void categoriesShowAsTabsWithChannelGrids() {
        TabLayout tabs = channels().findViewById(R.id.tabs);
        // Three categories give three tabs; index 1 is the second category.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Sports", tabs.getTabAt(1).getText().toString());
        assertNotNull(find(channels(), "City Headlines"));
        assertNotNull(find(channels(), "Tennis Court"));
    }

    @Test
    public void tapBuffersThenPlaysLocally() {
        TestSupport.playableStreams();
        tap("World Report");
        // The progress bar must show while the stream buffers, then become invisible rather than
        // gone once it plays.
        waitFor(() -> visibility(R.id.progress_bar) == View.VISIBLE);
        waitLocal(2);
        assertEquals(View.INVISIBLE, visibility(R.id.progress_bar));
        assertEquals(View.VISIBLE, visibility(R.id.local_player_view));
    }

    @Test
    public void unplayableLinkShowsRetryAndSnackbar() {
        // Without playableStreams the link cannot be played, so the error path must show the retry
        // button and the snackbar text.
        tap("World Report");
        waitFor(() -> visibility(R.id.ib_retry_play) == View.VISIBLE);
        waitFor(() -> find(main.getWindow().getDecorView(), "Could not play") != null);
    }

    @Test
    public void nextAndPreviousWrapAroundTheCategory() {
        TestSupport.playableStreams();
        tap("Daily News 24");
        waitLocal(1);
        click(R.id.exo_prev);
        waitLocal(3);
        click(R.id.exo_next);
        waitLocal(1);
        click(R.id.exo_next);
        waitLocal(2);
    }

    @Test
    public void fullscreenOpensAndCloses() {
        TestSupport.playableStreams();
        tap("Daily News 24");
        waitLocal(1);
        View player = channels().findViewById(R.id.local_player_view);
        // Fullscreen shows a dialog and requests landscape; the same button, found inside the
        // moved player view, closes it.
        click(R.id.exo_fullscreen_button);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        player.findViewById(R.id.exo_fullscreen_button).performClick();
        // On close the same player view must be back in main_media_frame, with the dialog hidden
        // and portrait requested.
        assertEquals(R.id.main_media_frame, ((View) player.getParent()).getId());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
    }

    @Test
    public void nextInFullscreenThenCloseLeavesNoDialogShowing() {
        TestSupport.playableStreams();
        tap("Daily News 24");
        waitLocal(1);
        View player = channels().findViewById(R.id.local_player_view);
        click(R.id.exo_fullscreen_button);
        // Next is pressed on the player inside the dialog; after the switch and the close, no
        // dialog shown during the test may still be showing.
        player.findViewById(R.id.exo_next).performClick();
        waitLocal(2);
        player.findViewById(R.id.exo_fullscreen_button).performClick();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void screenRestoredInFullscreenPlaysTheTappedChannelThere() {
        TestSupport.playableStreams();
        tap("Daily News 24");
        waitLocal(1);
        click(R.id.exo_fullscreen_button);
        ApiHeader.ProtectedApiHeader header = main.getViewModel().getDataManager().getApiHeader().getProtectedApiHeader();
        String token = header.getAccessToken();
        header.setAccessToken(null); // the recreated activity's channel list fails, so the restored screen stays
        main = controller.recreate().get();
        // The token is put back before the tap so that fetching channel 2's playable link
        // succeeds.
        header.setAccessToken(token);
        tap("World Report");
        waitLocal(2);
        // The dialog still showing means the restored screen kept fullscreen and plays the tapped
        // channel inside it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void turningTheDeviceKeepsTheScreenBeforeAnyChannelPlays() {
        Fragment screen = main.getSupportFragmentManager().findFragmentByTag("channels");
        // Each qualifier change is followed by configurationChange; assertSame on the activity and
        // on the fragment shows both survive the turn without being recreated.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        assertSame(main, controller.get());
        assertSame(screen, main.getSupportFragmentManager().findFragmentByTag("channels"));
    }

    private static String lastCast(CastSession session) {
        // The content id of the last loaded item, which is the most recent link sent to that
        // session.
        return session.getLoadedMedia().get(session.getLoadedMedia().size() - 1).getContentId();
    }

    @Test
    public void castSessionTakesTheChannelAndReplaysOnStartAndEnd() {
        TestSupport.playableStreams();
        CastContext cast = CastContext.getSharedInstance(main);
        // The session starts before the tap, so channel 5 goes to the cast session, the local
        // player view is gone and the casting message shows.
        CastSession first = cast.getSessionManager().startSession(null);
        tap("Football Live");
        waitFor(() -> !first.getLoadedMedia().isEmpty());
        assertEquals(TestSupport.base() + "stream/channel/5", lastCast(first));
        assertEquals(View.VISIBLE, visibility(R.id.tvCastingMsg));
        assertEquals(View.GONE, visibility(R.id.local_player_view));
        // Ending the session with true must fall back to local playback of channel 5 and hide the
        // message.
        cast.getSessionManager().endCurrentSession(true);
        waitLocal(5);
        assertEquals(View.GONE, visibility(R.id.tvCastingMsg));
        click(R.id.exo_next);
        waitLocal(6);
        // A new session must load the channel playing locally at that moment, 6, not the channel
        // the first session had.
        CastSession second = cast.getSessionManager().startSession(null);
        assertEquals(TestSupport.base() + "stream/channel/6", lastCast(second));
        assertEquals(View.GONE, visibility(R.id.local_player_view));
    }

    @Test
    public void castButtonStartsAndStopsCastingAndASessionStartSendsTheChannelOnce() {
        TestSupport.playableStreams();
        tap("Football Live");
        waitLocal(5);
        // Switching from 5 to 6 and back before casting checks that the earlier switches are not
        // queued: the new session holds exactly one item.
        click(R.id.exo_next);
        waitLocal(6);
        click(R.id.exo_prev);
        waitLocal(5);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.media_route_menu_item) != null);
        // The route item is tapped once to start a connected session and once more to end it,
        // after which channel 5 plays locally again.
        toolbar.getMenu().performIdentifierAction(R.id.media_route_menu_item, 0);
        SessionManager sessions = CastContext.getSharedInstance(main).getSessionManager();
        assertTrue(sessions.getCurrentSession().isConnected());
        assertEquals(1, sessions.getCurrentCastSession().getLoadedMedia().size());
        toolbar.getMenu().performIdentifierAction(R.id.media_route_menu_item, 0);
        assertNull(sessions.getCurrentSession());
        waitLocal(5);
    }

    @Test
    public void endingACastAfterLogoutAndNewSignInKeepsTheAppRunning() {
        TestSupport.playableStreams();
        tap("Football Live");
        waitLocal(5);
        // Logs out and destroys the old activity, then setUp signs in again; a cast session
        // started and ended afterwards must leave the new activity running.
        main.getViewDataBinding().navigationView.getMenu().performIdentifierAction(R.id.navItemLogout, 0);
        controller.pause().stop().destroy();
        setUp();
        SessionManager sessions = CastContext.getSharedInstance(main).getSessionManager();
        sessions.startSession(null);
        sessions.endCurrentSession(true);
        assertFalse(main.isFinishing());
    }

    private void showMovies() {
        main.getViewDataBinding().navigationView.getMenu().performIdentifierAction(R.id.navItemMovies, 0);
        // The check runs only once the container holds MainMovieFragment.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainMovieFragment);
    }

    @Test
    public void afterMoviesAChannelPlaysInTheShownViewAndMoviesStopsIt() {
        TestSupport.playableStreams();
        tap("Daily News 24");
        waitLocal(1);
        showMovies();
        // Back rebuilds the channels view; a tap there must attach the player to the view now
        // shown, and opening movies again must stop channel 2.
        main.onBackPressed();
        waitFor(() -> channels() != null);
        tap("World Report");
        waitLocal(2);
        assertNotNull(((PlayerView) channels().findViewById(R.id.local_player_view)).getPlayer());
        showMovies();
        assertFalse(playsLocally(2));
    }

    private int toolbarColor() {
        // Reads the toolbar background as a plain ColorDrawable; the movies screen sets its own
        // colour, and back must restore colorPrimary.
        return ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    @Test
    public void moviesItemShowsMoviesAndBackReturnsToChannels() {
        showMovies();
        assertEquals(ContextCompat.getColor(main, R.color.movies_toolbar), toolbarColor());
        main.onBackPressed();
        // Back must put the fragment tagged channels into the container again.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null
                && "channels".equals(main.getSupportFragmentManager().findFragmentById(R.id.container).getTag()));
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimary), toolbarColor());
    }

    @Test
    public void headerShowsStoredUserAndVersion() {
        DataManager data = main.getViewModel().getDataManager();
        View header = main.getViewDataBinding().navigationView.getHeaderView(0);
        // The name must match the stored user name, the email must be the seeded address, and the
        // version line is fixed text.
        assertEquals(data.getCurrentUserName(), ((TextView) header.findViewById(R.id.tvName)).getText().toString());
        assertEquals("demo@example.com", ((TextView) header.findViewById(R.id.tvEmail)).getText().toString());
        assertEquals("Version 1.0", ((TextView) header.findViewById(R.id.tvAppVersion)).getText().toString());
    }

    @Test
    public void logoutMarksLoggedOutAndOpensLogin() {
        main.getViewDataBinding().navigationView.getMenu().performIdentifierAction(R.id.navItemLogout, 0);
        // Logout must store the logged-out mode, start LoginActivity and finish the main activity.
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(),
                main.getViewModel().getDataManager().getCurrentUserLoggedInMode());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
