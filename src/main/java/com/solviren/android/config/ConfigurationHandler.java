/*
 * Callback that ConfigurationLoader calls from its worker thread after a load finishes.
 */
package com.solviren.android.config;

public interface ConfigurationHandler {
	
	/**
	 * Called once per load, so twice per start when remote configuration is enabled.
	 */
	public void configurationLoaded();
	
}
