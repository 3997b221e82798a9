/*
 * Base dialog fragment that tells an optional DialogListener popupWillShow before every show path
 * and popupWillClose before every dismiss path, then hands off to DialogFragment or to a raw
 * fragment transaction. It also holds a FragmentInitializedListener that subclasses call once
 * their view or dialog is built. Both listeners are plain fields filled by the setters, so a
 * listener set after show misses that show notice.
 */
package com.solviren.android.common.view.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.view.FragmentInitializedListener;

public abstract class MqDialog extends DialogFragment {

    protected DialogListener mDialogListener;
    /**
     * Never called here; subclasses invoke it after creating their content.
     */
    protected FragmentInitializedListener mInitializedListener;

    @Override
    public void dismiss() {
        if (mDialogListener != null) {
            mDialogListener.popupWillClose();
        }
        super.dismiss();
    }

    /**
     * Removes this fragment with commitAllowingStateLoss, so it can run after the host has saved
     * its state; the close notice is sent before the manager check, so it fires even when no
     * FragmentManager is attached and nothing is removed.
     */
    public void dismissAllowStateLoss() {
        if (mDialogListener != null) {
            mDialogListener.popupWillClose();
        }
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        } else {
            L.e("Could not dismiss Dialog because FragmentManager is null.");
        }
    }

    public void setDialogListener(DialogListener listener) {
        mDialogListener = listener;
    }

    public void setInitializedListener(FragmentInitializedListener listener) {
        mInitializedListener = listener;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (mDialogListener != null) {
            mDialogListener.popupWillShow();
        }

        return super.show(transaction, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (mDialogListener != null) {
            mDialogListener.popupWillShow();
        }
        super.show(manager, tag);
    }

    public int showAllowStateLoss(FragmentTransaction transaction, String tag) {
        if (mDialogListener != null) {
            mDialogListener.popupWillShow();
        }
        // Adding with a tag and no container makes the fragment show as a dialog; the return value
        // is the identifier from commitAllowingStateLoss.
        transaction.add(this, tag);
        return transaction.commitAllowingStateLoss();
    }

    /**
     * Opens a fresh transaction and reuses the transaction overload, so the listener is told
     * exactly once.
     */
    public void showAllowStateLoss(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        showAllowStateLoss(transaction, tag);
    }
}
