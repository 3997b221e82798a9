/*
 * Callbacks fired just before a popup closes or shows.
 */
package com.solviren.android.ace.ui;

public interface PopupListener {

    public void popupWillClose();

    public void popupWillShow();
}
