package com.solviren.android.common.util;

import android.os.Build;

/**
 * Utility class for verifying API levels.
 */
public final class ApiUtil {

    private ApiUtil() {
    }

    public static int getLevel() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * This is true when the running SDK level is at or above the given level. For example, on
     * level 19, has(19) is true and has(20) is false.
     */
    public static boolean has(int level) {
        return !isBefore(level);
    }

    public static boolean hasJellyBean() {
        return has(Build.VERSION_CODES.JELLY_BEAN);
    }

    public static boolean hasJellyBeanMr1() {
        return has(Build.VERSION_CODES.JELLY_BEAN_MR1);
    }

    public static boolean hasJellyBeanMr2() {
        return has(Build.VERSION_CODES.JELLY_BEAN_MR2);
    }

    public static boolean hasKitKat() {
        return has(Build.VERSION_CODES.KITKAT);
    }

    /**
     * This is a strict comparison, so the device's own level does not count as "before".
     */
    public static boolean isBefore(int level) {
        return getLevel() < level;
    }
    
}
