/*
 * Callback that takes a key code and a KeyEvent and returns a boolean, with the same signature as
 * View.onKeyPreIme.
 */
package com.solviren.android.ace.ui;

import android.view.KeyEvent;

public interface OnKeyPreImeListener {
    boolean onKeyPreIme(int keyCode, KeyEvent event);
}
