/*
 * Holds an enabled flag, false by default, and a refresh interval of 14,400,000 milliseconds, both
 * readable only through getters.
 */
package com.garrobex.adtechhelper;

public class AOLAdConfiguration {
	
	private boolean enabled = false;
	private long refreshIntervalMillis = 4 * 60 * 60 * 1000; // four hours by default
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public long getRefreshIntervalMillis() {
		return refreshIntervalMillis;
	}

}
