package com.solviren.android.common.view.dialog;

/**
 * Callback for native back operation.
 */
public interface LoadingDialog$CancelListener {
    /**
     * Called when back is released on a shown loading dialog, before it closes.
     */
    void onCanceled();
}
