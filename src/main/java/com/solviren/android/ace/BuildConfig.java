package com.solviren.android.ace;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.solviren.android.ace";
    public static final String BUILD_TIME = "2022-06-15T05:18Z";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "mq";
    public static final String GIT_COMMIT_HASH = "4ced48e5b";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.0.0";
}
