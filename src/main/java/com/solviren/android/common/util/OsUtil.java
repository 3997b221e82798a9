/*
 * Identifies the device maker by comparing Build.MANUFACTURER to fixed strings with exact,
 * case-sensitive equality.
 */
package com.solviren.android.common.util;

import android.os.Build;

public final class OsUtil {
    private static final String AMAZON_MANUFACTURER = "Amazon";

    private OsUtil() {
    }

    public static boolean isFireOs() {
        return AMAZON_MANUFACTURER.equals(Build.MANUFACTURER);
    }

    public static boolean isSamsung() {
        return Build.MANUFACTURER.equals("samsung");
    }
}
