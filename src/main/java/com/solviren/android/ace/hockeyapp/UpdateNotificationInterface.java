/*
 * Contract to check for updates from an Activity and unregister managers.
 */
package com.solviren.android.ace.hockeyapp;

import android.app.Activity;

public interface UpdateNotificationInterface {

    void checkForUpdates(Activity activity);

    void unregisterManagers();
}
