/*
 * Converts milliseconds to fractional seconds by float division; for example, 1500 gives 1.5f.
 */
package com.solviren.android.common.util;

public class TimeConversionUtil {
    public static final float ONE_SECOND_MILLIS = 1000F;

    public static float millisToSeconds(long millis) {
        return millis / ONE_SECOND_MILLIS;
    }
}
