/*
 * Receives the active location update alarm broadcast and forwards it, stamped with the current
 * elapsed realtime, to the LocationTrackingManager singleton. It also builds the PendingIntent
 * such an alarm fires, and both getters build the same intent, so they refer to one PendingIntent.
 */
package com.solviren.tracking.core.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.solviren.tracking.core.LocationTrackingManager;

/**
 * A {@link android.content.BroadcastReceiver} that notifies the {@link com.solviren.tracking.core.LocationTrackingManager}
 * when the active location update alarm is triggered.
 */
public class ActiveLocationUpdateAlarmReceiver extends BroadcastReceiver {

    private static final String BASE_LOCATION_UPDATE_INTENT_ACTION = "com.solviren.tracking.intent.action.REQUEST_ACTIVE_LOCATION_UPDATE";
    private static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public void onReceive(Context callingContext, Intent intent) {
        // elapsedRealtime counts milliseconds since boot, including deep sleep, and is unaffected
        // by wall-clock changes.
        LocationTrackingManager.getInstance().handleActiveLocationUpdateAlarm(SystemClock.elapsedRealtime());
    }

    public static PendingIntent getPendingIntent(Context context) {
        return buildPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getExistingPendingIntent(Context context) {
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so a caller can test
        // for or cancel an alarm without creating one.
        return buildPendingIntent(context, PendingIntent.FLAG_NO_CREATE);
    }

    private static PendingIntent buildPendingIntent(Context context, int flags) {
        return PendingIntent.getBroadcast(context, DEFAULT_REQUEST_CODE, new
                Intent(BASE_LOCATION_UPDATE_INTENT_ACTION).addCategory(context.getPackageName()), flags);
    }
}
