/*
 * Answers questions about the running device's API level: getLevel reads the platform SDK integer,
 * isBefore compares it strictly with a requested level, and has and each named helper negate that
 * check for a fixed platform constant.
 */
package com.solviren.android.common.util;

import android.os.Build;

/**
 * Utility class for verifying API levels.
 */
public final class ApiUtil {

    /**
     * Private so the class, which has only static methods, is never instantiated.
     */
    private ApiUtil() {
    }

    public static int getLevel() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Negating the strict check makes the requested level inclusive: on API 26, has(26) is true
     * and has(27) is false.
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

    public static boolean hasLollipopMr1() {
        return has(Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    public static boolean hasMarshmallow() {
        return has(Build.VERSION_CODES.M);
    }

    public static boolean hasNougat() {
        return has(Build.VERSION_CODES.N);
    }

    public static boolean hasOreo() {
        return has(Build.VERSION_CODES.O);
    }

    /** Android 10 (API 29) or later. */
    public static boolean has10() {
        return has(Build.VERSION_CODES.Q);
    }

    /** Android 12 (API 31) or later. */
    public static boolean has12() {
        return has(Build.VERSION_CODES.S);
    }

    /** Android 13 (API 33) or later. */
    public static boolean has13() {
        return has(Build.VERSION_CODES.TIRAMISU);
    }

    /**
     * Strictly less than, so a device exactly at the requested level is not before it.
     */
    public static boolean isBefore(int level) {
        return getLevel() < level;
    }
    
}
