/*
 * Callbacks through which SplashViewModel picks the first screen or reports a failure.
 */
package com.caltelin.ott.ui.splash;

public interface SplashNavigator {


    void openMainActivity();

    void openLoginActivity();
    void handleError(Throwable throwable);
}
