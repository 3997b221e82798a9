package com.yahoo.mobile.client.android.snoopy.util;

import android.os.Build;

/**
 * Utility class to determine the Android SDK level.
 */
@Deprecated
public class CompatibilityUtil {
	/**
	 * Get the SDK version running on this device.
	 * @return SDK version (Build.VERSION.SDK_INT value).
	 */
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
	
	/**
	 * True on Honeycomb (API level 11) or any later SDK level.
	 */
	public static boolean isHoneycombOrLater() {
		return getSdkVersion() >= android.os.Build.VERSION_CODES.HONEYCOMB;
	}
}
