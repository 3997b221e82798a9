package com.solviren.tracking;

import android.os.Build;

/**
 * Utility class for checking attributes related to the version of the Android SDK in use
 * at runtime.
 *
 */
public class SdkUtil {

    /**
     * Determine whether the device's installed Android SDK matches at least the supplied level.
     *
     * @param sdkLevel the minimum API level to test for; must be one of the constants
     *                 defined in the {@link android.os.Build.VERSION_CODES} class.
     * @return true if the specified SDK level is equal to or less than the installed SDK
     * level of the device, otherwise false.
     */
    public static boolean hasMinimumSdkLevel(int sdkLevel) {
        // For example, a device at API 21 asked about KITKAT (19) returns true. Equal levels also
        // return true.
        return Build.VERSION.SDK_INT >= sdkLevel;
    }
}
