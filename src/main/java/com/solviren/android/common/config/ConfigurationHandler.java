/*
 * Declares a single no-argument callback, configurationLoaded, for implementers to handle.
 */
package com.solviren.android.common.config;

public interface ConfigurationHandler {
    public abstract void configurationLoaded();
}
