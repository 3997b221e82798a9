/*
 * Holds shared preference keys, default values and one unit conversion factor as static constants,
 * with no state or behaviour of its own.
 */
package com.solviren.android.common.config;

public class PlatformConstants {
    public static final String LOCALE_KEY = "GENERAL_LOCALE";
    public static final String UNITS_KEY = "GENERAL_SETTINGS_UNITS";
    public static final String LOCALE_DEFAULT = "en_US";
    public static final String UNITS_DEFAULT = "m";
    public static final String SETTINGS_NAME = "mq.platform.settings";
    public final static String CLIENT_ID_KEY = "mq.client.id";
    public final static String PERSISTENT_UNIQUE_ID_KEY = "mq.persistent.unique.id";
    public final static String UNIQUE_ID_KEY = "mq.unique.id";
    /**
     * Multiply a meter value by this to get yards, e.g. 100 m times 1.0936 gives 109.36 yd.
     */
    public static final double UNITS_METERS_TO_YARDS = 1.093600 ;

    public static final String MIDDLEWARE_BASE_URL = "MIDDLEWARE_BASE_URL";
    public static final String MIDDLEWARE_LOG_PATH = "MIDDLEWARE_LOG_PATH";
    public static final String LOG_CRASH_TO_SERVER =  "LOG_CRASH_TO_SERVER";
}
