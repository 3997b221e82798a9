/*
 * Speaks text through the device text-to-speech engine, either over the normal audio profile or as
 * a Bluetooth hands-free phone call, depending on the config's isBtHfpEnabled flag. The
 * constructor fetches the system AudioManager and, only when it exists, creates the phone-call
 * handler and the synthesizer. Every method checks the audio manager first and otherwise falls
 * back to a FAILED status, zero volume, false or an AUDIO_MANAGER_MISSING error. say() routes each
 * message through the handler and synthesizer and reports the outcome to the single SpeechListener
 * passed in.
 */
package com.solviren.android.navigation.voice;

import static com.solviren.android.navigation.voice.TextToSpeechSynthesizer.Status.FAILED;
import static com.solviren.android.navigation.voice.TtsController.SpeechErrorReason.TTS_INITIALIZATION_FAILED;
import static com.solviren.android.navigation.voice.TtsController.SpeechErrorReason.TTS_NOT_INITIALIZED;

import android.content.Context;
import android.media.AudioManager;

import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.voice.TextToSpeechSynthesizer.AudioProfile;
import com.solviren.android.navigation.voice.TextToSpeechSynthesizer.SpeechCompleteListener;
import com.solviren.android.navigation.voice.TtsController.SpeechErrorReason;
import com.solviren.android.navigation.voice.TtsController.SpeechListener;
import com.solviren.android.navigation.voice.TtsController.SpeechMechanism;

import com.solviren.android.common.util.StringUtils;

import java.util.Objects;

/**
 * Allows for TTS handling abstractions and decisions without needing to know details on audio mechanism decisions
 * and behaviours.
 */
class SpeechCapableAudioDevice implements AudioDeviceSpeechInterface {

    protected final AudioManager mAudioManager;
    protected final TextToSpeechSynthesizer mTextToSpeechSynthesizer;
    private final SpeechListener mSpeechListener;
    protected final TtsConfig mConfig;
    /**
     * Null exactly when mAudioManager is null, like mTextToSpeechSynthesizer; the other methods
     * rely on this pairing.
     */
    private final PlayAsPhoneCallHandler mPlayAsPhoneCallHandler;

