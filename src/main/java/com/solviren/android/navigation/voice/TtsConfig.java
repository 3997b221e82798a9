package com.solviren.android.navigation.voice;

/**
 * Voice configuration used by TextToSpeechSynthesizer for speaking.
 */
public interface TtsConfig {

    /**
     * Gets the pitch level used by the Text to Speech engine.
     * @return the pitch level.
     */
    public float getVoicePitch();

    /**
     * Gets the speech rate level used by the Text to Speech engine.
     * @return the speech rate.
     */
    public float getVoiceSpeechRate();

    /**
     * Gets the volume level used by the Text to Speech engine.
     * @return a number between 0 and 100.
     */
    public int getVoiceVolumeLevel();

    /**
     * Gets the Bluetooth hands-free profile setting
     * @return True if the Bluetooth hands-free profile is enabled, false otherwise
     */
    public boolean isBtHfpEnabled();
}
