/*
 * Speaks text through a single lazily created instance that wraps the platform text-to-speech
 * engine, preferring the Google engine when it is installed and otherwise using the system
 * default. Engine start-up is asynchronous, so the AceTextToSpeech wrapper only exists after
 * onInit reports success. Until then, and for good if start-up fails, speak and onMute do nothing
 * and isSpeaking returns false. destroy releases the wrapper and clears the shared instance, so
 * the next getInstance call builds a fresh engine.
 */
package com.solviren.android.ace.speech;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import org.apache.commons.lang3.mutable.MutableObject;
import com.solviren.android.ace.config.App;
import com.solviren.android.commoncore.log.L;

public class AceTextToSpeechService {

    private static final String GOOGLE_TTS_ENGINE_NAME = "com.google.android.tts";
    AceTextToSpeech mAceTextToSpeech;

    public static AceTextToSpeechService  INSTANCE=null;

    public static AceTextToSpeechService getInstance(Context context)
    {
        // The instance is created on first use and reused until destroy sets it back to null.
        if(INSTANCE==null)
        {
            INSTANCE=new AceTextToSpeechService(context);
        }
        return INSTANCE;
    }

    //private constructor
    private AceTextToSpeechService(final Context context){
        final MutableObject<TextToSpeech> ttsHolder = new MutableObject<>();
        TextToSpeech tmpTTS = null;
        TextToSpeech.OnInitListener onInitListener = new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // This requires the application context to be an App, because the
                    // configuration is read from it.
                    mAceTextToSpeech = new AceTextToSpeech(((App) context.getApplicationContext()).getConfig(), getAudioManager(context),
                            ttsHolder.getValue());
                } else {
                    L.e("TTS initialization failed");
                }
            }
        };

        // Asks for the named engine only when the installed-engine list contains it, which avoids
        // requesting a missing engine.
        if (checkEngineAvailability(TtsEngines.getEngines(context), GOOGLE_TTS_ENGINE_NAME)) {
            tmpTTS = new TextToSpeech(context, onInitListener, GOOGLE_TTS_ENGINE_NAME);
        } else {
            tmpTTS = new TextToSpeech(context, onInitListener);
        }
        ttsHolder.setValue(tmpTTS);
    }

    /**
     * Linear scan of the engine list by exact name; it returns false for an empty list.
     */
    private boolean checkEngineAvailability(Iterable<TextToSpeech.EngineInfo> engines, String engineName) {
    for (TextToSpeech.EngineInfo info : engines) {
        if (info.name.equals(engineName)) {
        return true;
        }
    }
        return false;
    }

    public void speak(String message) {
        if (mAceTextToSpeech != null) {
            // Speech always plays on the music stream, and no extra parameters are passed.
            mAceTextToSpeech.speak(AudioManager.STREAM_MUSIC, message, null);
        }
    }

    public boolean isSpeaking() {
        return mAceTextToSpeech == null ? false : mAceTextToSpeech.isSpeaking();
    }

    public void onMute(boolean mute) {
        if (mAceTextToSpeech != null) {
            mAceTextToSpeech.onMute(mute);
        }
    }

    public void destroy() {
        if (mAceTextToSpeech != null) {
            mAceTextToSpeech.destroy();
        }
        // Cleared even when the wrapper never finished starting, so the next getInstance starts
        // over.
        INSTANCE = null;
    }

    static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
