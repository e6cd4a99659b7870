/*
 * Small stand-in for the Google Cast framework class of the same name, written for this project
 * because the library is not available here. It holds only what the app calls.
 */
package com.google.android.gms.cast.framework;

/** A session with a cast device. It connects and disconnects through its {@link SessionManager}. */
public abstract class Session {

    static final int CONNECTING = 0;
    static final int CONNECTED = 1;
    static final int DISCONNECTING = 2;
    static final int DISCONNECTED = 3;

    private int state = CONNECTING;

    public boolean isConnected() {
        return state == CONNECTED;
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }
}
