package com.solviren.android.traffic.config;

/**
 * Provides traffic configuration
 */
public interface ConfigProvider {

    /**
     * Returns base traffic Url
     */
    String getTrafficUrl();

    /**
     * Returns the api key
     */
    String getApiKey();
}
