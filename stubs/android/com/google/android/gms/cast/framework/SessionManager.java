/*
 * Small stand-in for the Google Cast framework class of the same name, written for this project
 * because the library is not available here. It holds only what the app calls.
 */
package com.google.android.gms.cast.framework;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the current session. There is no device and no session until {@link #startSession}
 * is called, as picking a device in the cast dialog would do. Listeners are called synchronously.
 */
public class SessionManager {

    private final List<SessionManagerListener<Session>> listeners = new CopyOnWriteArrayList<>();
    private CastSession currentSession;
    private boolean deviceSeen;
    private int sessionCount;

    SessionManager() {
    }

    public Session getCurrentSession() {
        return currentSession;
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    public void addSessionManagerListener(SessionManagerListener<Session> listener) {
        listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener<Session> listener) {
        listeners.remove(listener);
    }

    /**
     * Connects to a device: ends any current session, then makes a new one the current session
     * and tells onSessionStarting (not yet connected) and onSessionStarted (connected).
     * The intent is not read.
     */
    public CastSession startSession(Intent intent) {
        endCurrentSession(true);
        CastSession session = new CastSession();
        deviceSeen = true;
        currentSession = session;
        for (SessionManagerListener<Session> listener : listeners) {
            listener.onSessionStarting(session);
        }
        session.setState(Session.CONNECTED);
        String sessionId = "session-" + (++sessionCount);
        for (SessionManagerListener<Session> listener : listeners) {
            listener.onSessionStarted(session, sessionId);
        }
        return session;
    }

    /**
     * Ends the current session, if any: tells onSessionEnding while the session is disconnecting
     * (still current, no longer connected), disconnects it, clears the current session, then
     * tells onSessionEnded.
     */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        session.setState(Session.DISCONNECTING);
        for (SessionManagerListener<Session> listener : listeners) {
            listener.onSessionEnding(session);
        }
        session.setState(Session.DISCONNECTED);
        if (currentSession == session) {
            currentSession = null;
        }
        for (SessionManagerListener<Session> listener : listeners) {
            listener.onSessionEnded(session, 0);
        }
    }

    int getCastState() {
        if (currentSession == null) {
            return deviceSeen ? CastState.NOT_CONNECTED : CastState.NO_DEVICES_AVAILABLE;
        }
        return currentSession.getState() == Session.CONNECTED ? CastState.CONNECTED
                : currentSession.getState() == Session.CONNECTING ? CastState.CONNECTING
                : CastState.NOT_CONNECTED;
    }
}
