package com.solviren.android.navigation.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Speech through a Bluetooth headset: BtHfpAudioDevice over the platform's TextToSpeech and SCO broadcasts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BtHfpAudioDeviceTest {

    private boolean mHandsFree;
    private BtHfpAudioDevice mDevice;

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
                return mHandsFree;
            }
        };
        mDevice = new BtHfpAudioDevice(config, RuntimeEnvironment.getApplication(),
                new BtHfpAudioDevice.BluetoothSpeechCallback() {
                    @Override
                    public void onMessageSpoken(String message, BtHfpAudioDevice.BtMode btMode) {
                    }

                    @Override
                    public void onErrorSpeaking(String text, BtHfpAudioDevice.BtMode btMode, SpeechErrorReason reason) {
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
    public void muteWhileTheHeadsetConnectsDropsThePendingMessage() {
        mHandsFree = true;
        mDevice.say("Turn left onto Main Street");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));
        ShadowLooper.idleMainLooper();

        mDevice.mute(true);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(tts().getSpokenTextList().isEmpty());
    }

    @Test
    public void whitespaceMessageIsDroppedQuietly() {
        mDevice.say("  ");
        assertTrue(tts().getSpokenTextList().isEmpty());
    }
}
