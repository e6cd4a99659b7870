/*
 * Small stand-in for the Google Cast framework class of the same name, written for this project
 * because the library is not available here. It holds only what the app calls.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

/**
 * The entry point to casting: one instance per process (per Application object, so each
 * Robolectric test, which gets a new Application, starts without devices or sessions).
 */
public class CastContext {

    private static CastContext sharedInstance;

    private final Context applicationContext;
    private final SessionManager sessionManager = new SessionManager();

    private CastContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sharedInstance == null || sharedInstance.applicationContext != app) {
            sharedInstance = new CastContext(app);
        }
        return sharedInstance;
    }

    /** One of the {@link CastState} constants. */
    public int getCastState() {
        return sessionManager.getCastState();
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
