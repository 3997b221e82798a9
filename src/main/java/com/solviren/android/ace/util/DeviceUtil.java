/*
 * Tells whether the device model, read from Build.MODEL and logged, equals one fixed model name,
 * ignoring case.
 */
package com.solviren.android.ace.util;

import android.os.Build;
import android.util.Log;

public class DeviceUtil {

    private static final String LOG_TAG = "mq.ace.util.deviceutil";


    public static boolean isKindleFire() {
        String phoneModel = Build.MODEL;
        Log.d(LOG_TAG, "Phone model: " + phoneModel);
        return "Kindle Fire".equalsIgnoreCase(phoneModel);
    }
}
