package com.caltelin.ott.ui.login;

/**
 * Callbacks the view model uses to drive the sign-in screen.
 */
public interface LoginNavigator {

    void handleError(Throwable throwable);

    void login();

    void fbLogin();

    void openMainActivity();

    void openRegisterActivity();

    void openForgotPassword();
}
