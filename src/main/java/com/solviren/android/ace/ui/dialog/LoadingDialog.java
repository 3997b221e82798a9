package com.solviren.android.ace.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solviren.android.ace.R;

/**
 * An indeterminate progress indicator in a {@link DialogFragment}.</p>
 * <p/>
 * This dialog allows callers to add a text message to the dialog. Use {@link #setMessage(String)}
 * to do that. The message is a transient string held in a internal field used to instantiate
 * the {@link ProgressDialog}. Changing the string's value by means of {@link #setMessage(String)}
 * will change the string displayed on the {@code ProgressDialog} when it is shown. Thus, it is
 * possible to change the message while the dialog is displayed.</p>
 */
public class LoadingDialog extends DialogFragment {

    public interface CancelListener {
        /**
         * Gets called when the dialog recognized a back key event received while
         * the dialog was shown.</p>
         */
        void onCanceled();
    }

    /**
     * A shared no-op listener, so mListener is never null and onKey needs no null check.
     */
    public static CancelListener DEFAULT_LISTENER = new CancelListener() {
        @Override
        public void onCanceled() {
            // intentionally blank
        }
    };


    private ProgressDialog mDialog;
    private String mMessage;
    private CancelListener mListener = DEFAULT_LISTENER;

    private void setDialogMessage() {
        // A null message falls back to the default loading string resource.
        mDialog.setMessage(mMessage != null ? mMessage : getString(R.string.loading_dialog_message));
    }

    public void dismissAllowStateLoss() {
        final FragmentManager fm = getFragmentManager();
        // Skips removal while the activity is finishing. A null activity still proceeds as long as
        // a manager exists.
        if ((getActivity() == null || !getActivity().isFinishing()) && fm != null) {
            final FragmentTransaction ft = fm.beginTransaction();
            ft.remove(this);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new ProgressDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
        setDialogMessage();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // adjust dialog view properties
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setIndeterminate(true);
        mDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.spinner));
        mDialog.setCanceledOnTouchOutside(false); // this, along with setStyle(), prevents touches elsewhere than on the dialog's view rect
        mDialog.setOnKeyListener(new BackKeyListener());

        return mDialog;
    }

    public LoadingDialog setCancelListener(CancelListener listener) {
        // Null restores the no-op default instead of storing null.
        mListener = listener == null ? DEFAULT_LISTENER : listener;
        return this;
    }

    public LoadingDialog setMessage(String message) {
        mMessage = message;
        // Before onCreateDialog, the message is only stored. It is applied when the dialog is
        // built.
        if (mDialog != null) {
            setDialogMessage();
        }
        return this;
    }

    public void showAllowStateLoss(FragmentManager m, String tag) {
        showAllowStateLoss(m.beginTransaction(), tag);
    }

    public int showAllowStateLoss(FragmentTransaction t, String tag) {
        t.add(this, tag);
        // Returns the commit result.
        return t.commitAllowingStateLoss();
    }

    private class BackKeyListener implements DialogInterface.OnKeyListener {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Reacts only on key release of an event that was not cancelled, so one press
                // gives one callback. Returning false keeps the default back handling.
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    mListener.onCanceled();
                }
            }
            return false;
        }
    }


}
