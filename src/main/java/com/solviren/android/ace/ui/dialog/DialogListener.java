package com.solviren.android.ace.ui.dialog;

/***
 * Callbacks for a dialog that is about to be shown or about to be closed.
 */
public interface DialogListener {
    /**
     * Called before the dialog appears.
     */
    void popupWillShow();
    /**
     * Called before the dialog closes.
     */
    void popupWillClose();
}
