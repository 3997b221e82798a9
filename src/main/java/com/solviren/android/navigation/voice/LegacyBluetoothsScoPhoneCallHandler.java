/*
 * Phone-call handler that changes no audio routing: preparing reports ready at once, and resetting
 * does nothing.
 */
package com.solviren.android.navigation.voice;

import android.media.AudioManager;

/**
 * No-op implementation of speaking as a phone call.
 */
public class LegacyBluetoothsScoPhoneCallHandler extends PlayAsPhoneCallHandler {

    public LegacyBluetoothsScoPhoneCallHandler(AudioManager am) {
        super(am);
    }

    @Override
    void prepareToSpeakAsPhoneCall(PreparationCallback callback) {
        // Runs the callback synchronously, before this method returns.
        callback.onReadyToSpeak();
    }

    @Override
    public void resetToNormalMode() {
    }
}
