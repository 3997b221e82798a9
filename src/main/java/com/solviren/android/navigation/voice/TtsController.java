package com.solviren.android.navigation.voice;

/**
 * Controlling interface for our Text to Speech service.
 */
public interface TtsController {

    /**
     * Add a speech listener to get notifications related to the speech process.
     *
     * @param pListener listener to add.
     */
    void addSpeechListener(final SpeechListener pListener);
    /**
     * Gets the current volume as a fraction of the maximum volume.
     *
     * @return the volume as a fraction of the maximum.
     */
    double getVolumePercentOfMax();
    /**
     * Indicates whether or not this <code>TtsController</code> instance is capable of speaking.
     *
     * @return true if capable of speaking; false otherwise
     */
    boolean isCapableOfSpeaking();

    /**
     * Speaks a message of high importance.
     *
     * @param pMessage the message to speak
     */
    void speakHighImportance(final String pMessage);

    /**
     * Speaks a message of low importance.
     *
     * @param pMessage the message to speak
     */
    void speakLowImportance(final String pMessage);


    /**
     * Removes a listener added by addSpeechListener.
     */
    void removeSpeechListener(final SpeechListener pListener);


    // Inner Classes /////////////////////////////////////////////////


    /**
     * This listener is used to receive updates from the speech process.
     */
    public interface SpeechListener {

        /**
         * Called when a message could not be spoken, with the channel used and the reason.
         */
        void onErrorSpeaking(final String pMessage, SpeechMechanism pSpeechMechanism, SpeechErrorReason pSpeechErrorReason);
        void onMessageSpoken(final String pMessage, SpeechMechanism pSpeechMechanism);

    }


    /**
     * Enum for the reported speech mechanism
     */
    public static enum SpeechMechanism {
        /**
         * Regular output path, including Bluetooth media audio.
         */
        NORMAL_SPEAKER_OR_BLUETOOTH,
        BLUETOOTH_PHONE_CALL
    }


    /**
     * Reasons passed to SpeechCompleteListener.onSpeechError and SpeechListener.onErrorSpeaking.
     */
    /**
     * The audio output that spoken guidance currently goes to.
     */
    public static enum AudioConnectionType {
        USB,
        BLUETOOTH_HFP,
        PHONE_SPEAKER
    }


    public static enum SpeechErrorReason {
        AUDIO_MANAGER_MISSING,
        FOCUS_PROBLEM,
        TTS_NOT_INITIALIZED,
        TTS_INITIALIZATION_FAILED,
        PROBLEM_DURING_SYNTHESIS,
        BLUETOOTH_ERROR_OBTAINING_STATE
    }

}
