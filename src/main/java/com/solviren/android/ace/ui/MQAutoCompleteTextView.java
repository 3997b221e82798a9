/*
 * Autocomplete field that, before the soft keyboard sees a key, turns the back key into a
 * keyboard-dismissed report to the hosting IMapView and consumes it. Every other key goes through
 * normal dispatch.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;

import com.solviren.android.ace.IMapView;

public class MQAutoCompleteTextView extends AutoCompleteTextView {

    private IMapView activity;

    public MQAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    public MQAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MQAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        // The context must implement IMapView; otherwise this cast throws ClassCastException
        // during construction.
        activity = (IMapView)getContext();
    }

    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        boolean handled = false;

        //Trap the back key and report the keyboard dismissal instead of passing it on.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            // Only the key code is checked, not the action, so both the down and the up back
            // events call this.
            activity.mapInputKeyboardDismissed();
            handled = true;
        } else {
            handled = super.dispatchKeyEvent(event);
        }

        return handled;
    }
}
