/*
 * Static helpers that get the system AlarmManager and schedule a one-shot alarm, choosing exact or
 * plain scheduling by API level.
 */
package com.solviren.tracking;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Class used to assist with the management of system {@code AlarmManager}s.
 *
 */
public class AlarmManagementUtil {

  private AlarmManagementUtil() {}

  public static void setAlarm(Context context, int alarmType, long triggerAtMillis,
      PendingIntent operation) {
    // From KitKat on, set may batch alarms and deliver them late, so setExact keeps the requested
    // trigger time.
    if (SdkUtil.hasMinimumSdkLevel(Build.VERSION_CODES.KITKAT)) {
      getAlarmManager(context).setExact(alarmType, triggerAtMillis, operation);
    } else {
      getAlarmManager(context).set(alarmType, triggerAtMillis, operation);
    }
  }

  public static AlarmManager getAlarmManager(Context context) {
    return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
  }
}
