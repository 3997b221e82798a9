/*
 * Getter and setter pairs for four developer switches: dev mode, map info, logging and spoken
 * maneuvers.
 */
package com.solviren.android.ace.config;

public interface DevModeConfig {
    boolean isDevModeEnabled();

    void setDevModeEnabled(boolean devModeEnabled);

    boolean isDevMapInfoEnabled();

    void setDevMapInfoEnabled(boolean devMapInfoEnabled);

    boolean isDevLoggingEnabled();

    void setDevLoggingEnabled(boolean devLoggingEnabled);

    boolean isMqSpokenManeuversEnabled();

    void setMqSpokenManeuversEnabled(boolean mqSpokenManeuversEnabled);

}
