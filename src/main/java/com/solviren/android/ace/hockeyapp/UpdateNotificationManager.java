package com.solviren.android.ace.hockeyapp;

import android.app.Activity;

/**
 * Both methods do nothing, so no update checks run and no state is kept.
 */
public class UpdateNotificationManager implements UpdateNotificationInterface {

    @Override
    public void checkForUpdates(Activity activity) {
        // Nothing to do here
    }

    @Override
    public void unregisterManagers() {
        // Nothing to do here
    }
}
