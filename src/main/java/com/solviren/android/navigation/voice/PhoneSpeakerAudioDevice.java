/*
 * Speaks text-to-speech messages on the phone's music stream and reports each outcome to a
 * PhoneSpeechCallback given at construction. say() drops blank text. It passes everything else to
 * the synthesizer's NORMAL profile with a listener that forwards completion or error together with
 * the original message.
 */
package com.solviren.android.navigation.voice;

import android.content.Context;
import android.media.AudioManager;

import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.voice.TtsController.SpeechErrorReason;

/**
 * An {@link SpeechCapableAudioDevice} implementation for {@link android.media.AudioManager#STREAM_MUSIC}.
 */
public class PhoneSpeakerAudioDevice extends SpeechCapableAudioDevice {

    private final PhoneSpeechCallback mPhoneSpeechCallback;


    public PhoneSpeakerAudioDevice(final TtsConfig config,
                                   final Context applicationContext,
                                   final PhoneSpeechCallback phoneCallback) {
        super(config, applicationContext, null);

        // Checked here so the listeners built in say never call into a null callback.
        ParamUtil.validateParamNotNull(phoneCallback);
        mPhoneSpeechCallback = phoneCallback;
    }

    @Override
    public double getVolumePercentOfMax() {
        // Volume always comes from the music stream, matching the only profile that say uses.
        return getVoiceVolumeLevelPercentForStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void say(final String message) {
        // Always speaks on the music stream. Blank text, which speak rejects, is dropped quietly;
        // unlike the Bluetooth device, it makes no readiness check before calling speak.
        if (StringUtils.isBlank(message)) {
            return;
        }
        mTextToSpeechSynthesizer.speak(TextToSpeechSynthesizer.AudioProfile.NORMAL, message,
                new TextToSpeechSynthesizer.SpeechCompleteListener() {
                    @Override
                    public void onSpeechCompleted() {
                        mPhoneSpeechCallback.onMessageSpoken(message);
                    }

                    @Override
                    public void onSpeechError(SpeechErrorReason reason) {
                        mPhoneSpeechCallback.onErrorSpeaking(message, reason);
                    }
                });
    }


    /**
     * Both methods receive the exact message passed to say; blank messages trigger neither method.
     */
    public interface PhoneSpeechCallback {
        void onMessageSpoken(String message);

        void onErrorSpeaking(String message, SpeechErrorReason reason);
    }

}
