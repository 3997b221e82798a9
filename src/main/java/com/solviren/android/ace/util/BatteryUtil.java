/*
 * Reads battery level and charging state from the battery-changed broadcast and decides whether
 * the battery is OK, meaning at least 15 percent or charging. Each query re-reads the broadcast,
 * so isBatteryOk may read it twice.
 */
package com.solviren.android.ace.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.util.ParamUtil;

public class BatteryUtil {

    private static final int LOWEST_OK_BATTERY_LEVEL = 15;

    private BatteryUtil() {
    }

    /**
     * @return a rounded battery percentage (0-100), or 0 if unknown.
     */
    public static int getBatteryPercentage(Context context) {
        ParamUtil.validateParamNotNull(context);

        // Battery status is a sticky broadcast; registering without a receiver returns the current value.
        Intent batteryStatus = getBatteryStatus(context);
        // Missing extras default to -1, so they fall into the unknown case below.
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // An unknown level or a zero scale returns 0 instead of dividing by zero.
        if ( level < 0 || scale <= 0 ) {
            return 0;
        }
        // Scales to a percentage before rounding: level 57 on a scale of 200 gives 28.5, which
        // rounds to 29.
        float percentage = level * 100F / scale;
        return Math.round(percentage);
    }

    private static Intent getBatteryStatus(Context context) {
        return DeprecationUtil.registerSystemBroadcastReceiver(context, null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static boolean isBatteryAtOrAbove(int batteryOkPercentage, Context context) {
        // The threshold must be a percentage from 0 to 100.
        ParamUtil.validateParamTrue(batteryOkPercentage >= 0 && batteryOkPercentage <= 100);
        return getBatteryPercentage(context) >= batteryOkPercentage;
    }

    public static boolean isBatteryLow(Context context) {
        return !isBatteryOk(context);
    }

    public static boolean isBatteryOk(Context context) {
        ParamUtil.validateParamNotNull(context);
        // An unknown level reads as 0, so it counts as OK only while charging.
        return (isBatteryAtOrAbove(LOWEST_OK_BATTERY_LEVEL, context) || isCharging(context));
    }

    /**
     * @return true if the battery is currently charging.
     */
    public static boolean isCharging(Context context) {
        ParamUtil.validateParamNotNull(context);

        Intent batteryStatus = getBatteryStatus(context);
        // Only BATTERY_STATUS_CHARGING counts; full, discharging or missing status gives false.
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING;
    }
}
