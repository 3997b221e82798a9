package com.solviren.android.ace.util;

/**
 * Listens for the result of requesting external storage permission.
 */
public interface ExternalStoragePermissionListener {
    /**
     * Called when the user grants external storage permission.
     */
    void onGranted();

    void onDenied();
}
