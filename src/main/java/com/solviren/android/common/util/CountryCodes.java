/*
 * Two-letter country code constants for Canada, Great Britain and the United States.
 */
package com.solviren.android.common.util;

public class CountryCodes {

    public static final String CANADA = "CA";
    public static final String GREAT_BRITAIN = "GB";
    public static final String US = "US";
}
