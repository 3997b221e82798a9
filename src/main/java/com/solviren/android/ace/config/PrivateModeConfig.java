package com.solviren.android.ace.config;

/**
 * Privacy flags that decide which trackers and reporting are active.
 */
public interface PrivateModeConfig {
    /**
     * @return true if this client has been configured to allow sharing information such as analytics.
     */
    boolean analyticsAllowed();

    /**
     * @return true if current configuration is set to report crashes to the crash reporting service in place.
     */
    boolean crashReportingAllowed();

    /**
     * @return true if the current desired overall configuration is for private mode to be enabled.
     * Private mode means that the user has requested more control over app-specific
     * sharing and export of information.
     */
    boolean inPrivateMode();
}
