/*
 * Click listener that flips the toggle view's state on each click; toggle then updates the shown
 * text and notifies its listener.
 */
package com.solviren.android.common.view.text;

import android.view.View;

/**
 * Click listener delegate for AceToggleableTextView.
 */
class ToggleClickListener implements View.OnClickListener {

    final AceToggleableTextView toggleView;

    ToggleClickListener(AceToggleableTextView toggleView) {
        this.toggleView = toggleView;
    }

    @Override
    public void onClick(View v) {
        toggleView.toggle();
    }

}
