package com.caltelin.ott;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.caltelin.ott.databinding.ActivityLoginBinding;
import com.caltelin.ott.ui.login.LoginActivity;
import com.caltelin.ott.ui.main.MainActivity;
import com.caltelin.ott.ui.radio.RadioService;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.OttServer;

/** What the device and the host do for the app under Robolectric, shared by the tests. */
public final class TestSupport {

    private TestSupport() {
    }

    public static OttServer server() {
        return OttServer.ensureStarted(Integer.getInteger("ott.port"));
    }

    public static String base() {
        return System.getProperty("ott.base_url");
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Opens the login screen, fills its form and presses the server login button. */
    public static LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ActivityLoginBinding binding = activity.getViewDataBinding();
        binding.etEmail.setText(email);
        binding.etPassword.setText(password);
        binding.btnServerLogin.performClick();
        return activity;
    }

    /** Signs the demo user in on the login screen and opens the main screen that it starts. */
    public static ActivityController<MainActivity> signInToMain() {
        LoginActivity login = login("demo@example.com", "secret123");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    /** Binds RadioService where the app asks for it, as the system would. */
    public static RadioService bindRadioService() {
        RadioService service = Robolectric.setupService(RadioService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                        new ComponentName(RuntimeEnvironment.getApplication(), RadioService.class),
                        service.onBind(null));
        return service;
    }

    /** Lets the media shadow play a stream link of the server stand-in. */
    public static void playable(String link) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(60000, 50));
    }

    public static void playableStreams() {
        for (int id = 1; id <= 10; id++) {
            playable(base() + "stream/channel/" + id);
            playable(base() + "stream/fm/" + id);
        }
    }
}
