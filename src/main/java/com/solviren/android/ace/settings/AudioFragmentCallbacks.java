package com.solviren.android.ace.settings;

import com.solviren.android.ace.ui.FragmentCallbacks;

/**
 * Callbacks for interactions with the audio page
 */
public interface AudioFragmentCallbacks extends FragmentCallbacks {
    /**
     * Called when the user leaves the audio page by back or up.
     */
    void onAudioFragmentExitPressed();
}
