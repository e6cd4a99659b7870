/*
 * Small stand-in for the Google Cast framework class of the same name, written for this project
 * because the library is not available here. It holds only what the app calls.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

/** Makes a menu item the cast button. There is no device picker: a tap picks the stand-in device. */
public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    /**
     * A tap on the item starts a session when none is connected, and ends it (stop casting) when
     * one is.
     */
    public static MenuItem setUpMediaRouteButton(final Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                SessionManager sessionManager = CastContext.getSharedInstance(context).getSessionManager();
                if (sessionManager.getCastState() == CastState.CONNECTED) {
                    sessionManager.endCurrentSession(true);
                } else {
                    sessionManager.startSession(null);
                }
                return true;
            }
        });
        return item;
    }
}
