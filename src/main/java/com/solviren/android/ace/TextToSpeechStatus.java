package com.solviren.android.ace;

/**
 * Enumeration of text to speech configurations.
 *   Initializing generally means that the device is in the process of loading the necessary libraries to speak.
 *   Ready means the device can speak. Unavailable means the device cannot speak at all
 */
public enum TextToSpeechStatus {
    /**
     * UNAVAILABLE means the device cannot speak at all.
     */
    UNAVAILABLE,
    READY,
    /**
     * INITIALIZING means the speech libraries are still loading.
     */
    INITIALIZING
}
