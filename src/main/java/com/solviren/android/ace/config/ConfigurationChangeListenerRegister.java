package com.solviren.android.ace.config;

/**
 * Interface used for registering and unregistering listeners for configuration changes in the ACE app.
 *
 */
public interface ConfigurationChangeListenerRegister {
    /**
     * Adds and removes listeners that are told of configuration changes.
     */
    void registerConfigurationChangeListener(ConfigurationChangeListener configurationChangeListener);

    void unRegisterConfigurationChangeListener(ConfigurationChangeListener configurationChangeListener);

    void removeAllConfigurationChangeListeners();
}
