/*
 * Holds what the speaking audio devices share: the audio manager, the configuration and an engine
 * wrapper that is created asynchronously. The constructor starts a platform TextToSpeech,
 * preferring the Google engine when it is installed. mAceTextToSpeech stays null until the init
 * callback reports success, so each method checks it for null first. Subclasses speak through it
 * and call the two record methods from their callbacks; these publish tracking events with the
 * message, the mechanism and the current volume. shutdown() destroys the engine.
 */
package com.solviren.android.ace.speech.audiodevice;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.speech.AceTextToSpeech;
import com.solviren.android.ace.speech.TtsEngines;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.tracking.EventPublicationService;
import org.apache.commons.lang3.mutable.MutableObject;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Base class for implementations of AudioDevice that are capable of speaking
 */
/*package*/ abstract class SpeechCapableAudioDevice implements AudioDeviceSpeechInterface {

    /**
     * Package name matched against the installed engine list to choose the preferred engine.
     */
    private static final String GOOGLE_TTS_ENGINE_NAME = "com.google.android.tts";
    protected final AudioManager mAudioManager;
    protected IAceConfiguration mConfig;
    /**
     * Null until onInit succeeds, and stays null if initialisation fails; subclasses must check it
     * before use.
     */
    protected AceTextToSpeech mAceTextToSpeech;

    private static final int NONE_FLAGS = 0;

    private Resources mResources;

    // android application context will suffice for application lifecycle
    protected SpeechCapableAudioDevice(IAceConfiguration config, Context context) {
        ParamUtil.validateParamsNotNull(config, context);
        mConfig = config;

        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        mResources = context.getResources();

        // Lets the listener reach the TextToSpeech created below, since the listener must exist
        // before the constructor it is passed to. If onInit finds the holder still empty,
        // initialisation is treated as failed.
        final MutableObject<TextToSpeech> ttsHolder = new MutableObject<>();
        TextToSpeech.OnInitListener onTextToSpeechInitListener = new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                // Both a filled holder and SUCCESS are required. Otherwise the failure is logged
                // and the engine stays null, so the device cannot speak for the rest of its
                // lifetime.
                if (null != ttsHolder.getValue() && status == TextToSpeech.SUCCESS) {
                    mAceTextToSpeech = new AceTextToSpeech(mConfig, mAudioManager, ttsHolder.getValue());
                } else {
                    String reason = ttsHolder.getValue() == null ? "TTS holder is null" : "TTS was not successful; status code = " + String.valueOf(status);
                    ErrorConditionLogger.logException(new ErrorLoggingException("TTS initialization failed; reason: " + reason));
                }
            }
        };

        // initialise text to speech or leave in limbo

        // Google TTS is preferred.
        Iterable<TextToSpeech.EngineInfo> engines = TtsEngines.getEngines(context);
        // Searched by package name; if it is absent, the platform default engine is used.
        boolean googleEngineAvailable = checkEngineAvailability(engines, GOOGLE_TTS_ENGINE_NAME);

        if (googleEngineAvailable) {
            ttsHolder.setValue(new TextToSpeech(context, onTextToSpeechInitListener, GOOGLE_TTS_ENGINE_NAME));
        } else {
            ttsHolder.setValue(new TextToSpeech(context, onTextToSpeechInitListener));
        }
    }

    /**
     * Exact name match in a linear scan; an empty list returns false.
     */
    private boolean checkEngineAvailability(Iterable<TextToSpeech.EngineInfo> engines, String enginePackageName) {
        for (TextToSpeech.EngineInfo engineInfo : engines) {
            if (engineInfo.name.equals(enginePackageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Multiplies by 100 before dividing, so the result is a percentage: volume 7 of a maximum 15
     * gives 700 / 15.0, about 46.67.
     */
    protected double getVoiceVolumeLevelPercentForStream(int audioStream) {
        int maxVolume = mAudioManager.getStreamMaxVolume(audioStream);
        int actualVolume = mAudioManager.getStreamVolume(audioStream) * 100;
        double volumePercent = actualVolume /(double) maxVolume;
        return volumePercent;
    }

    /**
     * @return true if the text to speech engine is initialised and not muted.
     */
    public boolean isCapableOfSpeaking(){
        return mAceTextToSpeech != null && !mAceTextToSpeech.isMuted();
    }

    public boolean isSpeaking() {
        return mAceTextToSpeech != null && mAceTextToSpeech.isSpeaking();
    }

    /**
     * Implement interruption or muting in the sub-classes is based on mechanism that is used for
     * the device delivery.
     * @param mute Set to mute mode.
     */
    @Override
    public void mute(boolean mute) {
        // Ignored before initialisation, so a mute requested then is not remembered.
        if (mAceTextToSpeech != null) {
            mAceTextToSpeech.onMute(mute);
        }
    }


    /**
     * Publishes FINISHED_SPEAKING_MESSAGE. The volume is read when the callback fires, not when
     * speech started, and is divided by 100 so 46.67 percent is sent as about 0.4667 with pattern
     * "0.00".
     */
    protected void recordSpeechCompletedEvent(String messageTTS, AceEventData.SpeechMechanism mechanism) {
        AceTrackingEvent.Builder event = new AceTrackingEvent.Builder(AceEventAction.FINISHED_SPEAKING_MESSAGE)
            .data(AceEventData.AceEventParam.TEXT_SPOKEN, EventData.CustomValue.fromString(messageTTS))
            .data(AceEventData.AceEventParam.SPEECH_MECHANISM, mechanism)
            .data(AceEventData.AceEventParam.PERCENT_MASTER_MEDIA_VOLUME, EventData.CustomValue.fromDouble(getVolumePercentOfMax() / 100., "0.00"))
            .data(AceEventData.AceEventParam.GUIDANCE_VOLUME, EventParameterUtil.getValueForVolume(mConfig.getVoiceVolumeLevel(), mResources));
        EventPublicationService.publish(event);
    }

    /**
     * Carries the same fields as the completed event plus the error reason. A null message becomes
     * "message unknown" because the hands-free error path may have no pending message.
     */
    protected void recordSpeechErrorEvent(String messageTTS, AceEventData.SpeechMechanism mechanism, AceEventData.SpeakErrorReason reason) {
        AceTrackingEvent.Builder event = new AceTrackingEvent.Builder(AceEventAction.ERROR_SPEAKING_MESSAGE)
            .data(AceEventData.AceEventParam.TEXT_SPOKEN, EventData.CustomValue.fromString(messageTTS == null ? "message unknown" : messageTTS))
            .data(AceEventData.AceEventParam.SPEAKING_ERROR_REASON, reason)
            .data(AceEventData.AceEventParam.SPEECH_MECHANISM, mechanism)
            .data(AceEventData.AceEventParam.PERCENT_MASTER_MEDIA_VOLUME, EventData.CustomValue.fromDouble(getVolumePercentOfMax() / 100., "0.00"))
            .data(AceEventData.AceEventParam.GUIDANCE_VOLUME, EventParameterUtil.getValueForVolume(mConfig.getVoiceVolumeLevel(), mResources));
        EventPublicationService.publish(event);
    }

    @Override
    public void shutdown(Context applicationContext) {
        // Rejects a null context even when there is no engine to destroy.
        ParamUtil.validateParamNotNull(applicationContext);
        if (mAceTextToSpeech != null) {
            mAceTextToSpeech.destroy();
        }
    }
}
