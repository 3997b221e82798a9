/*
 * Speaks guidance text either on the music stream or, when the configuration enables Bluetooth
 * hands-free, over a Bluetooth SCO link. In hands-free mode say() stores the message in
 * mBroadcastReceiverMessage and opens the SCO link. The registered receiver waits for the
 * CONNECTED broadcast, waits two more seconds, then speaks the stored message. When speech
 * completes or fails, and the engine is idle with an empty queue, the device drops back to normal
 * mode and closes the link. mBtMode is shared state that picks the stream for both speaking and
 * volume reads, and shutdown() must be called to unregister the receiver.
 */
package com.solviren.android.ace.speech.audiodevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.speech.AceTextToSpeech;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.common.util.StringUtils;

import java.util.concurrent.TimeUnit;

public class BtHfpAudioDevice extends SpeechCapableAudioDevice {

    /**
     * Pairs each routing mode with the audio stream id that speech and volume reads use while that
     * mode is active.
     */
    private enum BtMode {
        NORMAL (AudioManager.STREAM_MUSIC),
        HANDS_FREE (STREAM_BLUETOOTH_SCO);
        private final int mStreamId;

        BtMode(int mStreamId) { this.mStreamId = mStreamId; }

        public int getStreamId() { return mStreamId; }
    }

    /**
     * Stream id used while in hands-free mode; it is passed both to the speech engine and to the
     * stream volume queries of AudioManager.
     */
    private static final int STREAM_BLUETOOTH_SCO = 6;

    /**
     * Two seconds, giving the SCO route time to settle after the CONNECTED broadcast before speech
     * starts.
     */
    private static final long HANDS_FREE_CONECTION_DELAY_MS = TimeUnit.SECONDS.toMillis(2);

    /**
     * Starts in NORMAL; only setHandsFreeMode() switches it to HANDS_FREE and only
     * setNormalBtMode() switches it back.
     */
    private BtMode mBtMode = BtMode.NORMAL;

    /**
     * Message waiting for the SCO link to connect. say() sets it, the delayed speak consumes it,
     * and mute and shutdown clear it so a pending message is dropped.
     */
    private String mBroadcastReceiverMessage;

