package com.solviren.android.common.view.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Handles callbacks when the back button is pushed while the loading fragment is active.
 */
class BackKeyListener implements DialogInterface.OnKeyListener {

    final LoadingDialog loadingDialog;

    BackKeyListener(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        // Acts once per press: only on release, and not for key events the system cancelled.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP && !keyEvent.isCanceled()) {
            loadingDialog.mListener.onCanceled();
        }
        // False leaves the event unconsumed so the dialog still handles back as usual.
        return false;
    }

}
