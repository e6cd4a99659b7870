/*
 * Exercises the DataManager built from real preferences, API header and API helper, against the
 * server that TestSupport.server() sets up before each test. Most tests sign in first, because
 * protected calls need the Bearer token placed in the shared protected header. The refused helper
 * checks failure cases by the HTTP status at the start of the error text. The last test covers
 * only locally stored session values.
 */
package com.caltelin.ott;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.caltelin.ott.data.AppDataManager;
import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.data.DataManager.LoggedInMode;
import com.caltelin.ott.data.local.prefs.AppPreferencesHelper;
import com.caltelin.ott.data.model.api.CategoryModel;
import com.caltelin.ott.data.model.api.HistoryResponse;
import com.caltelin.ott.data.model.api.LoginRequest;
import com.caltelin.ott.data.model.api.LoginResponse;
import com.caltelin.ott.data.model.api.RadioListModel;
import com.caltelin.ott.data.model.api.StationResponse;
import com.caltelin.ott.data.remote.ApiHeader;
import com.caltelin.ott.data.remote.AppApiHelper;

import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data layer's calls through AppDataManager, as the app builds it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private static final String EMAIL = "demo@example.com";
    private static final String PASSWORD = "secret123";

    private DataManager dm;

    @Before
    public void setUp() {
        TestSupport.server();
        // The protected header starts with no token, so protected calls fail until signIn sets
        // one; later code reaches this same header object through getApiHeader.
        dm = new AppDataManager(new AppPreferencesHelper(RuntimeEnvironment.getApplication(), "mindorks_pref"),
                new AppApiHelper(new ApiHeader(new ApiHeader.PublicApiHeader(),
                        new ApiHeader.ProtectedApiHeader(null))));
    }

    private LoginResponse login(String email, String password) {
        return dm.doServerLoginApiCall(new LoginRequest.ServerLoginRequest(email, password, "normal")).blockingGet();
    }

    /** Logs in as the seeded user and puts the token in the protected header, as the app does. */
    private String signIn() {
        String token = login(EMAIL, PASSWORD).getToken();
        // The Bearer prefix is added here, since the login response carries the bare token.
        dm.getApiHeader().getProtectedApiHeader().setAccessToken("Bearer " + token);
        return token;
    }

    /** The call must fail with the given HTTP status; returns the failure text. */
    private static String refused(Single<?> call, int status) {
        try {
            call.blockingGet();
        } catch (RuntimeException e) {
            // The HTTP failure may arrive wrapped, so the cause's message is preferred.
            // String.valueOf turns a null message into the text null, which then fails the
            // assertion with that text shown.
            String text = String.valueOf(e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
            assertTrue(text, text.startsWith("HTTP " + status));
            return text;
        }
        // Reached only when the call succeeded; the return below never runs, but the method must
        // return a value.
        fail("expected HTTP " + status);
        return null;
    }

    @Test
    public void loginReturnsUserAndToken() {
        LoginResponse response = login(EMAIL, PASSWORD);
        assertEquals(EMAIL, response.getUser().getEmail());
        assertFalse(response.getToken().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefused() {
        refused(dm.doServerLoginApiCall(new LoginRequest.ServerLoginRequest(EMAIL, "wrong", "normal")), 401);
    }

    @Test
    public void callWithoutTokenIsRefused() {
        refused(dm.doServerChannelsCall(), 401);
    }

    @Test
    public void channelsListCategoriesWithChannels() {
        signIn();
        List<CategoryModel> categories = dm.doServerChannelsCall().blockingGet().getCategoryModel();
        assertFalse(categories.isEmpty());
        assertFalse(categories.get(0).getChannels().isEmpty());
    }

    @Test
    public void registerSendsItsRequestSoTheNewUserCanLogIn() {
        // nanoTime makes the address differ on every run, so it is never refused as a duplicate of
        // an earlier registration.
        String email = "new" + System.nanoTime() + "@example.com";
        dm.doServerRegisterApiCall(new LoginRequest.ServerRegisterRequest("New User", email, "pass1234", "pass1234"))
                .blockingGet();
        LoginResponse response = login(email, "pass1234");
        assertEquals("New User", response.getUser().getName());
    }

    @Test
    public void duplicateRegistrationIsRefused() {
        // Registering the seeded address again must fail with 422, and the message must say the
        // value is taken.
        String text = refused(dm.doServerRegisterApiCall(
                new LoginRequest.ServerRegisterRequest("Demo", EMAIL, "pass1234", "pass1234")), 422);
        assertTrue(text, text.contains("already been taken"));
    }

    @Test
    public void channelPlayableLinkPointsAtTheStream() {
        signIn();
        // Channel id 1 maps to the stream/channel/1 path under the server's base URL.
        assertEquals(TestSupport.base() + "stream/channel/1",
                dm.doServerChannelPlayableCall(1).blockingGet().getLink());
    }

    @Test
    public void radioListHasCategoriesWithStations() {
        signIn();
        List<RadioListModel> radios = dm.doRadioApiCall().blockingGet();
        assertFalse(radios.isEmpty());
        assertFalse(radios.get(0).getFms().isEmpty());
    }

    @Test
    public void radioPlayableLinkPointsAtTheStream() {
        signIn();
        assertEquals(TestSupport.base() + "stream/fm/2", dm.doServerRadioPlayableCall(2).blockingGet().getLink());
    }

    @Test
    public void stationComesWithItsRoute() {
        signIn();
        // The id passed in must come back unchanged, together with the station's name and a
        // non-empty route.
        StationResponse station = dm.doServerStationApiCall("s10-7").blockingGet();
        assertEquals("s10-7", station.getId());
        assertEquals("Market Square", station.getName());
        assertFalse(station.getRouteDetails().getStationModels().isEmpty());
    }

    @Test
    public void historyListsCheckIns() throws Exception {
        signIn();
        HistoryResponse history = dm.getHistoryApiCall().blockingGet();
        assertEquals("S10-2", history.getStudent_id());
        assertFalse(history.getHistoryDetails().isEmpty());
        // ObjectOutputStream throws NotSerializableException unless the response and everything it
        // holds are Serializable.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(history);
        // An empty HistoryResponse must compare unequal to the loaded one.
        assertFalse(new HistoryResponse().equals(history));
    }

    @Test
    public void logoutEndsTheToken() {
        signIn();
        // Logout reports the status code as the string 200; afterwards the same token must be
        // refused with 401.
        assertEquals("200", dm.doLogoutApiCall().blockingGet().getStatusCode());
        refused(dm.doServerChannelsCall(), 401);
    }

    @Test
    public void sessionRules() {
        // A fresh preferences file starts in the logged-out mode.
        assertEquals(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), dm.getCurrentUserLoggedInMode());
        dm.updateUserInfo(EMAIL, PASSWORD, "normal", LoggedInMode.LOGGED_IN_MODE_SERVER);
        assertEquals(EMAIL, dm.getCurrentUserName());
        assertEquals(PASSWORD, dm.getCurrentPassword());
        assertEquals("normal", dm.getType());
        assertEquals(LoggedInMode.LOGGED_IN_MODE_SERVER.getType(), dm.getCurrentUserLoggedInMode());
        dm.setUserAsLoggedOut();
        assertEquals(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), dm.getCurrentUserLoggedInMode());
        // Setting 7 and then null checks that null clears the stored id rather than being ignored.
        dm.setCurrentUserId(7L);
        dm.setCurrentUserId(null);
        assertNull(dm.getCurrentUserId());
    }
}
