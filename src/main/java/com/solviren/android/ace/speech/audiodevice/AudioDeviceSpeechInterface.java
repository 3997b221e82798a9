package com.solviren.android.ace.speech.audiodevice;

import android.content.Context;

/**
 * A speech interface to a particular SpeechDevice. Once speaking is started with the current class,
 * it is recommended to call shutdown() when speaking is finished.
 *
 */
public interface AudioDeviceSpeechInterface {

    /**
     * Attempt speaking the inputed text.
     * @param textToSpeak
     */
    void say(String textToSpeak);

    /**
     * Return the volume level of the current text to speech master channel. If TTS engine is not
     * initialised always return 0 as volume level.
     * @return percent of maximum volume possible. This isn't scale by the users actually volume
     * preference - is just the percentofmaxvolume of the underlying audio stream
     */
    double getVolumePercentOfMax();

    /**
     * Check current tts engine is initialised and not set to mute state.
     *
     * @return True if is capable of speaking now otherwise false.
     */
    boolean isCapableOfSpeaking();

    /**
     * @return true if audio device is speaking now the instructions
     */
    boolean isSpeaking();

    /**
     * Mute can not change current speaking utterance.
     * @param mute
     */
    void mute(boolean mute);

    /**
     * Stop using the audio device.
     */
    void shutdown(Context applicationContext);
}
