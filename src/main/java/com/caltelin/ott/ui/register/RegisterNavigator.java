/*
 * Callbacks through which RegisterViewModel drives the registration screen.
 */
package com.caltelin.ott.ui.register;

public interface RegisterNavigator {

    void openLoginActivity();

    void register();

    void userRegistered();

    void handleError(Throwable throwable);
}
