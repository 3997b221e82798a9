/*
 * Host callbacks that a settings item uses to report that an action finished or that the user
 * wants to leave.
 */
package com.solviren.android.ace.settings;

import com.solviren.android.ace.ui.FragmentCallbacks;

public interface SettingsItemFragmentCallbacks extends FragmentCallbacks {
    void onActionComplete();

    void onItemExitPressed();
}
