/*
 * Shows an indeterminate spinner dialog with a message, built in onCreateDialog as a
 * ProgressDialog that touches outside it cannot dismiss. A back key release is reported to the
 * cancel listener through BackKeyListener, which never consumes the key, so normal back handling
 * still runs. The message can be set before or after the dialog exists: setMessage stores it and
 * applies it at once only when mDialog has been built, and onCreateDialog applies the stored value
 * otherwise.
 */
package com.solviren.android.ace.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

public class LoadingDialog extends AceDialog {

    /**
     * Does nothing; setCancelListener puts it in place of a null listener, so the back key handler
     * can call mListener without a null check.
     */
    public static CancelListener DEFAULT_LISTENER = new CancelListener() {

        @Override
        public final void onCanceled() {
        }
    };

    private ProgressDialog mDialog;
    private String mMessage;
    CancelListener mListener = DEFAULT_LISTENER;

    static class BackKeyListener implements DialogInterface.OnKeyListener {
        private final LoadingDialog dialog;

        BackKeyListener(LoadingDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public boolean onKey(DialogInterface di, int i, KeyEvent keyEvent) {
            // Fires only on the key release that was not canceled, so one back press reports once
            // rather than on both the down and the up event.
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP &&
                    !keyEvent.isCanceled()) {
                dialog.mListener.onCanceled();
            }

            return false;
        }
    }

    private void setDialogMessage() {
        // With no message set, a fixed default string is shown.
        mDialog.setMessage(mMessage == null ? getString(2131165387) : mMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new ProgressDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
        setDialogMessage();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setIndeterminate(true);
        mDialog.setIndeterminateDrawable(getResources().getDrawable(2130837751));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnKeyListener(new BackKeyListener(LoadingDialog.this));

        if (mInitializedListener != null) {
            mInitializedListener.initialized();
        }

        return mDialog;
    }

    public LoadingDialog setCancelListener(CancelListener listener) {
        mListener = listener == null ? DEFAULT_LISTENER : listener;
        return this;
    }

    public LoadingDialog setMessage(String message) {
        mMessage = message;

        if (mDialog != null) {
            setDialogMessage();
        }

        return this;
    }


    public interface CancelListener {
        void onCanceled();
    }
}
