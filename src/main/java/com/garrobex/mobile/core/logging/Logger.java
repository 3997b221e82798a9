package com.garrobex.mobile.core.logging;

import android.util.Log;

/**
 * android.util.Log based logging class.
 */
public class Logger{

	/**
	 * Shared tag for every message from this class. It stays "Logger" until init is called.
	 */
	public static String TAG = "Logger";
	/**
	 * All three flags start off, so nothing is logged until enableLogging(true) or a direct
	 * assignment.
	 */
	public static boolean V = false;
	public static boolean D = false;
    public static boolean E = false;

	public static void init(String tag) {
        TAG = tag;
    }

    /**
     * Switches verbose, debug and error output together. Callers can still set V, D or E one at a
     * time.
     */
    public static void enableLogging(boolean enable) {
        V = enable;
        D = enable;
        E = enable;
    }

	/**
	 * Verbose output with component prefix
	 */
	public static void v(String component, String msg) {
		// Example: component "Metrics" and msg "x" give "[Metrics] - x".
		if (V) Log.v(TAG, "["+component+"] - "+msg);
	}

	/**
	 * Verbose output with class tag
	 */
	public static void v(String msg) {
		if (V) Log.v(TAG, msg);
	}

	/**
	 * Debug output with component prefix
	 */
	public static void d(String component, String msg, Throwable tr) {
		if (D) Log.d(TAG, "["+component+"] - "+msg, tr);
	}

	/**
	 * Debug output with component prefix
	 */
	public static void d(String component, String msg) {
		if (D) Log.d(TAG, "["+component+"] - "+msg);
	}

	/**
	 * Debug output with class tag
	 */
	public static void d(String msg) {
		if (D) Log.d(TAG, msg);
	}

	/**
	 * Error output with component prefix
	 */
	public static void e(String component, String msg, Throwable tr) {
		if (E) Log.e(TAG, "["+component+"] - "+msg, tr);
	}

	/**
	 * Error output with component prefix
	 */
	public static void e(String component, String msg) {
		if (E) Log.e(TAG, "["+component+"] - "+msg);
	}

    /**
     * Error output with class tag
     */
    public static void e(String msg) {
        if (E) Log.e(TAG, msg);
    }
}
