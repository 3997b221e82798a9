package com.solviren.android.ace.address;

/** provide common country codes */
public class CountryCodes {

    /** USA country code - note all country codes are upper case */
    public static final String US = "US";

    /** CAN country code */
    public static final String CANADA = "CA";

    /** GBR country code */
    public static final String GREAT_BRITAIN = "GB";

}
