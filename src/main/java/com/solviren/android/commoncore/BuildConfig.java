package com.solviren.android.commoncore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.solviren.android.commoncore";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String LIBRARY_PACKAGE_NAME = "com.solviren.android.commoncore";
  public static final String BUILD_TIME = "2021-01-21T23:23Z";
  public static final String GIT_COMMIT_HASH = "daf9095";
}
