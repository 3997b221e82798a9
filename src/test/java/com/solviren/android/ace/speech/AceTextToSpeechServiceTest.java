package com.solviren.android.ace.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The app-wide speech service over the platform's TextToSpeech. */
@RunWith(RobolectricTestRunner.class)
public class AceTextToSpeechServiceTest {

    @After
    public void tearDown() {
        AceTextToSpeechService.INSTANCE = null;
    }

    @Test
    public void serviceAskedForAfterDestroySpeaksOnAFreshEngine() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        AceTextToSpeechService.getInstance(context);
        readyLastEngine();
        AceTextToSpeechService.getInstance(context).destroy();

        AceTextToSpeechService service = AceTextToSpeechService.getInstance(context);
        TextToSpeech tts = readyLastEngine();
        service.speak("Turn left");

        assertFalse(shadowOf(tts).isShutdown());
        assertEquals("Turn left", shadowOf(tts).getLastSpokenText());
    }

    private static TextToSpeech readyLastEngine() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }
}
