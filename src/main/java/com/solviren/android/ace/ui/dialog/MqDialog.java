/*
 * Base dialog fragment that tells an optional DialogListener before it appears and before it
 * closes, on every show and dismiss path it offers, and holds an initialized listener for
 * subclasses to call.
 */
package com.solviren.android.ace.ui.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.solviren.android.ace.ui.FragmentInitializedListener;
import com.solviren.android.commoncore.log.L;

public abstract class MqDialog extends DialogFragment {
    protected FragmentInitializedListener mInitializedListener;
    protected DialogListener mDialogListener;

    public void setInitializedListener(FragmentInitializedListener listener) {
        mInitializedListener = listener;
    }

    public void setDialogListener(DialogListener listener) {
        mDialogListener = listener;
    }

    @Override
    public void dismiss() {
        // The listener hears popupWillClose before the fragment is removed.
        if (mDialogListener != null) {
            mDialogListener.popupWillClose();
        }
        super.dismiss();
    }

    /**
     * Same as dismiss() but removes the dialog with a transaction that allows state loss.
     * Only logs an error if there is no FragmentManager.
     */
    public void dismissAllowStateLoss() {
        // The listener is told even when no FragmentManager is found and nothing is removed.
        if (mDialogListener != null) {
            mDialogListener.popupWillClose();
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // commitAllowingStateLoss lets removal run after the activity saved its state, where a
            // plain commit would throw.
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        } else {
            L.e("Could not dismiss Dialog because FragmentManager is null.");
        }
    }

    /* (non-Javadoc)
     * @see android.app.DialogFragment#show(android.app.FragmentTransaction, java.lang.String)
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (mDialogListener != null) {
            mDialogListener.popupWillShow();
        }
        return super.show(transaction, tag);
    }

    /* (non-Javadoc)
     * @see android.app.DialogFragment#show(android.app.FragmentManager, java.lang.String)
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (mDialogListener != null) {
            mDialogListener.popupWillShow();
        }
        super.show(manager, tag);
    }

    /**
     * Adds itself to the given transaction and commits it allowing state loss, returning the
     * commit identifier; popupWillShow fires before the add.
     */
    public int showAllowStateLoss(FragmentTransaction fragmentTransaction, String tag) {
        if (mDialogListener != null) {
            mDialogListener.popupWillShow();
        }
        fragmentTransaction.add(this, tag);
        return fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Starts a fresh transaction from the manager and delegates, discarding the commit identifier.
     */
    public void showAllowStateLoss(FragmentManager fragmentManager, String tag) {
        showAllowStateLoss(fragmentManager.beginTransaction(), tag);
    }
}
