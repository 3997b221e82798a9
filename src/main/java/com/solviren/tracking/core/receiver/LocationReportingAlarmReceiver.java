/*
 * Receives the location reporting alarm broadcast and hands it to the LocationTrackingManager
 * singleton, and builds the PendingIntent for that alarm from a fixed action, the app's package
 * name as category and request code 0.
 */
package com.solviren.tracking.core.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solviren.tracking.core.LocationTrackingManager;

/**
 * A {@link android.content.BroadcastReceiver} that notifies the {@link LocationTrackingManager}
 * when the location update alarm is triggered.
 */
public class LocationReportingAlarmReceiver extends BroadcastReceiver {

    private static final String BASE_REPORT_INTENT_ACTION = "com.solviren.tracking.intent.action.REPORT_LOCATIONS";
    private static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public void onReceive(Context callingContext, Intent intent) {
        LocationTrackingManager.getInstance().handleLocationReportingAlarm();
    }

    public static PendingIntent getPendingIntent(Context context) {
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent, replacing its extras, or creates it
        // if none exists.
        return buildPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getExistingPendingIntent(Context context) {
        return buildPendingIntent(context, PendingIntent.FLAG_NO_CREATE);
    }

    private static PendingIntent buildPendingIntent(Context context, int flags) {
        // Action, category and request code must stay the same for both getters; changing any of
        // them makes getExistingPendingIntent miss a PendingIntent made earlier by
        // getPendingIntent.
        return PendingIntent.getBroadcast(context, DEFAULT_REQUEST_CODE,
                new Intent(BASE_REPORT_INTENT_ACTION).addCategory(context.getPackageName()),
                flags);
    }
}