    private final BroadcastReceiver mScoAudioUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)) {
                // -1 is the fallback when the extra is absent, which lands in the default branch.
                int extra = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);

                switch (extra) {
                    case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                        // Hold off on speaking to give the audio route a chance
                        // to fully be set up.
                        if (mAceTextToSpeech != null && mBroadcastReceiverMessage != null) {
                            // Handler() binds to the looper of the thread running onReceive. The
                            // field is read when the Runnable runs, two seconds later, not when it
                            // is posted.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Speak when BT updated broadcast was received.
                                    handsFreeSpeak(mBroadcastReceiverMessage);
                                    // Cleared after handing the message to the engine so a later
                                    // CONNECTED broadcast does not speak it again.
                                    mBroadcastReceiverMessage = null;
                                }
                            }, HANDS_FREE_CONECTION_DELAY_MS);
                        }
                        break;
                    case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                        // Isn't handled as for now.
                        break;
                    case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                        break;
                    case AudioManager.SCO_AUDIO_STATE_ERROR:
                        // Records the waiting message if there is one; recordSpeechErrorEvent
                        // substitutes "message unknown" for null.
                        String errorMessage = mBroadcastReceiverMessage;
                        recordSpeechErrorEvent(errorMessage, AceEventData.SpeechMechanism.PHONE_CALL, AceEventData.SpeakErrorReason.SCO_AUDIO_STATE_ERROR);
                        safelySetNormalMode(); // will set mode to BtMode.NORMAL
                        break;
                    default:
                        String unhandledMessage = "Unhandled SCO status: " + extra;
                        break;
                }
            }
        }
    };

    public BtHfpAudioDevice(IAceConfiguration aceConfiguration, Context applicationContext) {
        super(aceConfiguration, applicationContext);
        applicationContext.registerReceiver(mScoAudioUpdatedReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
    }

    /**
     * Speaks on the stream of the current mode, and does nothing if the engine is not initialised.
     * Both callbacks try to return to normal mode, which only happens once the engine is idle and
     * its queue empty, so back-to-back messages keep the SCO link open.
     */
    private void handsFreeSpeak(final String message) {
        if (mAceTextToSpeech != null) {
            mAceTextToSpeech.speak(mBtMode.getStreamId(), message, new AceTextToSpeech.SpeechCompleteListener() {
                @Override
                public void onSpeechCompleted() {
                    recordSpeechCompletedEvent(message, AceEventData.SpeechMechanism.PHONE_CALL);
                    safelySetNormalMode(); // will set mode to BtMode.NORMAL
                }

                @Override
                public void onSpeechError(AceTextToSpeech.SpeechErrorReason reason) {
                    recordSpeechErrorEvent(message, AceEventData.SpeechMechanism.PHONE_CALL, EventParameterUtil.eventReasonFromSpeechReason(reason));
                    safelySetNormalMode(); // will set mode to BtMode.NORMAL
                }
            });
        }
    }

    /**
     * The HANDS_FREE check keeps NORMAL mode from being reapplied to AudioManager when it is
     * already active.
     */
    private void safelySetNormalMode() {
        // only if engine is not on the speaking state should go back to the normal mode
        if (mAceTextToSpeech != null && !mAceTextToSpeech.isSpeaking() && mAceTextToSpeech.isQueueEmpty() && BtMode.HANDS_FREE.equals(mBtMode)) {
            setNormalBtMode();
        }
    }

    /**
     * Switches mBtMode before the link is up, so a say() made while waiting for CONNECTED goes
     * straight to handsFreeSpeak instead of replacing the pending message.
     */
    private void setHandsFreeMode() {
        mBtMode = BtMode.HANDS_FREE;
        mAudioManager.startBluetoothSco();
        mAudioManager.setBluetoothScoOn(true);
        // Route the audio as a communication session so it goes over the SCO link.
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * Undoes setHandsFreeMode in reverse order: SCO routing off, link stopped, audio mode back to
     * normal.
     */
    private void setNormalBtMode() {
        mBtMode = BtMode.NORMAL;
        mAudioManager.setBluetoothScoOn(false);
        mAudioManager.stopBluetoothSco();
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
    }

    @Override
    public double getVolumePercentOfMax() {
        // Returns 0 before the engine finishes initialising, as the interface requires.
        if (mAceTextToSpeech == null) {
            return 0;
        }
        else {
            // Reads the stream of the current mode, so the value changes when the device switches
            // between music and SCO.
            return getVoiceVolumeLevelPercentForStream(mBtMode.mStreamId);
        }
    }

    @Override
    public void mute(boolean mute) {
        // Muting drops any message still waiting for the SCO link; unmuting does not bring it
        // back.
        super.mute(mute);
        if (mute) {
            mBroadcastReceiverMessage = null;
        }
    }

    @Override
    public void say(final String message) {
        // Blank and muted input is dropped silently. An error event is recorded only when the
        // engine is not initialised.
        if (!isCapableOfSpeaking() || StringUtils.isBlank(message)) {
            if (mAceTextToSpeech == null) {
                recordSpeechErrorEvent(message, AceEventData.SpeechMechanism.NORMAL, AceEventData.SpeakErrorReason.TEXT_TO_SPEECH_NOT_AVAILABLE);
            }
        } else {
            // The configuration is read on every call, so toggling hands-free takes effect with
            // the next message.
            if (mConfig.isBtHfpEnabled()) {
                if (BtMode.HANDS_FREE.equals(mBtMode)) {
                    // The audio device path is already open, so just speak the message immediately.
                    handsFreeSpeak(message);
                } else {
                    // When bt hands free profile says there is a audio connection available
                    // the logic will speak the message.
                    mBroadcastReceiverMessage = message;
                    setHandsFreeMode(); // This eventually initates the mScoAudioUpdatedReceiver > CONNECTED event.
                }
            } else {
                if (BtMode.HANDS_FREE.equals(mBtMode)) {
                    // In case that BT hands free profile is connect without audio capability and
                    // user turns off BT HFP: stop receiving audio on BT source device.
                    setNormalBtMode();
                }
                // straight speak on music stream.
                mAceTextToSpeech.speak(mBtMode.getStreamId(), message, new AceTextToSpeech.SpeechCompleteListener() {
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

    @Override
    public void shutdown(Context applicationContext) {
        // Destroys the engine first, then clears the pending message, unregisters the receiver and
        // closes the SCO link whatever the current mode is.
        super.shutdown(applicationContext);
        mBroadcastReceiverMessage = null;
        applicationContext.unregisterReceiver(mScoAudioUpdatedReceiver);
        setNormalBtMode();
    }
}
