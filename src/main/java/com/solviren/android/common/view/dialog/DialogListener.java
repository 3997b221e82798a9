package com.solviren.android.common.view.dialog;

/**
 * Listener to be notified that a MqDialog is about to either show or close.
 *
 */
public interface DialogListener {

    /**
     * Called before the dialog closes, while its close reason can still be read.
     */
    void popupWillClose();

    void popupWillShow();
}
