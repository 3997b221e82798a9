/*
 * Saves each volume level chosen in the voice guidance drawer by passing the new level, unchanged,
 * to the voice volume setter of the configuration given at construction.
 */
package com.solviren.android.ace.ui.audio;

import com.solviren.android.ace.config.IAceConfiguration;

public class PreferenceUpdatingVolumeChangeListener implements VoiceGuidanceVolumeView.VolumeChangeListener {
    private IAceConfiguration mConfiguration;

    public PreferenceUpdatingVolumeChangeListener(IAceConfiguration configuration) {
        mConfiguration = configuration;
    }

    @Override
    public void onVolumeChange(int newLevel) {
        mConfiguration.setVoiceVolumeLevel(newLevel);
    }
}
