/*
 * Holds three int priority levels for eggos, numbered 4 to 6.
 */
package com.solviren.android.ace.eggo;

/**
 * Enumeration of eggo priorities.
 */
public class EggoPriorityValues {

    public static final int LOCATION_ERROR = 4;

    public static final int DEFAULT = 5;

    public static final int ERROR = 6;

}
