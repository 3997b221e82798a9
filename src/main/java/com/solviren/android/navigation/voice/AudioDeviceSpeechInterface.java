package com.solviren.android.navigation.voice;

import android.content.Context;

/**
 * Provides access to the speech-related APIs with the currently available audio mechanism for speech on the device.
 * Wait for {@link #isCapableOfSpeaking()} to return true before asking it to speak.
 */
public interface AudioDeviceSpeechInterface {

    /**
     * Exposes the current state of the mechanism responsible for TTS.
     *
     * @return - the current state of the text-to-speech synthesizer
     */
    TextToSpeechSynthesizer.Status getCurrentStatus();

    /**
     * Returns the voice volume as a percentage of max.
     *
     * @return volume as a percentage of max (as a 0 to 100 double value)
     */
    double getVolumePercentOfMax();

    /**
     * Returns whether or not the interface is ready to speak passed messages to the user through the current tts
     * audio device.
     *
     * @return true if its ready to speak, false if not
     */
    boolean isCapableOfSpeaking();

    /**
     * Returns whether or not a message is being spoken by the current tts audio device right now.
     *
     * @return true if speaking, false if not
     */
    boolean isSpeaking();

    /**
     * Allows mute to be set or unset for the tts audio device.
     *
     * @param muted true if it should be muted, false if unmuted
     */
    void mute(boolean muted);

    /**
     * Asks the tts audio device to say what is passed in.
     *
     * @param message - message you would like the tts-device to speak
     */
    void say(String message);

    /**
     * Allows caller to tell the interface that it is OK to destroy any resources on the tts engine and reset back to
     * a normal mode.
     *
     * @param applicationContext application context to use in cleaning up resources
     */
    void shutdown(Context applicationContext);
}
