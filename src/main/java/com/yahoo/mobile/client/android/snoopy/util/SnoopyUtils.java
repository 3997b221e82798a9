/*
 * Helper routines for Snoopy: reading the current process name from procfs, turning a property map
 * into PageParams or into a map of strings, and logging runtime exceptions at a level chosen by
 * environment. Every method is static and shares no state.
 */
package com.yahoo.mobile.client.android.snoopy.util;

import com.yahoo.mobile.client.android.snoopy.YSNSnoopy;
import com.yahoo.mobile.client.share.logging.Log;
import com.yahoo.uda.yi13n.PageParams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility functions for NPY.
 */
@Deprecated
public class SnoopyUtils {
	/**
	 * Retrieve a process' cmdline from /proc/$pid/cmdline.
	 */
	public static String getProcessCmdline() {
	    // The reader is opened in its own try so that a missing proc entry, or an unsupported
	    // charset name (an IOException), returns null before any reading starts.
	    BufferedReader cmdlineReader = null;
	    try {
			cmdlineReader = new BufferedReader(
					new InputStreamReader(
							new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
							"iso-8859-1"));
	    } catch (FileNotFoundException e) {
			return null;
	    } catch (IOException e) {
			return null;
		}
	    int c;
	    StringBuilder cmdlineSb = null;
	    try {
			cmdlineSb = new StringBuilder();
			// Reading stops at the first NUL byte as well as at end of stream, and cmdline
			// separates arguments with NUL, so only the first argument is kept, e.g.
			// "com.example.app\0--x" yields "com.example.app".
			while ((c = cmdlineReader.read()) > 0) {
				cmdlineSb.append((char) c);
			}
		} catch (IOException e) {
			// keep what was read so far
		} finally {
			// Closing in finally releases the file even after a failed read; a close error is
			// dropped because the text is already gathered.
			try {
				cmdlineReader.close();
			} catch (IOException e) {
				// ignore
			}
		}
	    String cmdline = null;
	    if (cmdlineSb != null) {
	    	cmdline = cmdlineSb.toString();
	    }
	    return cmdline;
	}
	
	/**
	 * Convert a Map<String, Object> to {@link PageParams}.
	 * @param params Properties.
	 * @return {@link PageParams} instance.
	 */
	public static PageParams toPageParams(Map<String, Object> params) {
		if (params == null) {
			return null;
		}
		
		PageParams convertedParams = new PageParams();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			convertedParams.setValue(entry.getKey(), entry.getValue());
		}
		return convertedParams;
	}
	
	/**
	 * Logs an exception based on existing Snoopy environment.
	 * @param ex Exception.
	 * @param env Snoopy environment.
	 */
	
	public static void logException(RuntimeException ex, YSNSnoopy.YSNEnvironment env) {
		// The DEVELOPMENT environment logs at debug level; any other value, null included, logs as
		// a warning.
		if (env == YSNSnoopy.YSNEnvironment.DEVELOPMENT) {
			Log.d("$NPYUtils", ex.getMessage(), ex);
		} else {
			Log.w("$NPYUtils", ex.getMessage(), ex);
		}
	}

	public static Map<String, String> toStringMap(Map<String, Object> properties) {
		if (properties == null) {
			return null;
		}
		
		Map<String, String> stringWrapper = new HashMap<String, String>();
		for (Map.Entry<String, Object> entry : properties.entrySet()) {
			// Null values stay null entries instead of becoming the text "null", which
			// String.valueOf would give.
			if (entry.getValue() != null) {
				stringWrapper.put(entry.getKey(), String.valueOf(entry.getValue()));
			} else {
				stringWrapper.put(entry.getKey(), null);
			}
		}
		return stringWrapper;
	}
}