    /**
     * Builds the phone call handler and synthesizer when an audio manager is available.
     */
    protected SpeechCapableAudioDevice(TtsConfig config, Context appContext, SpeechListener speechListener) {
        ParamUtil.validateParamsNotNull(config, appContext);
        mConfig = config;
        mSpeechListener = speechListener;
        // getSystemService may return null, which puts the object into its no-audio mode for its
        // whole lifetime.
        mAudioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            // Chooses ModernBlePhoneCallHandler when ApiUtil.has12() is true and the legacy
            // handler otherwise.
            if (ApiUtil.has12()) {
                mPlayAsPhoneCallHandler = new ModernBlePhoneCallHandler(mAudioManager);
            } else {
                mPlayAsPhoneCallHandler = new LegacyBluetoothsScoPhoneCallHandler(mAudioManager);
            }
            mTextToSpeechSynthesizer = new TextToSpeechSynthesizer(appContext, config, mAudioManager);
        } else {
            mPlayAsPhoneCallHandler = null;
            mTextToSpeechSynthesizer = null;
        }
    }

    /**
     * Translates a top-level bluetooth and tts mode configuration mode into the best {@link AudioProfile} needed for
     * handling voice speech events.
     *
     * @return the audio profile to use in handling the current speech event
     */
    private AudioProfile getCurrentAudioProfile() {
        // Read from the config on each call rather than stored, so the profile follows the
        // config's current flag.
        return (mConfig.isBtHfpEnabled()) ? AudioProfile.PHONE_CALL : AudioProfile.NORMAL;
    }

    /**
     * Translates an tts speaking audio profile to something that will let a user of this class understand how/what is
     * actually being handled when via an event callback {@link SpeechListener}.
     *
     * @return the speech mechanism being used to handle "speaking" events
     */
    private SpeechMechanism getCurrentSpeechMechanism() {
        return mConfig.isBtHfpEnabled() ? SpeechMechanism.BLUETOOTH_PHONE_CALL : SpeechMechanism.NORMAL_SPEAKER_OR_BLUETOOTH;
    }

    protected double getVoiceVolumeLevelPercentForStream(int voiceStreamIdToCheck) {
        if (mAudioManager != null) {
            int maxVolume = mAudioManager.getStreamMaxVolume(voiceStreamIdToCheck);
            int currentVolume = mAudioManager.getStreamVolume(voiceStreamIdToCheck);

            // Computed in double: a current volume of 6 on a maximum of 15 gives 40.0.
            return 100d * (currentVolume) / (maxVolume);
        }
        return 0;
    }

    @Override
    public TextToSpeechSynthesizer.Status getCurrentStatus() {
        if (mAudioManager != null) {
            // The synthesizer is never null here, because the constructor creates it whenever the
            // audio manager exists.
            return mTextToSpeechSynthesizer.getStatus();
        }
        return FAILED;
    }

    @Override
    public double getVolumePercentOfMax() {
        // The stream whose volume is read depends on the current profile, so enabling hands-free
        // changes which stream is measured.
        return getVoiceVolumeLevelPercentForStream(getCurrentAudioProfile().getCurrentStreamIdToReadVolume());
    }

    @Override
    public boolean isCapableOfSpeaking() {
        // A synthesizer that is ready but muted still counts as unable to speak.
        return mAudioManager != null && (mTextToSpeechSynthesizer.isReady()) && !mTextToSpeechSynthesizer.isMuted();
    }

    @Override
    public boolean isSpeaking() {
        return mAudioManager != null && mTextToSpeechSynthesizer.isSpeaking();
    }

    @Override
    public void mute(boolean mute) {
        if (mAudioManager != null) {
            mTextToSpeechSynthesizer.onMute(mute);
        }
    }

    @Override
    public void say(final String text) {
        ParamUtil.validateParamsNotNull(text);
        final SpeechListener speechListener = mSpeechListener;
        if (mAudioManager == null) {
            // Reported through the listener instead of thrown, so callers learn of this failure
            // the same way as any other speech error.
            speechListener.onErrorSpeaking(text, getCurrentSpeechMechanism(), SpeechErrorReason.AUDIO_MANAGER_MISSING);
            return;
        }
        Objects.requireNonNull(mPlayAsPhoneCallHandler);
        Objects.requireNonNull(mTextToSpeechSynthesizer);
        // No listener callback is made in this case, unlike the not-ready case below.
        if (mTextToSpeechSynthesizer.isMuted() || StringUtils.isBlank(text)) {
            // muted or blank message: nothing to speak
        } else if (!mTextToSpeechSynthesizer.isReady()) {
            SpeechErrorReason errorReason;
            // Tells a FAILED synthesizer status apart from any other not-ready status, giving
            // TTS_INITIALIZATION_FAILED or TTS_NOT_INITIALIZED respectively.
            if (FAILED.equals(mTextToSpeechSynthesizer.getStatus())) {
                errorReason = TTS_INITIALIZATION_FAILED;
            } else {
                errorReason = TTS_NOT_INITIALIZED;
            }
            speechListener.onErrorSpeaking(text, getCurrentSpeechMechanism(), errorReason);
        } else {
            // success paths!
            if (mConfig.isBtHfpEnabled()) {
                // The call audio goes to the hands-free device first; the text is spoken once it is ready.
                mPlayAsPhoneCallHandler.prepareToSpeakAsPhoneCall(new PlayAsPhoneCallHandler.PreparationCallback() {
                    @Override
                    public void onReadyToSpeak() {
                        // Speaking starts only once the handler reports ready, and it uses the
                        // PHONE_CALL profile. With the legacy handler this happens before
                        // prepareToSpeakAsPhoneCall returns.
                        mTextToSpeechSynthesizer.speak(AudioProfile.PHONE_CALL, text, new SpeechCompleteListener() {
                            @Override
                            public void onSpeechCompleted() {
                                // The mechanism is read from the config again when the callback
                                // fires, not when say() was called.
                                speechListener.onMessageSpoken(text, getCurrentSpeechMechanism());
                            }

                            @Override
                            public void onSpeechError(SpeechErrorReason errorReason) {
                                speechListener.onErrorSpeaking(text, getCurrentSpeechMechanism(), errorReason);
                            }
                        });
                    }

                    @Override
                    public void onErrorPreparingToSpeak() {
                        // If preparation fails, nothing is spoken, and the listener gets
                        // BLUETOOTH_ERROR_OBTAINING_STATE.
                        speechListener.onErrorSpeaking(text, getCurrentSpeechMechanism(), SpeechErrorReason.BLUETOOTH_ERROR_OBTAINING_STATE);
                    }
                });
            } else {
                // The handler is put back in normal mode before every normal-profile message,
                // whatever mode the previous message used.
                mPlayAsPhoneCallHandler.resetToNormalMode();
                mTextToSpeechSynthesizer.speak(AudioProfile.NORMAL, text, new SpeechCompleteListener() {
                    @Override
                    public void onSpeechCompleted() {
                        speechListener.onMessageSpoken(text, getCurrentSpeechMechanism());
                    }

                    @Override
                    public void onSpeechError(SpeechErrorReason errorReason) {
                        speechListener.onErrorSpeaking(text, getCurrentSpeechMechanism(), errorReason);
                    }
                });

            }
        }
    }

    @Override
    public void shutdown(Context appContext) {
        ParamUtil.validateParamNotNull(appContext);
        if (mAudioManager != null) {
            // Releases the synthesizer and then returns the handler to normal mode; nothing
            // happens without an audio manager.
            mTextToSpeechSynthesizer.destroy();
            mPlayAsPhoneCallHandler.resetToNormalMode();
        }
    }
}
