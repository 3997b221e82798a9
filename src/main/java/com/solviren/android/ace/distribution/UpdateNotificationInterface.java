/*
 * Contract for checking for updates from an activity and later unregistering the implementation's
 * managers.
 */
package com.solviren.android.ace.distribution;

import android.app.Activity;

public interface UpdateNotificationInterface {

    public void checkForUpdates(Activity activity);

    public void unregisterManagers();
}
