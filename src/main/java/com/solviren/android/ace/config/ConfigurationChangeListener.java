package com.solviren.android.ace.config;

/**
 * Interface used for implementing listeners for the ace configuration.
 *
 */
public interface ConfigurationChangeListener {
    /**
     * configKey names the setting that changed.
     */
    void onConfigurationChange(String configKey);
}
