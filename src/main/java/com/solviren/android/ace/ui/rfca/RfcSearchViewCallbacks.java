/*
 * Receives cancel, keyboard search and trimmed text changes from RfcSearchView.
 */
package com.solviren.android.ace.ui.rfca;

public interface RfcSearchViewCallbacks {

    void onCancel();

    void onKeyboardSearchPressed();

    void onTextChanged(String text);
}
