/*
 * Covers the account screens under Robolectric against the test server that setUp starts: splash
 * routing from stored credentials, login, the Facebook result hand-back, registration with its
 * no-internet screen, and password reset. Tests act through each screen's data binding, then read
 * the outcome from the next started activity, a snackbar's text, a field error or the latest
 * toast. Calls that reach the server finish on other threads, so those tests wait with
 * TestSupport.waitFor before reading. Local form checks are read right after the click.
 */
package com.caltelin.ott;

import static com.caltelin.ott.TestSupport.login;
import static com.caltelin.ott.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelin.ott.data.DataManager;
import com.caltelin.ott.data.local.prefs.AppPreferencesHelper;
import com.caltelin.ott.databinding.ActivityForgotBinding;
import com.caltelin.ott.databinding.ActivityLoginBinding;
import com.caltelin.ott.databinding.RegisterLayoutBinding;
import com.caltelin.ott.ui.NoInternetConnection;
import com.caltelin.ott.ui.forgot.ForgotPassword;
import com.caltelin.ott.ui.login.LoginActivity;
import com.caltelin.ott.ui.main.MainActivity;
import com.caltelin.ott.ui.register.RegisterActivity;
import com.caltelin.ott.ui.splash.SplashActivity;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start, sign-in, the Facebook hand-over, registration with its no-internet screen, password reset. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Uses the same preference file as the app, so a test can seed a signed-in user before the
     * splash screen runs.
     */
    private AppPreferencesHelper prefs;

    @Before
    public void setUp() {
        TestSupport.server();
        prefs = new AppPreferencesHelper(RuntimeEnvironment.getApplication(), "mindorks_pref");
    }

    /**
     * Pops the next started activity off the shadow's queue, so two calls see different intents,
     * while the waits use peekNextStartedActivity and leave the intent for this call. Returns null
     * when nothing was started.
     */
    static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Null means no snackbar has been shown yet, which the waits poll for.
     */
    static String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Seeds a stored email sign-in: name, password, type email and the server logged-in mode,
     * which the splash tests rely on to sign in again without the form.
     */
    private void storeUser(String password) {
        prefs.setCurrentUserName("demo@example.com");
        prefs.setCurrentPassword(password);
        prefs.setType("email");
        prefs.setCurrentUserLoggedInMode(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
    }

    @Test
    public void splashOpensLoginWhenLoggedOut() {
        // No wait is used, so with fresh preferences the splash must choose the login screen
        // without reaching the server.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), next(splash));
    }

    @Test
    public void splashSignsTheStoredUserInAgain() {
        // secret123 is the password the login tests sign in with, so the splash's repeated sign-in
        // succeeds and opens the main screen.
        storeUser("secret123");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(splash));
        // A new LoginActivity serves only to reach the DataManager, whose header must now carry a
        // Bearer token from the splash sign-in.
        DataManager dataManager = Robolectric.setupActivity(LoginActivity.class).getViewModel().getDataManager();
        assertTrue(dataManager.getApiHeader().getProtectedApiHeader().getAccessToken().startsWith("Bearer "));
    }

    @Test
    public void splashSendsToLoginWhenTheStoredSignInFails() {
        // The server rejects this stored password, so the splash falls back to the login screen.
        storeUser("changed-elsewhere");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next(splash));
    }

    @Test
    public void loginFormRefusesEmptyAndMalformedFields() {
        // Each login call opens a fresh activity, and validation errors are set during the click,
        // so they are read at once. An empty email gives Required and a malformed one gives
        // Invalid email. An empty password gives Required, and no screen is started.
        assertEquals("Required", login("", "x").getViewDataBinding().etEmail.getError());
        assertEquals("Invalid email", login("not-an-email", "x").getViewDataBinding().etEmail.getError());
        LoginActivity noPassword = login("demo@example.com", "");
        assertEquals("Required", noPassword.getViewDataBinding().etPassword.getError());
        assertNull(next(noPassword));
    }

    @Test
    public void loginStoresTheUserAndOpensTheMainScreen() {
        LoginActivity activity = login("demo@example.com", "secret123");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(activity));
        DataManager dataManager = activity.getViewModel().getDataManager();
        // The logged-in mode is compared by its stored type value, and the email and Bearer token
        // are read back to show the sign-in was saved.
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER.getType(), dataManager.getCurrentUserLoggedInMode());
        assertEquals("demo@example.com", dataManager.getCurrentUserEmail());
        assertTrue(dataManager.getApiHeader().getProtectedApiHeader().getAccessToken().startsWith("Bearer "));
    }

    @Test
    public void loginShowsTheServerError() {
        // The server's message for a wrong password appears in a snackbar, and no screen is
        // started.
        LoginActivity activity = login("demo@example.com", "wrong");
        waitFor(() -> snackbar(activity) != null);
        assertEquals("Invalid email or password", snackbar(activity));
        assertNull(next(activity));
    }

    @Test
    public void loginLinksOpenRegisterForgotAndFacebook() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ActivityLoginBinding binding = activity.getViewDataBinding();
        binding.ibRegister.performClick();
        assertEquals(RegisterActivity.class.getName(), next(activity));
        // The forgot-password link is found by its visible text, and the first match is clicked.
        java.util.ArrayList<View> forgot = new java.util.ArrayList<>();
        binding.getRoot().findViewsWithText(forgot, "Forgot password?", View.FIND_VIEWS_WITH_TEXT);
        forgot.get(0).performClick();
        assertEquals(ForgotPassword.class.getName(), next(activity));
        // The Facebook button starts the SDK's FacebookActivity, whose result the next test feeds
        // back.
        binding.ibFbLogin.performClick();
        assertEquals(FacebookActivity.class.getName(), next(activity));
    }

    @Test
    public void facebookResultSignsInOnTheServerWithTypeFacebook() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.getViewDataBinding().ibFbLogin.performClick();
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        // the result FacebookActivity hands back after a successful sign-in
        Class<?> request = Class.forName("com.facebook.login.LoginClient$Request");
        // LoginClient.Request and Result's createTokenResult are not public, so both are reached
        // by reflection and made accessible. The parameter types must match the SDK's declarations
        // exactly, or the lookup throws.
        Constructor<?> newRequest = request.getDeclaredConstructor(LoginBehavior.class, Set.class,
                DefaultAudience.class, String.class, String.class, String.class);
        newRequest.setAccessible(true);
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request, AccessToken.class);
        tokenResult.setAccessible(true);
        Set<String> granted = Collections.singleton("public_profile");
        // The token's user id, fb-user-42, is expected to become the stored user name, with the
        // type set to facebook, after the server sign-in.
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-user-42",
                granted, null, null, null, null);
        Object result = tokenResult.invoke(null, newRequest.newInstance(LoginBehavior.NATIVE_WITH_FALLBACK,
                granted, DefaultAudience.FRIENDS, "rerequest", FacebookSdk.getApplicationId(), "auth"), token);
        // Delivering the result for the original request intent routes it through the activity's
        // result handling, and the extra is put under the key the SDK reads it from.
        shadowOf(activity).receiveResult(facebook, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) result));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(activity));
        assertEquals("facebook", activity.getViewModel().getDataManager().getType());
        assertEquals("fb-user-42", activity.getViewModel().getDataManager().getCurrentUserName());
    }

    /**
     * Fills all four registration fields and presses register. The activity is returned so the
     * caller can inspect field errors, snackbars or the next screen.
     */
    private RegisterActivity register(String name, String email, String password, String confirm) {
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        RegisterLayoutBinding binding = activity.getViewDataBinding();
        binding.etFullname.setText(name);
        binding.etEmail.setText(email);
        binding.etPassword.setText(password);
        binding.etConfirmPassword.setText(confirm);
        binding.btnRegister.performClick();
        return activity;
    }

    @Test
    public void registerFormChecks() {
        // An empty name, a mismatched confirmation and a malformed email each set an error on
        // their own field.
        assertEquals("Required", register("", "a@b.co", "p", "p").getViewDataBinding().etFullname.getError());
        assertEquals("Password does not match", register("A", "a@b.co", "p", "q").getViewDataBinding().etConfirmPassword.getError());
        assertEquals("Invalid email", register("A", "a-b.co", "p", "p").getViewDataBinding().etEmail.getError());
    }

    @Test
    public void registerWithoutNetworkShowsTheNoInternetScreen() {
        // With no active network info the app sees no connection, so register starts the
        // no-internet screen instead of calling the server.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        RegisterActivity activity = register("New", "offline@example.com", "pw123456", "pw123456");
        assertEquals(NoInternetConnection.class.getName(), next(activity));
        // The screen is built on its own, and the first child of its layout root is expected to
        // show the no_internet text.
        NoInternetConnection screen = Robolectric.setupActivity(NoInternetConnection.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.no_internet), ((TextView) root.getChildAt(0)).getText().toString());
    }

    @Test
    public void registerThenDuplicateIsRefused() {
        // The nanoTime suffix makes the address new on each run, so the first registration is not
        // already taken.
        String email = "reg" + System.nanoTime() + "@example.com";
        RegisterActivity first = register("New Viewer", email, "pw123456", "pw123456");
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next(first));
        // Success starts the login screen with a toast beginning "Email sent!". Registering the
        // same address again must show the server's already-taken message in a snackbar.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Email sent!"));
        RegisterActivity second = register("New Viewer", email, "pw123456", "pw123456");
        waitFor(() -> snackbar(second) != null);
        assertTrue(snackbar(second).contains("already been taken"));
    }

    @Test
    public void forgotPasswordSendsACodeThenChangesThePassword() {
        // A new account is registered first so that the reset targets an address the server knows.
        String email = "reset" + System.nanoTime() + "@example.com";
        RegisterActivity registered = register("Reset", email, "old12345", "old12345");
        waitFor(() -> shadowOf(registered).peekNextStartedActivity() != null);
        ForgotPassword activity = Robolectric.setupActivity(ForgotPassword.class);
        ActivityForgotBinding binding = activity.getViewDataBinding();
        binding.etEmail.setText(email);
        binding.btnServerLogin.performClick();
        // Sending the code reveals the change-password section and copies the email into its
        // confirm field.
        waitFor(() -> binding.llChangePassword.getVisibility() == View.VISIBLE);
        assertEquals(email, binding.etConfirmEmail.getText().toString());
        binding.etNewPassowrd.setText("new12345");
        binding.etConfirmNewPassword.setText("new12345");
        // Enters whichever of 111111 and 222222 differs from the server's last code for this
        // address: if the code is 111111, 222222 is typed. The first attempt is therefore always
        // wrong, so the invalid-code snackbar can be checked before the real code goes in.
        binding.etVerificationCode.setText("111111".equals(TestSupport.server().lastResetCode(email)) ? "222222" : "111111");
        binding.btnServerLogin.performClick();
        waitFor(() -> snackbar(activity) != null && snackbar(activity).equals("Invalid verification code"));
        binding.etVerificationCode.setText(TestSupport.server().lastResetCode(email));
        binding.btnServerLogin.performClick();
        // With the right code the password changes and the login screen is started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next(activity));
    }

    @Test
    public void forgotPasswordShowsTheEmailErrorOfAnUnknownAddress() {
        ForgotPassword activity = Robolectric.setupActivity(ForgotPassword.class);
        activity.getViewDataBinding().etEmail.setText("nobody@example.com");
        activity.getViewDataBinding().btnServerLogin.performClick();
        waitFor(() -> snackbar(activity) != null);
        // The expected text includes the surrounding double quotes that the snackbar shows around
        // the server's message.
        assertEquals("\"We can't find a user with that email address.\"", snackbar(activity));
    }
}
