package com.solviren.android.ace;

/**
 * Permission name strings prefixed with this app's package, so they do not clash with other apps'
 * permissions.
 */
public final class Manifest {
  public static final class permission {
    /** Permission to receive remote push notifications on C2DM. */
    public static final String C2D_MESSAGE = "com.solviren.android.ace.permission.C2D_MESSAGE";
    /** Permission to Receive Android Device Messaging (ADM). */
    public static final String RECEIVE_ADM_MESSAGE = "com.solviren.android.ace.permission.RECEIVE_ADM_MESSAGE";
  }
}
