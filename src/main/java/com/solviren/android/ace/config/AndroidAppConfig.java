package com.solviren.android.ace.config;

/**
 * Application configuration parameters that remain constant for the lifetime of an installed app. Most of
 * these are android-specific things.
 * <p>
 * See {@link AceConfiguration}
 */
public interface AndroidAppConfig {

    /**
     * @return the version code of the current app
     */
    int getAppVersionCode();

    /**
     * @return the version name of the current app
     */
    String getAppVersionName();

    /**
     * @return the package name of the current app
     */
    String getPackageName();
}
