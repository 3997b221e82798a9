package com.solviren.android.common.view.dialog;

import com.solviren.android.common.R;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.solviren.android.commoncore.log.L;

/**
 * Full-screen spinner dialog with a transparent background and a back key hook.
 */
public class LoadingDialog extends MqDialog {

    /**
     * Shared no-op listener, so mListener is never null and BackKeyListener needs no null check.
     */
    public static LoadingDialog$CancelListener DEFAULT_LISTENER = new DefaultCancelListener();
    private ProgressDialog mDialog;
    private String mMessage;
    LoadingDialog$CancelListener mListener = DEFAULT_LISTENER;

    private void setDialogMessage() {
        // A null message falls back to the default loading string resource.
        mDialog.setMessage(mMessage != null ? mMessage : getString(R.string.loading_dialog_message));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each call builds a new ProgressDialog; the stored message is reapplied so setMessage
        // calls made before creation are kept.
        mDialog = new ProgressDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
        setDialogMessage();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setIndeterminate(true);
        mDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.spinner));
        // back key presses are reported through the key listener
        mDialog.setCanceledOnTouchOutside(false);
        // The key listener only reports the back press; returning false lets the normal cancel
        // still happen.
        mDialog.setOnKeyListener(new BackKeyListener(this));
        if (mInitializedListener != null) {
            mInitializedListener.initialized();
        } else {
            L.d("No intialized listener to notify.");
        }
        return mDialog;
    }

    /**
     * Sets the listener notified when the BACK button is released. A null listener restores the default one,
     * which does nothing.
     *
     * @param listener listener to notify
     * @return The dialog for call chaining
     */
    public LoadingDialog setCancelListener(LoadingDialog$CancelListener listener) {
        mListener = listener != null ? listener : DEFAULT_LISTENER;
        return this;
    }

    /**
     * Set the message to be displayed in this spinner. If the dialog has not been created yet, the message is
     * applied when it is.
     *
     * @param message message to display
     * @return The dialog for call chaining
     */
    public LoadingDialog setMessage(String message) {
        mMessage = message;
        // Before onCreateDialog, mDialog is null, so only the field is stored.
        if (mDialog != null) {
            setDialogMessage();
        }
        return this;
    }

}
