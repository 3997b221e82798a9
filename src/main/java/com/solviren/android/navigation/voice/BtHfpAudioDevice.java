/*
 * Speaks text-to-speech messages and, when the config enables HFP, routes them over a Bluetooth
 * SCO link. say() either speaks at once on the normal profile, speaks on the phone-call profile if
 * already in hands-free mode, or parks the message in mBroadcastReceiverMessage and starts SCO.
 * The receiver registered in the constructor then speaks the parked message two seconds after SCO
 * reports connected. mBtMode is shared by say, the receiver, the completion listeners and the
 * volume lookup. It returns to NORMAL after speech only when the synthesizer is idle with an empty
 * queue. shutdown unregisters the receiver and must get a context on which it was registered.
 */
package com.solviren.android.navigation.voice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.voice.TextToSpeechSynthesizer.Status;
import com.solviren.android.navigation.voice.TtsController.SpeechErrorReason;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * Speaks through a Bluetooth device. When {@link TtsConfig#isBtHfpEnabled()} is set, the audio
 * connection is switched to the Hands Free Profile (HFP) over SCO while speaking and switched back
 * to normal mode afterwards; otherwise the normal media stream is used.
 */
public class BtHfpAudioDevice extends SpeechCapableAudioDevice {

    private static final long HANDS_FREE_CONECTION_DELAY_MS = TimeUnit.SECONDS.toMillis(2);
    /**
     * Used only through BtMode.HANDS_FREE, as the stream whose volume getVolumePercentOfMax
     * reports.
     */
    private static final int STREAM_BLUETOOTH_SCO = 6;


    /**
     * Connection mode for Bluetooth devices supporting Hands Free Profile (HFP).
     */
    public enum BtMode {

        /* defaults to A2DP profile for media streams */
        NORMAL(AudioManager.STREAM_MUSIC),
        /* desired profile for spoken audio */
        HANDS_FREE(STREAM_BLUETOOTH_SCO);

        private final int mStreamId;

        private BtMode(int streamId) {
            mStreamId = streamId;
        }

        private int getStreamId() {
            return mStreamId;
        }

    }


    /**
     * Starts NORMAL and becomes HANDS_FREE as soon as SCO is requested, before the connected
     * broadcast arrives, so HANDS_FREE means SCO was asked for, not that it is up.
     */
    private BtMode mBtMode;
    /**
     * Holds at most one message waiting for SCO; a second say() before the connection overwrites
     * the first, and mute and shutdown clear it so the receiver speaks nothing.
     */
    private String mBroadcastReceiverMessage;
    private final BluetoothSpeechCallback mSpeechCallback;


    /* Receives broadcasts from AudioManager about whether SCO connections are established */
    private final BroadcastReceiver mScoAudioUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(intent.getAction())) {
                int status = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);

                switch (status) {

                    case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                        // Speaks only if a message is parked and the synthesizer is ready; the
                        // field is read again after the delay because mute or shutdown may have
                        // cleared it in between.
                        if (mTextToSpeechSynthesizer.isReady() && mBroadcastReceiverMessage != null) {
                            // give the connection some time to set up
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    if (mBroadcastReceiverMessage != null) handsFreeSpeak(mBroadcastReceiverMessage);
                                    // Cleared after speaking so a later CONNECTED broadcast does
                                    // not repeat the same message.
                                    mBroadcastReceiverMessage = null;
                                }

                            }, HANDS_FREE_CONECTION_DELAY_MS);

                        }
                        break;

                    case AudioManager.SCO_AUDIO_STATE_ERROR:
                        // Reports the parked message, which is null if none was waiting, then
                        // tries to leave hands-free mode.
                        mSpeechCallback.onErrorSpeaking(mBroadcastReceiverMessage, BtMode.HANDS_FREE,
                                SpeechErrorReason.BLUETOOTH_ERROR_OBTAINING_STATE);
                        safelySetNormalMode();
                        break;

                    case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                        break;

                    case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                        break;

                    default:
                        String statusLog = "Unhandled SCO status: " + status;
                }
            }
        }
    };


    /* -- Constructors -- */

    public BtHfpAudioDevice(TtsConfig config,
                            Context applicationContext,
                            BluetoothSpeechCallback speechCallback) {
        super(config, applicationContext, null);

        mBtMode = BtMode.NORMAL;

        ParamUtil.validateParamNotNull(speechCallback);
        mSpeechCallback = speechCallback;

        // The receiver stays registered for the object's whole life and is removed only in
        // shutdown.
        applicationContext.registerReceiver(
                mScoAudioUpdatedReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
    }


    /* -- Implement methods from base class */

    @Override
    public double getVolumePercentOfMax() {
        // Reads the volume of the stream for the current mode, so the result switches to the SCO
        // stream once say enters hands-free mode.
        return getVoiceVolumeLevelPercentForStream(mBtMode.mStreamId);
    }

    @Override
    public void mute(boolean mute) {
        // Muting also drops any parked message and leaves hands-free mode if the synthesizer is
        // idle.
        super.mute(mute);
        if (mute) {
            mBroadcastReceiverMessage = null;
            safelySetNormalMode();
        }
    }

    @Override
    public void say(final String message) {
        // A blank message is dropped without any callback unless the synthesizer is not ready. In
        // that case an error is reported, FAILED status being told apart from not yet initialized.
        if (!isCapableOfSpeaking() || StringUtils.isBlank(message)) {
            if (!mTextToSpeechSynthesizer.isReady()) {
                Status status = mTextToSpeechSynthesizer.getStatus();
                SpeechErrorReason reason = (Status.FAILED.equals(status)) ?
                        SpeechErrorReason.TTS_INITIALIZATION_FAILED : SpeechErrorReason.TTS_NOT_INITIALIZED;
                mSpeechCallback.onErrorSpeaking(message, mBtMode, reason);
            }

        } else if (mConfig.isBtHfpEnabled()) {
            // With HFP enabled and the mode already HANDS_FREE, the message is spoken right away
            // on the phone-call profile; otherwise SCO is started and speaking waits for the
            // connected broadcast.
            if (BtMode.HANDS_FREE.equals(mBtMode)) {
                handsFreeSpeak(message);

            } else {
                // save the message until the SCO connection is established
                mBroadcastReceiverMessage = message;
                setHandsFreeMode();
            }

        } else {
            // stay in normal BT mode and report completion through the callbacks
            if (BtMode.HANDS_FREE.equals(mBtMode)) setNormalBtMode();
            // Any hands-free mode left over, for example when HFP was turned off in the config
            // while SCO was active, has been dropped above, so this speaks on the normal profile.
            mTextToSpeechSynthesizer.speak(TextToSpeechSynthesizer.AudioProfile.NORMAL, message,
                    new TextToSpeechSynthesizer.SpeechCompleteListener() {
                        @Override
                        public void onSpeechCompleted() {
                            mSpeechCallback.onMessageSpoken(message, BtMode.NORMAL);
                        }

                        @Override
                        public void onSpeechError(SpeechErrorReason reason) {
                            mSpeechCallback.onErrorSpeaking(message, BtMode.NORMAL, reason);
                        }
                    });

        }

    }

    @Override
    public void shutdown(Context applicationContext) {
        // Clears the parked message before unregistering so an already posted delayed runnable
        // speaks nothing, then forces NORMAL mode without the idle check that safelySetNormalMode
        // makes.
        super.shutdown(applicationContext);
        mBroadcastReceiverMessage = null;
        applicationContext.unregisterReceiver(mScoAudioUpdatedReceiver);
        setNormalBtMode();
    }


    /* -- Private helper methods -- */

    private void handsFreeSpeak(final String message) {
        // Both outcomes report the message as HANDS_FREE and then try to return to NORMAL; if more
        // speech is queued, the switch is left to the completion of a later message.
        mTextToSpeechSynthesizer.speak(TextToSpeechSynthesizer.AudioProfile.PHONE_CALL, message,
                new TextToSpeechSynthesizer.SpeechCompleteListener() {
                    @Override
                    public void onSpeechCompleted() {
                        mSpeechCallback.onMessageSpoken(message, BtMode.HANDS_FREE);
                        safelySetNormalMode();
                    }

                    @Override
                    public void onSpeechError(SpeechErrorReason reason) {
                        mSpeechCallback.onErrorSpeaking(message, BtMode.HANDS_FREE, reason);
                        safelySetNormalMode();
                    }
                });
    }

    private void safelySetNormalMode() {

        // Leaves HANDS_FREE only when nothing is speaking or queued, so one message's completion
        // does not cut SCO under the next one.
        if (mTextToSpeechSynthesizer.isReady() && !mTextToSpeechSynthesizer.isSpeaking() &&
                mTextToSpeechSynthesizer.isQueueEmpty() && BtMode.HANDS_FREE.equals(mBtMode)) {
            setNormalBtMode();
        }

    }

    /**
     * The mode changes at once, so a say() that arrives before SCO connects goes straight to
     * handsFreeSpeak.
     */
    private void setHandsFreeMode() {
        mBtMode = BtMode.HANDS_FREE;
        mAudioManager.startBluetoothSco();
        mAudioManager.setBluetoothScoOn(true);
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * Reverses setHandsFreeMode: the SCO route is switched off, SCO is stopped and the audio mode
     * returns to normal.
     */
    private void setNormalBtMode() {
        mBtMode = BtMode.NORMAL;
        mAudioManager.setBluetoothScoOn(false);
        mAudioManager.stopBluetoothSco();
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
    }


    /**
     * Receives the outcome of each say(); BtMode tells which route was used, and on an SCO error
     * the message is null if none was parked.
     */
    public interface BluetoothSpeechCallback {
        void onMessageSpoken(String message, BtMode btMode);

        void onErrorSpeaking(String text, BtMode btMode, SpeechErrorReason reason);
    }

}
