/*
 * Publishes a tracking event each time the speech controller reports that a message was spoken or
 * failed to speak, attaching the text, the mapped speech mechanism, the current media volume and
 * the configured guidance volume. One instance is created by init, which registers it with the
 * TtsController it is given; get only returns that instance and throws until init has run. The two
 * trackingEnumFor overloads translate the controller's error-reason and mechanism enums into
 * tracking enums before each event is built.
 */
package com.solviren.android.ace.navigation.display.tracking;

import android.content.Context;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.navigation.voice.TtsController;

public class LifetimeAudioTrackingListener implements TtsController.SpeechListener {

    /**
     * Held as the application context because the static instance can outlive whatever context was
     * passed to init.
     */
    private final Context mContext;
    private final IAceConfiguration mConfig;
    private final TtsController mTtsController;

    /**
     * Read and written only inside the synchronized static init and get, so concurrent first calls
     * still build a single instance.
     */
    private static LifetimeAudioTrackingListener sInstance;

    private LifetimeAudioTrackingListener(Context context, IAceConfiguration config, TtsController ttsController) {
        mContext = context.getApplicationContext();
        mConfig = config;
        mTtsController = ttsController;
        // Registration is the last step, after every field is assigned, so a callback that arrives
        // at once finds the config and controller already set.
        mTtsController.addSpeechListener(LifetimeAudioTrackingListener.this);
    }

    /**
     * Throws IllegalStateException when called before init, rather than returning null.
     */
    public synchronized static LifetimeAudioTrackingListener get() {
        if (sInstance == null) {
            throw new IllegalStateException("RouteTrackingListener was not inited");
        }
        return sInstance;
    }

    /**
     * Only the first call constructs and registers; later calls return the existing instance and
     * ignore their arguments, so a second TtsController passed here is never listened to.
     */
    public synchronized static LifetimeAudioTrackingListener init(final Context context, final TtsController ttsController, final IAceConfiguration config) {
        if (sInstance == null) {
            sInstance = new LifetimeAudioTrackingListener(context, config, ttsController);
        }
        return sInstance;
    }

    /**
     * Reasons not listed here, including any value later added to the controller's enum, are
     * reported as UNKNOWN rather than failing.
     */
    private AceEventData.SpeakErrorReason trackingEnumFor(TtsController.SpeechErrorReason reason) {
        switch (reason) {
            case AUDIO_MANAGER_MISSING:
                return AceEventData.SpeakErrorReason.NO_AUDIO_MANAGER_SERVICE;
            case FOCUS_PROBLEM:
                return AceEventData.SpeakErrorReason.COULD_NOT_REQUEST_FOCUS;
            case TTS_NOT_INITIALIZED:
                return AceEventData.SpeakErrorReason.TEXT_TO_SPEECH_NOT_INITIALIZED;
            case TTS_INITIALIZATION_FAILED:
                return AceEventData.SpeakErrorReason.TEXT_TO_SPEECH_NOT_AVAILABLE;
            case PROBLEM_DURING_SYNTHESIS:
                return AceEventData.SpeakErrorReason.ERROR_DURING_SYNTHESIS;
            case BLUETOOTH_ERROR_OBTAINING_STATE:
                return AceEventData.SpeakErrorReason.SCO_AUDIO_STATE_ERROR;
            default:
                return AceEventData.SpeakErrorReason.UNKNOWN;
        }
    }

    /**
     * The controller's volume percent is divided by 100 and formatted with the pattern "0.00", so
     * 75 percent is sent as 0.75.
     */
    @Override
    public void onErrorSpeaking(String textToSpeak, TtsController.SpeechMechanism mechanism, TtsController.SpeechErrorReason errorReason) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.ERROR_SPEAKING_MESSAGE)
                .data(AceEventData.AceEventParam.TEXT_SPOKEN, EventData.CustomValue.fromString(textToSpeak))
                .data(AceEventData.AceEventParam.SPEAKING_ERROR_REASON, trackingEnumFor(errorReason))
                .data(AceEventData.AceEventParam.SPEECH_MECHANISM, trackingEnumFor(mechanism))
                .data(AceEventData.AceEventParam.PERCENT_MASTER_MEDIA_VOLUME,
                EventData.CustomValue.fromDouble(mTtsController.getVolumePercentOfMax() / 100.0, "0.00"))
                .data(AceEventData.AceEventParam.GUIDANCE_VOLUME, EventParameterUtil.getValueForVolume(mConfig.getVoiceVolumeLevel(), mContext.getResources())));
    }

    /**
     * Carries the same fields as the error event except the error reason, plus the configured
     * speech rate and pitch.
     */
    @Override
    public void onMessageSpoken(String textToSpeak, TtsController.SpeechMechanism mechanism) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.FINISHED_SPEAKING_MESSAGE)
                .data(AceEventData.AceEventParam.TEXT_SPOKEN, EventData.CustomValue.fromString(textToSpeak))
                .data(AceEventData.AceEventParam.SPEECH_MECHANISM, trackingEnumFor(mechanism))
                .data(AceEventData.AceEventParam.PERCENT_MASTER_MEDIA_VOLUME,
                EventData.CustomValue.fromDouble(mTtsController.getVolumePercentOfMax() / 100.0, "0.00"))
                .data(AceEventData.AceEventParam.GUIDANCE_VOLUME, EventParameterUtil.getValueForVolume(mConfig.getVoiceVolumeLevel(), mContext.getResources()))
                .data(AceEventData.AceEventParam.SPEECH_RATE, mConfig.getVoiceSpeechRate())
                .data(AceEventData.AceEventParam.SPEECH_PITCH, mConfig.getVoicePitch())
        );
    }

    /**
     * Unlike the error-reason mapping, an unrecognized mechanism throws IllegalStateException,
     * which propagates out of whichever speech callback is publishing.
     */
    private AceEventData.SpeechMechanism trackingEnumFor(TtsController.SpeechMechanism mechanism) {
        switch (mechanism) {
            case NORMAL_SPEAKER_OR_BLUETOOTH:
                return AceEventData.SpeechMechanism.NORMAL;
            case BLUETOOTH_PHONE_CALL:
                return AceEventData.SpeechMechanism.PHONE_CALL;
            default:
                throw new IllegalStateException("unhandled speech mechanism type");
        }
    }

}
