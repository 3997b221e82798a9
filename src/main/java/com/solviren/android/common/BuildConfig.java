package com.solviren.android.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID = "com.solviren.android.common";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    // Fields from build type: release
    public static final boolean DEBUG = false;
    public static final String GIT_COMMIT_HASH = "43c6a750";
    public static final String BUILD_TIME = "2022-06-15T05:18Z";

    public static final String LIBRARY_PACKAGE_NAME = "com.solviren.android.common";
}
