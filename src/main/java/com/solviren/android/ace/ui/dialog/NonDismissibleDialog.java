package com.solviren.android.ace.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;

public class NonDismissibleDialog extends TaggedDialog {

    private DialogHelper.NonDismissableDialogListener mListener;

    NonDismissibleDialog(Context context) {
        super(context);
        // Uses super to skip any override, so back presses and outside touches never cancel this
        // dialog.
        super.setCancelable(false);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Detect if the back button was pressed and pass it to the listener.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
            if (mListener != null) {
                mListener.onBackButtonPressed(keyCode, event);
            }

            // No further processing is needed, intercept this event.
            return true;
        }

        return false;
    }

    /**
     * Package-private; DialogHelper sets this before show, and it may stay null.
     */
    void setBackPressedListener(DialogHelper.NonDismissableDialogListener hackListener) {
        mListener = hackListener;
    }
}
