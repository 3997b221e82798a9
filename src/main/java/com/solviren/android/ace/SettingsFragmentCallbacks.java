/*
 * Declares one callback, onExitSettings, on top of FragmentCallbacks.
 */
package com.solviren.android.ace;

import com.solviren.android.ace.ui.FragmentCallbacks;

public interface SettingsFragmentCallbacks extends FragmentCallbacks {

    void onExitSettings();

}
