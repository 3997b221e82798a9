/*
 * Speaks messages on the music stream through the engine of the base class and records a tracking
 * event when each utterance finishes or fails. Volume reads use the same stream and return 0 until
 * the engine is initialised.
 */
package com.solviren.android.ace.speech.audiodevice;

import android.content.Context;
import android.media.AudioManager;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.speech.AceTextToSpeech;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.common.util.StringUtils;

public class PhoneSpeakerAudioDevice extends SpeechCapableAudioDevice {

    // todo: can not confirm init of ace text object had begun before enabling speaking.

    public PhoneSpeakerAudioDevice(IAceConfiguration aceConfiguration, Context applicationContext) {
        // The base constructor starts engine initialisation asynchronously, so until its callback
        // succeeds, say() only records an error event.
        super(aceConfiguration, applicationContext);
    }

    @Override
    public double getVolumePercentOfMax() {
        if (mAceTextToSpeech == null) {
            return 0;
        } else {
            return getVoiceVolumeLevelPercentForStream(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public void say(final String message) {
        // Muted or blank input is ignored silently; an error event is recorded only when the
        // engine has not been initialised yet.
        if (!isCapableOfSpeaking() || StringUtils.isBlank(message)) {
            if (mAceTextToSpeech == null) {
                recordSpeechErrorEvent(message, AceEventData.SpeechMechanism.NORMAL, AceEventData.SpeakErrorReason.TEXT_TO_SPEECH_NOT_AVAILABLE);
            }
        } else {
            // Both callbacks record NORMAL as the mechanism, the same value the non-hands-free
            // path of the Bluetooth device uses.
            mAceTextToSpeech.speak(AudioManager.STREAM_MUSIC, message, new AceTextToSpeech.SpeechCompleteListener() {
                @Override
                public void onSpeechCompleted() {
                    recordSpeechCompletedEvent(message, AceEventData.SpeechMechanism.NORMAL);
                }

                @Override
                public void onSpeechError(AceTextToSpeech.SpeechErrorReason reason) {
                    recordSpeechErrorEvent(message, AceEventData.SpeechMechanism.NORMAL, EventParameterUtil.eventReasonFromSpeechReason(reason));
                }
            });
        }
    }
}
