/*
 * Callback told the new state whenever the view's toggle state is set with notification.
 */
package com.solviren.android.common.view.text;

public interface AceToggleableTextView$ToggleListener {
    public void onToggle(boolean toggledState);
}
