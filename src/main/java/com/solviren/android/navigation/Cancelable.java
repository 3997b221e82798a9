/*
 * Handle for canceling an operation and asking whether it was canceled.
 */
package com.solviren.android.navigation;

public interface Cancelable {

    void cancel();

    boolean wasCanceled();
}
