package com.solviren.android.navigation.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import com.solviren.android.navigation.voice.TtsController.SpeechErrorReason;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Speech on the phone's own speaker: PhoneSpeakerAudioDevice over the platform's TextToSpeech. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneSpeakerAudioDeviceTest {

    private final List<String> mSpoken = new ArrayList<>();
    private PhoneSpeakerAudioDevice mDevice;

    @Before
    public void setUp() {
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
                return 80;
            }

            @Override
            public boolean isBtHfpEnabled() {
                return true;
            }
        };
        mDevice = new PhoneSpeakerAudioDevice(config, RuntimeEnvironment.getApplication(),
                new PhoneSpeakerAudioDevice.PhoneSpeechCallback() {
                    @Override
                    public void onMessageSpoken(String message) {
                        mSpoken.add(message);
                    }

                    @Override
                    public void onErrorSpeaking(String message, SpeechErrorReason reason) {
                    }
                });
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        tts().getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    @After
    public void tearDown() {
        ShadowTextToSpeech.reset();
    }

    private static ShadowTextToSpeech tts() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void saidMessageIsReportedToTheCallbackWhenDone() {
        mDevice.say("Turn left onto Main Street");
        assertEquals("Turn left onto Main Street", tts().getLastSpokenText());

        tts().getUtteranceProgressListener().onDone(
                ShadowTextToSpeech.getLastParams().getString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID));
        assertEquals("Turn left onto Main Street", mSpoken.get(0));
    }

    @Test
    public void volumeIsReadFromTheMusicStream() {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        shadowOf(audio).setStreamMaxVolume(10);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 1, 0);
        assertEquals(40d, mDevice.getVolumePercentOfMax(), 0.001);
    }

    @Test
    public void blankMessageIsDroppedQuietly() {
        mDevice.say(" ");
        assertTrue(tts().getSpokenTextList().isEmpty());
        assertTrue(mSpoken.isEmpty());
    }
}
