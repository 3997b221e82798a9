package com.solviren.android.ace.speech;

import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Ace- specific wrapper for Android's TextToSpeech. This class handles TTS availability in the context of Ace
 * muting. Feature to be aware of:
 * <ol>
 *     <li>TTS is muted if it is unavailable <b>OR</b> the configured voice volume level is zero.</li>
 *     <li>This class has an {@link #destroy} method that <b>MUST</b> be called in the usual android lifecycle.</li>
 *     <li>In cases where the TTS is muted, callers will not automatically be notified of this event through a
 *     call back.</li>
 * </ol>
 */
public class AceTextToSpeech {

    /**
     * Listener for the outcome of speak actions.
     */
    public interface SpeechCompleteListener {

        void onSpeechCompleted();

        void onSpeechError(SpeechErrorReason reason);

    }

    public enum SpeechErrorReason {
        FOCUS_PROBLEM,
        INITIALIZATION_PROBLEM,
        PROBLEM_DURING_SYNTHESIS
    }

    private enum TextToSpeechStatus {
        UNAVAILABLE,
        READY,
        INITIALIZING
    }

    private final AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;
    private final TextToSpeech mTts;
    private int mQueueLength;
    private TextToSpeechStatus mStatus;
    private TextToSpeechStatus mLastStatus;
    private final IAceConfiguration mAceConfiguration;
    private Map<String, SpeechCompleteListener> mCompleteListeners;

    /**
     * The listener map is created before validation, so it exists even if the validation call
     * throws.
     */
    public AceTextToSpeech(IAceConfiguration aceConfiguration, AudioManager audioManager, TextToSpeech tts) {

        mCompleteListeners = new HashMap<String, SpeechCompleteListener>();

        ParamUtil.validateParamsNotNull(aceConfiguration, audioManager, tts);

        mAceConfiguration = aceConfiguration;
        ParamUtil.validateParamsNotNull();
        // The status stays INITIALIZING unless the language and the utterance listener are both
        // set below.
        mStatus = mLastStatus = TextToSpeechStatus.INITIALIZING;
        mAudioManager = audioManager;
        mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // ignore
            }
        };

        // tts
        mTts = tts;
        // This default means that if setLanguage throws, the instance is treated as missing
        // language data and stays INITIALIZING.
        int ttsSetLanguageStatus = TextToSpeech.LANG_MISSING_DATA;
        try {
            ttsSetLanguageStatus = mTts.setLanguage(Locale.US);
        } catch (IllegalArgumentException e) {
            ErrorConditionLogger.logException(new ErrorLoggingException("TTS initialization failed due to an error " +
                    "setting the language"));
        }
        // With an unusable language the status stays INITIALIZING, so speak ignores every request.
        // Its callback still gets INITIALIZATION_PROBLEM because the last status is not READY.
        if(ttsSetLanguageStatus == TextToSpeech.LANG_MISSING_DATA
                || ttsSetLanguageStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
            // don't do anything, keep the initializing status
        } else {
            boolean listenerSet = setTtsListener();
            if(listenerSet) {
                mStatus = mLastStatus = TextToSpeechStatus.READY;
            } else {
                ErrorConditionLogger.logException(new ErrorLoggingException("TTS initialization failed due to an error " +
                        "setting the utterance listener"));
            }
        }
        resetQueueLength();

    }

    private void addCompleteCallback(String utteranceId, SpeechCompleteListener callback) {
        if(callback != null) {
            mCompleteListeners.put(utteranceId, callback);
        }
    }

    /**
     * The count is clamped at zero because a completion can arrive after destroy or a mute has
     * already reset the queue.
     */
    private void decQueueLength() {
        mQueueLength--;
        if(mQueueLength < 0) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Queue less than zero?"));
            mQueueLength = 0;
        }
    }

    private SpeechCompleteListener getCompleteCallback(String utteranceId) {
        // The entry is removed so that each utterance notifies its listener at most once and the
        // map does not grow.
        return mCompleteListeners.remove(utteranceId);
    }

    private float getRelativeVolumeLevelPercent() {
        // This reads the volume setting from the global App configuration, not from the injected
        // one. For example, a level of 75 gives 0.75.
        return App.app.getConfig().getVoiceVolumeLevel()/100f;
    }

    /**
     * Handle the actions necessary after speech synthesis is complete.
     */
    private void handleSpeechComplete(String utteranceId) {
        // The queue length is decreased before releasing focus, so focus is given up only when
        // this was the last pending utterance.
        decQueueLength();
        SpeechCompleteListener listener = getCompleteCallback(utteranceId);
        if(listener != null) {
            listener.onSpeechCompleted();
        }
        releaseFocus();
    }

    private void handleSpeechError(String utteranceId) {
        decQueueLength();
        SpeechCompleteListener listener = getCompleteCallback(utteranceId);
        if(listener != null) {
            listener.onSpeechError(SpeechErrorReason.PROBLEM_DURING_SYNTHESIS);
        }
        releaseFocus();
    }

    private void incQueueLength() {
        mQueueLength++;
    }

    /**
     * Focus is kept while other utterances are still queued, so queued speech is not cut off.
     */
    private void releaseFocus() {
        if(isQueueEmpty()) {
            mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
        }
    }

    private boolean requestFocus(int audioStream) {
        int result = mAudioManager.requestAudioFocus(mAudioFocusChangeListener, audioStream,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        // Only a granted request counts as success
        return (result ==
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    private void resetQueueLength() {
        mQueueLength = 0;
    }

    private boolean setTtsListener() {

        boolean returnValue = false;

        // Before API 16 only the completion listener exists, so synthesis errors are not reported
        // on those versions.
        if(ApiUtil.isBefore(16)) {
            int result = mTts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {
                @Override
                public void onUtteranceCompleted(String utteranceId) {
                    handleSpeechComplete(utteranceId);
                }
            });
            returnValue = (result == TextToSpeech.SUCCESS);
        } else {
            int result = mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    handleSpeechComplete(utteranceId);
                }

                @Override
                public void onError(String utteranceId) {
                    handleSpeechError(utteranceId);
                }
            });
            returnValue = (result == TextToSpeech.SUCCESS);
        }

        return returnValue;

    }

    /**
     * Shut down the TTS service associated with this object.
     */
    public void destroy() {
        // Stop comes before shutdown to drop pending utterances. The listeners are then cleared
        // without being notified.
        mTts.stop();
        mTts.shutdown();
        resetQueueLength();
        mStatus = TextToSpeechStatus.UNAVAILABLE;
        mCompleteListeners.clear();
    }

    public TextToSpeechStatus getStatus() {
        return mStatus;
    }

    /**
     * A volume of zero mutes speech even when the status is READY; the injected configuration is
     * read here.
     */
    public boolean isMuted() {
        return TextToSpeechStatus.UNAVAILABLE.equals(mStatus) ||
                mAceConfiguration.getVoiceVolumeLevel() == 0;
    }

    public boolean isQueueEmpty() {
        return mQueueLength <= 0;
    }

    public boolean isSpeaking() {
        return mTts.isSpeaking();
    }

    /**
     * Handle muting, which is an overall disablement of the UI component to Ace itself.
     */
    public void onMute(boolean isMuted) {
        // Mute only if not already unavailable; unmuting restores the cached status.
        if (isMuted && !TextToSpeechStatus.UNAVAILABLE.equals(mStatus)) {
            // Stop speaking, if we are, and clear out and release the queue
            if(isSpeaking()) {
                mTts.stop();
                resetQueueLength();
                mCompleteListeners.clear();
                releaseFocus();
            }
            // Cache off our existing status for when we unmute
            mLastStatus = mStatus;
            // Set the status to be unavailable, for detection and branching above on future passes.
            mStatus = TextToSpeechStatus.UNAVAILABLE;
        } else if (!isMuted) {
            // Unmuting: restore the last record we have of our status.
            mStatus = mLastStatus;
        }
    }

    /**
     * Speak some words.
     * @param audioStream the audio stream that is affected. From {@link android.media.AudioManager}
     * @param message the message to speak.
     * @param callback callback to notify for completion.
     */
    public void speak(int audioStream, String message, SpeechCompleteListener callback) {
        if(mStatus == TextToSpeechStatus.READY && message != null) {
            boolean focusGranted = requestFocus(audioStream);
            if(focusGranted) {
                // Timestamp-based IDs are used so that each utterance can be matched to its
                // callback.
                String utteranceId = String.valueOf(System.nanoTime());
                addCompleteCallback(utteranceId, callback);
                speak(utteranceId, message);
                // The count goes up after the request is queued. A completion that arrives before
                // this runs is clamped at zero and then leaves the count one too high.
                incQueueLength();
            } else {
                if(callback != null) {
                    callback.onSpeechError(SpeechErrorReason.FOCUS_PROBLEM);
                }
                ErrorConditionLogger.logException(new ErrorLoggingException("Attempt to speak failed because " +
                        "request for audio focus failed."));
            }
        } else {
            String message1 = "Attempt to speak ignored with status: " + mStatus + " and message: " + message;
            // Callers are told only when the engine never reached READY; while muted from a ready
            // state, the request is dropped without a callback.
            if(mLastStatus != TextToSpeechStatus.READY && callback != null) {
                callback.onSpeechError(SpeechErrorReason.INITIALIZATION_PROBLEM);
            }
        }
    }

    private void speak(String utteranceId, String message) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
        params.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, Float.toString(getRelativeVolumeLevelPercent()));
        // QUEUE_ADD appends after current speech rather than interrupting it, which the queue
        // count relies on.
        mTts.speak(message, TextToSpeech.QUEUE_ADD, params);
    }


}
