package com.solviren.android.navigation.voice;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.solviren.android.common.util.StringUtils;

/**
 * Creates and manages a Text to Speech engine, preferring Google's engine when it is installed.
 * This TTS requests the audio focus when it speaks and abandons it once the queue of messages is empty.
 */
public class TextToSpeechSynthesizer {

    /**
     * Package name compared against each installed engine's name; when none matches, the platform
     * default engine is used.
     */
    private static final String GOOGLE_TTS_ENGINE_NAME = "com.google.android.tts";

    /**
     * Type of request that we are asking to android when requesting audio focus
     */
    private static final int AUDIO_FOCUS_REQUEST_TYPE = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK;

    /**
     * Starts as INITIALIZING, becomes READY or FAILED from the init callback, and DEINITIALIZED
     * only through destroy().
     */
    public enum Status {
        INITIALIZING,
        READY,
        FAILED,
        DEINITIALIZED
    }

    /**
     * Registered callbacks are removed before they fire, so each fires at most once per utterance.
     */
    public interface SpeechCompleteListener {
        void onSpeechCompleted();

        void onSpeechError(TtsController.SpeechErrorReason reason);
    }

    /**
     * An enum data structure to setup all the parameters regarding the audio profile to be played.
     */
    public enum AudioProfile {
        NORMAL(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build(), AudioManager.STREAM_MUSIC),
        // stream type 6 is the Bluetooth SCO stream
        PHONE_CALL(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build(), 6);

        /**
         * Holds the audio attributes associated with this audio profile.
         */
        public final AudioAttributes audioAttributes;

        /**
         * Holds the stream type associated with this audio profile.
         */
        public final int streamType;

        /**
         * Builds a new instance of an audio profile by validating the audio attributes and holding the stream type.
         * @param pAudioAttributes the audio attributes to hold -- might not be null.
         * @param pStreamType the stream type associated with this audio profile.
         */
        AudioProfile(AudioAttributes pAudioAttributes, int pStreamType) {
            ParamUtil.validateParamsNotNull(pAudioAttributes);
            audioAttributes = pAudioAttributes;
            streamType = pStreamType;
        }

        /**
         * Obtains the current stream id to read current volume level depending on whether or not the device is running older SDKs.
         * @return the current stream id.
         */
        public int getCurrentStreamIdToReadVolume() {
            int currentStreamIdToReadVolume;
            if (ApiUtil.hasOreo()) {
                // Use the volume control stream of the audio attributes unless it is the default one
                final int volumeControlStream = audioAttributes.getVolumeControlStream();
                // On Oreo and later the attributes' volume stream wins, falling back to the
                // profile's stream type only when the attributes report the default.
                currentStreamIdToReadVolume = volumeControlStream == AudioManager.USE_DEFAULT_STREAM_TYPE ? streamType : volumeControlStream;
            } else {
                currentStreamIdToReadVolume = streamType;
            }
            return currentStreamIdToReadVolume;
        }
    }

    /**
     * Only true mute transitions stop speech; repeated mute calls while already muted do nothing.
     */
    private boolean mCurrentlyMuted;
    /**
     * Count of utterances handed to the engine and not yet finished; audio focus is abandoned only
     * when this reaches zero.
     */
    private int mQueueLength;
    private final TtsConfig mTtsConfiguration;
    private final AudioManager mAudioManager;
    private final Map<String, SpeechCompleteListener> mCompleteListeners = Collections.synchronizedMap(new HashMap<>());
    /**
     * Set when the init callback reports success before mTts has been assigned, so the constructor
     * can finish initialization itself.
     */
    private boolean mSuccessBeforeTtsObjectCreated;
    /**
     * Guards the handoff between the init callback and the constructor so initializeTts runs
     * exactly once.
     */
    private final Object mLock = new Object();
    private AudioFocusRequest mAudioFocusRequest;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;
    /**
     * Holds the text to speech object that is used to synthesize the requested audio.
     */
    private TextToSpeech mTts;
    /**
     * Hold the current status of this synthesizer as per the above enum.
     */
    private Status mStatus;

