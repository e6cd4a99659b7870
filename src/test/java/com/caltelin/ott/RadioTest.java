/*
 * Drives the radio screen end to end under Robolectric. Each test starts the test server,
 * registers the stream links with the media shadow, binds a RadioService built by TestSupport and
 * subscribes to the default EventBus, all before it signs in and picks Radio in the drawer. The
 * helpers until, showRadio and grid run the main looper with its clock moving until the view or
 * the service reaches the expected state, so assertions run only after asynchronous loading,
 * binding and playback have settled. Status strings posted on the bus are collected and compared
 * as an ordered list, and tearDown unregisters so later tests do not receive them.
 */
package com.caltelin.ott;

import static com.caltelin.ott.TestSupport.base;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.caltelin.ott.data.local.prefs.AppPreferencesHelper;
import com.caltelin.ott.databinding.FragmentRadioBinding;
import com.caltelin.ott.ui.main.MainActivity;
import com.caltelin.ott.ui.radio.RadioFragment;
import com.caltelin.ott.ui.radio.RadioManager;
import com.caltelin.ott.ui.radio.RadioService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The radio screen opened from the drawer after a real login, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    /**
     * Holds every String event posted on the default EventBus while this test is registered, in
     * posting order. Tests clear it just before the clicks whose events they compare, which keeps
     * out the events from the automatic start of playback.
     */
    private final List<String> statuses = new ArrayList<>();
    /**
     * The service instance that setUp makes the app bind to, so tests can read its playing, paused
     * and status state directly.
     */
    private RadioService service;
    private MainActivity main;
    private FragmentRadioBinding radio;

    /**
     * EventBus matches subscribers by parameter type, so any String posted on the default bus
     * lands here, which is how the playback status names reach the list.
     */
    @Subscribe
    public void onStatus(String status) {
        statuses.add(status);
    }

    /**
     * Order matters here: stream links must be playable and the binding in place before a test
     * opens the screen, because playback of the first station begins without any click.
     */
    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.playableStreams();
        service = TestSupport.bindRadioService();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Runs the main looper, letting its clock move, until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // TestSupport.waitFor sleeps between rounds and fails with an AssertionError after 15
        // seconds.
        TestSupport.waitFor(() -> {
            // Moving the looper clock 100 ms per round lets delayed posts fire, such as the media
            // player's preparation delay and a scheduled stream error, which plain idling would
            // never reach.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Logs in on the login screen, opens the main screen and picks Radio in the drawer. */
    private void openRadio() {
        main = TestSupport.signInToMain().get();
        showRadio();
    }

    /** Picks Radio in the drawer and waits until the screen shows its stations, as a user sees them before acting. */
    private void showRadio() {
        // Runs the drawer item's action directly instead of tapping a view. The fragment it shows
        // is then looked up by RadioFragment.TAG.
        main.getViewDataBinding().navigationView.getMenu().performIdentifierAction(R.id.navItemRadio, 0);
        // The fragment and its binding exist only after the transaction runs on the looper, so
        // both are awaited before the binding is kept.
        until(() -> fragment() != null && fragment().getViewDataBinding() != null);
        radio = fragment().getViewDataBinding();
        // A nonzero tab count is taken as the sign that the station list has loaded.
        until(() -> radio.tabs.getTabCount() > 0);
    }

    private RadioFragment fragment() {
        return (RadioFragment) main.getSupportFragmentManager().findFragmentByTag(RadioFragment.TAG);
    }

    /**
     * Reads the resource id the play button's bitmap was decoded from, so tests can compare it
     * with R.drawable.ic_play or ic_pause. The cast assumes the drawable is a BitmapDrawable.
     */
    private int icon() {
        return shadowOf(((BitmapDrawable) radio.playTrigger.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    private RecyclerView grid() {
        // The list sits inside a ViewPager page, so it is looked up under the pager and awaited,
        // because the page may not exist yet when the tabs already do.
        until(() -> radio.viewpager.findViewById(R.id.rvRadioList) != null);
        return radio.viewpager.findViewById(R.id.rvRadioList);
    }

    @Test
    public void drawerOpensRadioWithCategoryTabsAndPlaysTheFirstStation() {
        openRadio();
        until(() -> service.isPlaying());
        assertEquals(2, radio.tabs.getTabCount());
        assertEquals("Music", radio.tabs.getTabAt(0).getText());
        assertEquals("Talk", radio.tabs.getTabAt(1).getText());
        // Three rows in the first tab's grid, and the first station's name and stream link are
        // expected to be the shown and persisted choice.
        until(() -> grid().getChildCount() == 3);
        assertEquals("Hits FM", radio.name.getText().toString());
        // A fresh helper on the same preference file reads what the app saved, so this checks the
        // persisted value rather than the screen.
        assertEquals(base() + "stream/fm/1", new AppPreferencesHelper(main, "mindorks_pref").getRadioLink());
    }

    @Test
    public void stationTapPlaysItAndButtonAndNotificationPauseResumeAndStop() {
        openRadio();
        until(() -> service.isPlaying());
        // Position 1 is the second station. Its link, name and image are all expected in
        // preferences, ending in 2 where the first station's end in 1.
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        until(() -> service.isPlaying() && "Classic Rock Radio".equals(radio.name.getText().toString()));
        AppPreferencesHelper prefs = new AppPreferencesHelper(main, "mindorks_pref");
        assertEquals(base() + "stream/fm/2", prefs.getRadioLink());
        assertEquals("Classic Rock Radio", prefs.getRadioName());
        assertEquals(base() + "img/fm-2.png", prefs.getRadioImage());
        assertEquals(R.drawable.ic_pause, icon());

        // Cleared so that only the events from the two button clicks remain, which shows that each
        // click posts exactly one status, in order.
        statuses.clear();
        radio.playTrigger.performClick();
        until(() -> service.isPause());
        assertEquals(R.drawable.ic_play, icon());
        radio.playTrigger.performClick();
        until(() -> service.isPlaying());
        assertEquals(R.drawable.ic_pause, icon());
        assertEquals(Arrays.asList("PlaybackStatus_PAUSED", "PlaybackStatus_PLAYING"), statuses);

        // Index 0 is used for both pause and resume, so the first notification action toggles.
        // Index 1 stops playback, after which the button shows the play icon again.
        notificationAction(0); // pause
        until(() -> service.isPause());
        notificationAction(0); // play
        until(() -> service.isPlaying());
        notificationAction(1); // stop
        until(() -> "PlaybackStatus_STOPPED".equals(service.getStatus()));
        assertEquals(R.drawable.ic_play, icon());
    }

    /** Delivers a notification action's intent to the service, as its PendingIntent would. */
    private void notificationAction(int index) {
        // Takes the last notification given to startForeground and unwraps an action's
        // PendingIntent through its shadow to the saved Intent. That Intent is handed straight to
        // onStartCommand with start id 1.
        Notification n = shadowOf(service).getLastForegroundNotification();
        service.onStartCommand(shadowOf(n.actions[index].actionIntent).getSavedIntent(), 0, 1);
    }

    /** The first use in the process: the list comes back before the service has connected. */
    @Test
    public void stationsShowBeforeTheServiceConnects() throws Exception {
        // Clears RadioManager's static field named service through reflection, so the manager
        // starts with no bound service regardless of earlier use.
        Field connected = RadioManager.class.getDeclaredField("service");
        connected.setAccessible(true);
        connected.set(null, null);
        // Declaring the component unbindable makes binding fail, so the service never connects and
        // the grid must fill from the station list alone.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), RadioService.class));
        openRadio();
        until(() -> grid().getChildCount() == 3);
    }

    @Test
    public void backControlTakesTheRadioScreenAway() {
        openRadio();
        // The null check follows at once with no looper wait, so the back control's removal must
        // take effect without further idling.
        radio.ivBack.performClick();
        assertNull(fragment());
    }

    @Test
    public void reopenedScreenPlayButtonPausesAndResumesTheStreamThatPlays() {
        openRadio();
        until(() -> service.isPlaying());
        // Going back and picking Radio again builds a new fragment while the stream keeps playing.
        // Its loading flag must already be off, and the first click must pause the playing stream
        // rather than start a new one.
        radio.ivBack.performClick();
        showRadio();
        assertFalse(fragment().getViewModel().getIsLoading().get());
        statuses.clear();
        radio.playTrigger.performClick();
        until(() -> service.isPause());
        radio.playTrigger.performClick();
        until(() -> service.isPlaying());
        assertEquals(Arrays.asList("PlaybackStatus_PAUSED", "PlaybackStatus_PLAYING"), statuses);
    }

    @Test
    public void backKeyTakesTheRadioScreenAwayThenLeavesTheApp() {
        openRadio();
        // The first back press removes only the radio screen. The second, with no fragment left,
        // finishes the activity.
        main.onBackPressed();
        assertNull(fragment());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void streamErrorPostsErrorAndScreenSaysNoStream() {
        // The media info has a 60000 ms duration and a 50 ms preparation delay, with error codes 1
        // and 0 scheduled 100 ms into playback. It is added for the first station's link after
        // setUp's entry for that link, so this one replaces it in the shadow's map.
        ShadowMediaPlayer.MediaInfo failing = new ShadowMediaPlayer.MediaInfo(60000, 50);
        failing.scheduleErrorAtOffset(100, 1, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base() + "stream/fm/1"), failing);
        openRadio();
        // Once the error status arrives, the no-stream toast must have been shown and the button
        // reset to play.
        until(() -> statuses.contains("PlaybackStatus_ERROR"));
        assertEquals(main.getString(R.string.no_stream), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_play, icon());
    }
}
