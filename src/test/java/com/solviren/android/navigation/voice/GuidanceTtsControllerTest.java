package com.solviren.android.navigation.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import org.robolectric.RuntimeEnvironment;

import com.solviren.android.navigation.voice.TtsController.SpeechErrorReason;
import com.solviren.android.navigation.voice.TtsController.SpeechListener;
import com.solviren.android.navigation.voice.TtsController.SpeechMechanism;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The spoken prompts of navigation: GuidanceTtsController over the platform's TextToSpeech. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuidanceTtsControllerTest {

    private final List<String> mSpoken = new ArrayList<>();
    private final List<SpeechErrorReason> mErrors = new ArrayList<>();
    private int mVolume = 80;
    private boolean mHandsFree;
    private GuidanceTtsController mController;

    private final SpeechListener mListener = new SpeechListener() {
        @Override
        public void onErrorSpeaking(String message, SpeechMechanism speechMechanism, SpeechErrorReason errorReason) {
            mErrors.add(errorReason);
        }

        @Override
        public void onMessageSpoken(String message, SpeechMechanism speechMechanism) {
            mSpoken.add(message);
        }
    };

    @Before
    public void setUp() throws Exception {
        resetSingleton();
        TtsConfig config = new TtsConfig() {
            @Override
            public float getVoicePitch() {
                return 1f;
            }

            @Override
            public float getVoiceSpeechRate() {
                return 1f;
            }

            @Override
            public int getVoiceVolumeLevel() {
                return mVolume;
            }

            @Override
            public boolean isBtHfpEnabled() {
                return mHandsFree;
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        mController = GuidanceTtsController.getInstance(app, config);
        mController.addSpeechListener(mListener);
    }

    @After
    public void tearDown() throws Exception {
        mController.removeSpeechListener(mListener);
        resetSingleton();
        ShadowTextToSpeech.reset();
    }

    private static void resetSingleton() throws Exception {
        Field instance = GuidanceTtsController.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static ShadowTextToSpeech tts() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    private static void initEngine(int status) {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        tts().getOnInitListener().onInit(status);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void promptIsSpokenOnceTheEngineIsReadyAndReportedWhenDone() {
        mController.speakHighImportance("Turn left onto Main Street");
        assertEquals("not initialized yet", SpeechErrorReason.TTS_NOT_INITIALIZED, mErrors.get(0));

        initEngine(TextToSpeech.SUCCESS);
        assertTrue(mController.isCapableOfSpeaking());
        mController.speakHighImportance("Turn left onto Main Street");
        assertEquals("Turn left onto Main Street", tts().getLastSpokenText());

        String utteranceId = ShadowTextToSpeech.getLastParams().getString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID);
        tts().getUtteranceProgressListener().onDone(utteranceId);
        assertEquals(1, mSpoken.size());
        assertEquals("Turn left onto Main Street", mSpoken.get(0));
    }

    @Test
    public void mutedPromptsAreDroppedWithoutErrorUntilUnmuted() {
        initEngine(TextToSpeech.SUCCESS);
        mController.mute(true);
        assertFalse(mController.isCapableOfSpeaking());
        mController.speakHighImportance("Arrive at destination");
        assertTrue(tts().getSpokenTextList().isEmpty());
        assertTrue(mErrors.isEmpty());

        mController.mute(false);
        mController.speakLowImportance("Arrive at destination");
        assertEquals("Arrive at destination", tts().getLastSpokenText());
    }

    @Test
    public void failedEngineReportsInitializationFailure() {
        initEngine(TextToSpeech.ERROR);
        assertTrue(mController.isUnableToSpeakDueToTtsFailure());
        mController.speakHighImportance("Turn right");
        assertEquals(SpeechErrorReason.TTS_INITIALIZATION_FAILED, mErrors.get(0));
    }

    @Test
    public void handsFreePromptsAreSpokenAsACallOnTheHeadsetAndFailWithoutOne() {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        initEngine(TextToSpeech.SUCCESS);
        mHandsFree = true;

        mController.speakHighImportance("Turn left onto Main Street");
        assertTrue(tts().getSpokenTextList().isEmpty());
        assertEquals(SpeechErrorReason.BLUETOOTH_ERROR_OBTAINING_STATE, mErrors.get(0));
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());

        AudioDeviceInfo headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build();
        shadowOf(audio).setAvailableCommunicationDevices(Collections.singletonList(headset));
        mController.speakHighImportance("Turn left onto Main Street");
        assertEquals("Turn left onto Main Street", tts().getLastSpokenText());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertEquals(headset, audio.getCommunicationDevice());

        mHandsFree = false;
        mController.speakHighImportance("Turn right onto Elm Street");
        assertEquals("Turn right onto Elm Street", tts().getLastSpokenText());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertNull(audio.getCommunicationDevice());
    }
}
