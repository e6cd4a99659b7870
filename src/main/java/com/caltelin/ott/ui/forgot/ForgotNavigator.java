/*
 * Callbacks through which the view model reports request results back to the screen.
 */
package com.caltelin.ott.ui.forgot;

public interface ForgotNavigator {

    void handleError(Throwable throwable);

    void changePassword();

    void openloginActivity();

    void emailSendSuccessFully();
}
