package com.solviren.android.ace.distribution;

import android.app.Activity;

/**
 * An update notification implementation that does nothing.
 */
public class UpdateNotificationManager implements UpdateNotificationInterface {

    /**
     * Does nothing, so callers may call it on any Activity with no effect.
     */
    @Override
    public void checkForUpdates(Activity activity) { }

    @Override
    public void unregisterManagers() { }
}