    /**
     * Adds a complete callback triggered upon completing the synthesized speech for a given utterance ID.
     * @param pUtteranceId the utterance id that is being spoken and for which we want to stick around for when it's done.
     * @param pCallback the callback that is to be called when reading has finished, it can be null.
     */
    private void addCompleteCallback(String pUtteranceId, SpeechCompleteListener pCallback) {

        if (pCallback != null) {
            mCompleteListeners.put(pUtteranceId, pCallback);
        }

    }

    /**
     * Checks the availability for a given engine for speaking with the current TextToSpeech object. It goes through the list of
     * engines to see if we have a match for the given name.
     * @param pEngines the list of known engines.
     * @param pTtsEngineNameToCheck will know the name of the engine we are looking for.
     * @return true if an engine with the given name is installed.
     */
    private static boolean checkEngineAvailability(Iterable<TextToSpeech.EngineInfo> pEngines, String pTtsEngineNameToCheck) {
        boolean googleEngineAvailable = false;
        for (TextToSpeech.EngineInfo engine : pEngines) {
            // Engine names are package names, so this is an exact, case-sensitive match.
            if (engine.name.equals(pTtsEngineNameToCheck)) {
                googleEngineAvailable = true;
                break;
            }
        }
        return googleEngineAvailable;
    }

    /**
     * Creates a new text to speech object. It will prefer Google's engine when it is installed,
     * and will fall back to the default engine otherwise.
     * @param pContext the context used to retrieve the engines and eventually to create the TTS engine.
     * @param pOnInitListener listener to know when the creation of the TTS has finished.
     * @return the newly created TTS object.
     */
    private TextToSpeech createTextToSpeech(Context pContext, TextToSpeech.OnInitListener pOnInitListener) {
        TextToSpeech tts;
        final Set<TextToSpeech.EngineInfo> engines = TtsEngines.getEngines(pContext);
        if (checkEngineAvailability(engines, GOOGLE_TTS_ENGINE_NAME)) {
            tts = new TextToSpeech(pContext, pOnInitListener, GOOGLE_TTS_ENGINE_NAME);
        } else {
            tts = new TextToSpeech(pContext, pOnInitListener);
        }
        return tts;
    }

    /**
     * Handle successful speech completion.
     * @param pUtteranceId The utterance ID for the completed speech request.
     */
    static void notifySpeechComplete(TextToSpeechSynthesizer pTtsManager, String pUtteranceId) {
        pTtsManager.handleSpeechComplete(pUtteranceId);
    }

