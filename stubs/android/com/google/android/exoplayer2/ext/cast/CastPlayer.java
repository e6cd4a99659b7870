/*
 * Small stand-in for the ExoPlayer 2 cast extension class of the same name, written for this
 * project because the library is not available here. It holds only what the app calls.
 */
package com.google.android.exoplayer2.ext.cast;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Sends media to the current cast session, and tells its {@link SessionAvailabilityListener} when
 * a session starts or resumes (available) and when it ends (unavailable).
 */
public final class CastPlayer {

    public interface SessionAvailabilityListener {
        void onCastSessionAvailable();

        void onCastSessionUnavailable();
    }

    private final CastContext castContext;
    private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(CastContext castContext) {
        this.castContext = castContext;
        castContext.getSessionManager().addSessionManagerListener(new SessionWatcher());
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    /**
     * Hands the item's media to the current cast session, which records it. The position is not
     * used (live channels start at the live edge). Returns false when no session is connected.
     */
    public boolean loadItem(MediaQueueItem item, long positionMs) {
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        return session != null && session.load(item.getMedia());
    }

    private void setAvailable(boolean available) {
        if (sessionAvailabilityListener == null) {
            return;
        }
        if (available) {
            sessionAvailabilityListener.onCastSessionAvailable();
        } else {
            sessionAvailabilityListener.onCastSessionUnavailable();
        }
    }

    private final class SessionWatcher implements SessionManagerListener<Session> {
        @Override
        public void onSessionStarting(Session session) {
        }

        @Override
        public void onSessionStarted(Session session, String sessionId) {
            setAvailable(true);
        }

        @Override
        public void onSessionStartFailed(Session session, int error) {
        }

        @Override
        public void onSessionEnding(Session session) {
        }

        @Override
        public void onSessionEnded(Session session, int error) {
            setAvailable(false);
        }

        @Override
        public void onSessionResuming(Session session, String sessionId) {
        }

        @Override
        public void onSessionResumed(Session session, boolean wasSuspended) {
            setAvailable(true);
        }

        @Override
        public void onSessionResumeFailed(Session session, int error) {
        }

        @Override
        public void onSessionSuspended(Session session, int reason) {
        }
    }
}
