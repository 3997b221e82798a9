/*
 * DialogFragment that notifies an optional PopupListener just before it is shown or dismissed, and
 * holds an initialized listener for subclasses to call. Each show variant calls popupWillShow
 * before the fragment is added. The AllowStateLoss variants commit with commitAllowingStateLoss so
 * they can run after the activity state has been saved.
 */
package com.solviren.android.ace.ui;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.solviren.android.ace.FragmentInitializedListener;

public class AceDialog extends DialogFragment {
    protected FragmentInitializedListener mInitializedListener;
    protected PopupListener mPopupListener;

    @Override
    public void dismiss() {
        if (mPopupListener != null)
            mPopupListener.popupWillClose();
        super.dismiss();
    }

    /**
     * Removes the dialog with commitAllowingStateLoss, so it does not fail
     * when the activity state has already been saved.
     */
    public void dismissAllowStateLoss() {
        // popupWillClose fires even when there is no fragment manager and nothing is removed.
        if (mPopupListener != null)
            mPopupListener.popupWillClose();

        FragmentManager manager = getFragmentManager();
        if (null != manager) {
            FragmentTransaction ft = manager.beginTransaction();
            // This bypasses DialogFragment.dismiss and removes the fragment directly in its own
            // transaction.
            ft.remove(this).commitAllowingStateLoss();
        }
    }

    public void setInitializedListener(FragmentInitializedListener initializedListener) {
        mInitializedListener = initializedListener;
    }

    public void setPopupListener(PopupListener listener) {
        mPopupListener = listener;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (mPopupListener != null)
            mPopupListener.popupWillShow();
        return super.show(transaction, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (mPopupListener != null)
            mPopupListener.popupWillShow();
        super.show(manager, tag);
    }

    public int showAllowStateLoss(FragmentTransaction transaction, String tag) {
        if (mPopupListener != null)
            mPopupListener.popupWillShow();
        transaction.add(this, tag);
        // Returns the commit identifier from the transaction.
        return transaction.commitAllowingStateLoss();
    }

    public void showAllowStateLoss(FragmentManager manager, String tag) {
        // This overload makes no popupWillShow call of its own; the transaction overload it calls
        // sends the notification once.
        FragmentTransaction ft = manager.beginTransaction();
        showAllowStateLoss(ft, tag);
    }
}
