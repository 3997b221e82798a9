package com.solviren.android.common.view.dialog;

/**
 * Default cancel operation performed by the loading dialog.
 */
final class DefaultCancelListener implements LoadingDialog$CancelListener {
    /**
     * Does nothing, so a back press just cancels the dialog.
     */
    @Override
    public void onCanceled() {
        // nop
    }
}