    /**
     * Decrements the queue length field that signals whether or not we can release the audio focus.
     */
    private void decQueueLength() {

        // Completion and error events can arrive after the count was reset by mute or destroy, so
        // it is clamped at zero and the event logged.
        mQueueLength--;

        if (mQueueLength < 0) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Queue less than zero?"));
            mQueueLength = 0;
        }

    }

    /**
     * Handle speech completion error.
     * @param pUtteranceId The utterance ID for the request that errored out.
     */
    static void notifySpeechError(TextToSpeechSynthesizer pTtsManager, String pUtteranceId) {
        pTtsManager.handleSpeechError(pUtteranceId);
    }

    /**
     * Gets and removes the speech complete callback for the given utterance ID.
     *
     * @param utteranceId The utterance ID for which the callback should be retrieved and removed.
     * @return The callback for the given utterance ID, or null if no such callback exists.
     */
    private SpeechCompleteListener getCompleteCallback(String utteranceId) {

        // Removing rather than reading keeps the map from growing and prevents a second
        // notification for the same id.
        return mCompleteListeners.remove(utteranceId);

    }

    /**
     * Obtains the relative volume preset for the TTS
     * @return the preset value.
     */
    private float getRelativeVolumeLevelPercent() {
        // Converts the 0..100 setting to the engine's 0..1 range, e.g. 75 becomes 0.75.
        return mTtsConfiguration.getVoiceVolumeLevel() / 100f;
    }

    /**
     * Tells everyone else that we've finished.
     * @param pUtteranceId The utterance ID for the completed speech request.
     */
    private void handleSpeechComplete(String pUtteranceId) {

        // The callback may already have been removed, so it is only called when still present.

        decQueueLength();

        // Null when mute or destroy cleared the listeners before the engine finished.
        final SpeechCompleteListener callback = getCompleteCallback(pUtteranceId);

        if (callback != null) {
            callback.onSpeechCompleted();
        }

        // Must follow decQueueLength so the last completion sees an empty queue and gives up
        // focus.
        releaseFocus();

    }

    /**
     * Handle speech completion error.
     * @param pUtteranceId The utterance ID for the request that errored out.
     */
    private void handleSpeechError(String pUtteranceId) {

        // As with completion, the callback may already have been removed.

        decQueueLength();

        final SpeechCompleteListener callback = getCompleteCallback(pUtteranceId);

        if (callback != null) {
            callback.onSpeechError(TtsController.SpeechErrorReason.PROBLEM_DURING_SYNTHESIS);
        }

        // Same order as completion: decrement first, then release only if nothing is left queued.
        releaseFocus();

    }

    /**
     * Needs mTts assigned; sets US English and the progress listener, leaving status READY or
     * FAILED.
     */
    private void initializeTts() {

        if (mTts == null) {
            throw new IllegalStateException("don't try to initialize tts before it is set");
        }

        // Missing data or unsupported language marks the synthesizer FAILED, since it cannot speak
        // the expected language.
        final int set_language_value = mTts.setLanguage(Locale.US);
        if (set_language_value == TextToSpeech.LANG_MISSING_DATA ||
            set_language_value == TextToSpeech.LANG_NOT_SUPPORTED) {

            final ErrorLoggingException exception = new ErrorLoggingException("TTS initialization failed because language is not supported");
            ErrorConditionLogger.logException(exception);
            mStatus= Status.FAILED;

        } else {
            if (setTtsListener()) {
                mStatus = Status.READY;
            } else {
                final ErrorLoggingException exception =  new ErrorLoggingException("TTS initialization failed due to an error setting the utterance listener");
                ErrorConditionLogger.logException(exception);
                mStatus= Status.FAILED;
            }
        }

    }

    /**
     * When running on sdk >= oreo, this will try to acquire the audio focus passing the audio attributes and the request type.
     * Previously, it used the overload that can take an audio focus change listener.
     * @param pAudioProfileToUse the audio profile to use.
     * @return true if the audio focus was granted.
     */
    private boolean requestFocus(AudioProfile pAudioProfileToUse) {
        int audioFocusRequestResult;
        ParamUtil.validateParamsNotNull(pAudioProfileToUse);

        if (ApiUtil.hasOreo()) {
            // The request is kept in a field because abandoning focus later needs this same
            // object.
            mAudioFocusRequest = AudioFocusRequestFactory.createFocusRequestBuilder(AUDIO_FOCUS_REQUEST_TYPE)
                    .setAudioAttributes(pAudioProfileToUse.audioAttributes)
                    .build();
            audioFocusRequestResult = mAudioManager.requestAudioFocus(mAudioFocusRequest);
        } else {
            // The listener is kept in a field because abandonAudioFocus identifies the request by
            // this listener instance.
            mAudioFocusChangeListener = (pFocusChange) -> {
                // focus changes are ignored
            };
            audioFocusRequestResult = mAudioManager.requestAudioFocus(mAudioFocusChangeListener,
                    pAudioProfileToUse.streamType,
                    AUDIO_FOCUS_REQUEST_TYPE);
        }
        return audioFocusRequestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private void releaseFocus() {
        // Focus is held while any utterance is still pending, so overlapping messages share one
        // focus grant.
        if(isQueueEmpty()) {
            if (ApiUtil.hasOreo()) {
                if (mAudioFocusRequest != null) {
                    mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
                }
                mAudioFocusRequest = null;
            } else {
                if (mAudioFocusChangeListener != null) {
                    mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
                }
                mAudioFocusChangeListener = null;
            }
        }
    }

    private boolean setTtsListener() {

        if (mTts == null) {
            throw new IllegalStateException("setTtsListener called before tts set");
        }

        // Older platforms only offer the completion listener, so errors there are never reported
        // and pending callbacks never fire onSpeechError.
        if (ApiUtil.isBefore(16)) {
            if (mTts.setOnUtteranceCompletedListener(pUtteranceID -> handleSpeechComplete(pUtteranceID)) != TextToSpeech.SUCCESS) {
                return false;
            }
        } else {
            UtteranceProgressListener ttsListener = new UtteranceProgressListener() {

                @Override
                public void onDone(String utteranceID) {
                    TextToSpeechSynthesizer.notifySpeechComplete(TextToSpeechSynthesizer.this, utteranceID);
                }

                @Override
                public void onError(String utteranceId) {
                    TextToSpeechSynthesizer.notifySpeechError(TextToSpeechSynthesizer.this, utteranceId);
                }

                @Override
                public void onStart(String utteranceId) {
                    // Do nothing
                }

            };

            if (mTts.setOnUtteranceProgressListener(ttsListener) != TextToSpeech.SUCCESS) {
                return false;
            }
        }

        return true;
    }

    /**
     * Updates muting state from the configuration: mutes when the configured voice volume level is 0, unmutes otherwise.
     */
    private void updateMutedStateForConfiguration() {
        onMute(mTtsConfiguration.getVoiceVolumeLevel() == 0);
    }

    /**
     * Destroys the tts object and shuts off all speaking activities. You can not call this task once you have destroyed this.
     */
    public void destroy() {

        if (mTts != null) {
            // Stops queued speech before shutdown; pending callbacks are then dropped without
            // being notified.
            mTts.stop();
            mTts.shutdown();
        }

        resetQueueLength();
        releaseFocus();

        mStatus = Status.DEINITIALIZED;

        mCompleteListeners.clear();
    }

    /**
     * Checks wether or not the current text to speech is ready for consumption. When it enters this state, it is
     * ready to listen to all of your commands.
     * @return true if it is ready.
     */
    public boolean isReady() {
        return Status.READY.equals(mStatus);
    }

    /**
     * A convenience method to check if we are speaking.
     * @return true if we are ready and we are speaking.
     */
    public boolean isSpeaking() {
        return isReady() && mTts.isSpeaking();
    }

    /**
     * Corresponds to the event when we turn off or on muting mode.
     * In case we are asked to mute, mCurrentlyMuted is set to true and any current speech is stopped.
     * In case we are asked to unmute, mCurrentlyMuted is set to false.
     * @param pMuted muting status.
     */
    public void onMute(boolean pMuted) {

        if (pMuted && !mCurrentlyMuted) {

            // Queue and listeners are reset only if speech is active; stopped utterances never
            // call back their listeners.
            if (isSpeaking()) {
                mTts.stop();
                resetQueueLength();
                mCompleteListeners.clear();
                releaseFocus();
            }

            mCurrentlyMuted = true;

        } else if (!pMuted) {

            mCurrentlyMuted = false;

        }
    }

    /**
     * Speaks the supplied message using the Text to Speech engine.
     *
     * @param pMessageWeWantToSpeakOut   must not be blank
     * @param pAudioProfileToUse  the audio profile to speak with.
     * @param pCallback notified when speaking completes or fails.
     */
    public void speak(AudioProfile pAudioProfileToUse, String pMessageWeWantToSpeakOut, SpeechCompleteListener pCallback) {

        ParamUtil.validateParamsNotNull(pCallback, pMessageWeWantToSpeakOut);
        // Blank text is rejected up front because the engine would queue nothing to complete.
        ParamUtil.validateParamTrue("message must not be blank", StringUtils.isNotBlank(pMessageWeWantToSpeakOut));

        if (Status.READY.equals(mStatus)) {

            // While muted the request is dropped silently: the callback gets neither completion
            // nor error.
            if (!mCurrentlyMuted) {
                if(requestFocus(pAudioProfileToUse)) {
                    // Nanosecond time gives a per-call id; two calls in the same nanosecond would
                    // share one callback slot.
                    final String utteranceId = String.valueOf(System.nanoTime());

                    // Registered before speak so a fast completion still finds its callback.
                    addCompleteCallback(utteranceId, pCallback);
                    speak(utteranceId, pMessageWeWantToSpeakOut);
                    // Counted after speak; a completion arriving in between is clamped at zero and
                    // focus may be released early.
                    incQueueLength();
                } else {
                    pCallback.onSpeechError(TtsController.SpeechErrorReason.FOCUS_PROBLEM);
                    final ErrorLoggingException exception = new ErrorLoggingException("Attempt to speak failed because request for audio focus failed.");
                    ErrorConditionLogger.logException(exception);
                }
            }

        } else {
            final StringBuilder message = new StringBuilder();
            message.append("Attempt to speak ignored with status: ");
            message.append(mStatus);
            message.append(" and message: ");
            message.append(pMessageWeWantToSpeakOut);

            TtsController.SpeechErrorReason errorReason = TtsController.SpeechErrorReason.TTS_NOT_INITIALIZED;
            if (Status.FAILED.equals(mStatus)) {
                errorReason = TtsController.SpeechErrorReason.TTS_INITIALIZATION_FAILED;
            }
            // FAILED maps to an initialization failure; INITIALIZING and DEINITIALIZED both report
            // not initialized.
            pCallback.onSpeechError(errorReason);
        }
    }

    /**
     * Speaks the supplied message using the Text to Speech engine.
     *
     * @param pLabel the utterance id of this message
     * @param pMessageWeWantToSpeakOut   must not be blank
     */
    private void speak(String pLabel, String pMessageWeWantToSpeakOut) {

        if (!isReady()) {
            throw new IllegalStateException("don't try to speak before ready");
        }

        // Rate and pitch are reapplied per message so configuration changes take effect on the
        // next utterance.
        mTts.setSpeechRate(mTtsConfiguration.getVoiceSpeechRate());
        mTts.setPitch(mTtsConfiguration.getVoicePitch());

        final HashMap<String, String> options = new HashMap<>();
        options.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, pLabel);
        options.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, Float.toString(getRelativeVolumeLevelPercent()));

        // QUEUE_ADD appends rather than interrupting, which is why the pending count is tracked.
        mTts.speak(pMessageWeWantToSpeakOut, TextToSpeech.QUEUE_ADD, options);

    }

    /**
     * Increments the queue length field that signals whether or not we can release the audio focus.
     */
    private void incQueueLength() {
        mQueueLength++;
    }

    /**
     * Resets the queue field.
     */
    private void resetQueueLength() {
        mQueueLength = 0;
    }

    /**
     * Obtains the current status of this synthesizer.
     * @return see {@link Status}
     */
    public Status getStatus() {
        return mStatus;
    }

    /**
     * Check the muted state.
     * @return true if the text to speech was muted by a previous {@link #onMute(boolean)} call.
     */
    public boolean isMuted() {
        return mCurrentlyMuted;
    }

    /**
     * Convenience method to check if the message queue is empty
     * @return true if there are no more messages.
     */
    public boolean isQueueEmpty() {
        // Less than or equal guards against any negative count still counting as empty.
        return mQueueLength <= 0;
    }

    /**
     * Constructs a new Text To Speech Manager.
     * @param pContext is used for building the TextToSpeech object, isn't cached internally.
     * @param pTtsConfiguration the configuration to use; must not be null.
     * @param pAudioManager used to request and abandon audio focus; must not be null.
     */
    public TextToSpeechSynthesizer(Context pContext, TtsConfig pTtsConfiguration, AudioManager pAudioManager) {

        ParamUtil.validateParamsNotNull(pTtsConfiguration, pContext, pAudioManager);

        mTtsConfiguration = pTtsConfiguration;
        // Muted state follows a zero volume setting before any speech is possible.
        updateMutedStateForConfiguration();

        mStatus = Status.INITIALIZING;
        mAudioManager = pAudioManager;
        // The init callback may run before this assignment returns, hence the flag and lock below.
        mTts = createTextToSpeech(pContext, status -> {
            synchronized (mLock) {

                if (status == TextToSpeech.SUCCESS) {
                    // mTts is still null when the callback runs inside the TextToSpeech
                    // constructor.
                    if (mTts != null) {
                        initializeTts();
                    } else {
                        // hold on to the success status and wait for the new
                        // TTS object to get passed back to this constructor
                        mSuccessBeforeTtsObjectCreated = true;
                    }
                } else {
                    mStatus = Status.FAILED;
                    ErrorConditionLogger.logException(new ErrorLoggingException(
                            "TTS initialization failed; reason: " + "TTS was not successful; " + "status code = " + status));
                }
            }
        });

        // Finishes initialization that the callback deferred because mTts was not yet set.
        synchronized (mLock) {
            if (mSuccessBeforeTtsObjectCreated) {
                initializeTts();
            }
        }
    }
}
