package com.solviren.android.navigation.voice;

import android.content.Context;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/***
 * A TTS controller that utilizes the built in device feature to speak guidance.
 */
public class GuidanceTtsController implements TtsController {

    /**
     * Created lazily by getInstance and then kept for the life of the process; later calls ignore
     * a different config.
     */
    private static GuidanceTtsController sInstance;
    /**
     * Copy-on-write, so listeners may add or remove themselves during a notification without a
     * concurrent modification failure.
     */
    private final Collection<SpeechListener> mSpeechListeners = new CopyOnWriteArraySet<>();
    private final SpeechCapableAudioDevice mCurrentDevice;

    private GuidanceTtsController(Context appContext, TtsConfig config) {
        ParamUtil.validateParamsNotNull(appContext, config);
        // Relays device events to every registered listener, letting listeners change at any time
        // after the device is built.
        SpeechListener speechListener = new SpeechListener() {
            @Override
            public void onErrorSpeaking(String message, SpeechMechanism speechMechanism, SpeechErrorReason errorReason) {
                notifyErrorSpeaking(message, speechMechanism, errorReason);
            }

            @Override
            public void onMessageSpoken(String message, SpeechMechanism speechMechanism) {
                notifyMessageSpoken(message, speechMechanism);
            }
        };

        mCurrentDevice = new SpeechCapableAudioDevice(config, appContext, speechListener);
    }

    /**
     * Synchronized so that concurrent first calls cannot build two devices. The application
     * context is stored so an Activity is not retained.
     */
    public synchronized static GuidanceTtsController getInstance(Context context, TtsConfig config) {
        if (sInstance == null) {
            sInstance = new GuidanceTtsController(context.getApplicationContext(), config);
        }

        return sInstance;
    }

    private void notifyErrorSpeaking(String message, SpeechMechanism speechMechanism, SpeechErrorReason errorReason) {
        for (SpeechListener listener : mSpeechListeners) {
            listener.onErrorSpeaking(message, speechMechanism, errorReason);
        }
    }

    private void notifyMessageSpoken(String message, SpeechMechanism speechMechanism) {
        for (SpeechListener listener : mSpeechListeners) {
            listener.onMessageSpoken(message, speechMechanism);
        }
    }

    /**
     * Registers a speech listener to be notified of tts events.
     *
     * @param listener the listener
     */
    @Override
    public void addSpeechListener(SpeechListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mSpeechListeners.add(listener);
    }

    @Override
    public double getVolumePercentOfMax() {
        return mCurrentDevice.getVolumePercentOfMax();
    }

    @Override
    public boolean isCapableOfSpeaking() {
        return mCurrentDevice.isCapableOfSpeaking();
    }

    /**
     * Whether the tts engine is speaking.
     *
     * @return true if the tts engine is speaking, false otherwise
     */
    public boolean isSpeaking() {
        return mCurrentDevice.isSpeaking();
    }

    /**
     * @return - true if the tts synthesizer status is failed, false if not
     */
    public boolean isUnableToSpeakDueToTtsFailure() {
        return TextToSpeechSynthesizer.Status.FAILED.equals(mCurrentDevice.getCurrentStatus());
    }

    /**
     * Mute the tts engine.
     *
     * @param mute true mutes the tts engine, false unmutes the tts engine.
     */
    public void mute(boolean mute) {
        mCurrentDevice.mute(mute);
    }

    /**
     * Unregisters a previously registered speech listener.
     *
     * @param listener the previously registered listener
     */
    @Override
    public void removeSpeechListener(SpeechListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mSpeechListeners.remove(listener);
    }


    /**
     * Spoken at once, even while something else is being spoken.
     */
    @Override
    public void speakHighImportance(String text) {
        mCurrentDevice.say(text);
    }

    /**
     * Speak as a low importance message.  If the tts engine is currently speaking, the text
     * will be dropped.
     *
     * @param text the text to speak
     */
    @Override
    public void speakLowImportance(String text) {
        // The check and the say are not atomic, so a message may still overlap one that starts in
        // between.
        if (isSpeaking()) {
            return;
        }

        mCurrentDevice.say(text);
    }
}
