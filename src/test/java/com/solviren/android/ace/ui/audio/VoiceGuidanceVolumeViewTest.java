package com.solviren.android.ace.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.RadioButton;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.AceConfiguration;
import com.solviren.android.navigation.voice.GuidanceTtsController;
import com.solviren.android.ace.config.VoiceControl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;

/**
 * Setting the voice-guidance volume: a tap on a level in the volume drawer, wired as the audio
 * settings screen wires it, is stored as the voice volume level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceGuidanceVolumeViewTest {

    @After
    public void tearDown() throws Exception {
        Field instance = GuidanceTtsController.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        ShadowTextToSpeech.reset();
    }

    @Test
    public void aTappedLevelIsCheckedAndStoredAsTheVoiceVolume() {
        Application app = RuntimeEnvironment.getApplication();
        AceConfiguration config = new AceConfiguration(app);
        config.setVoiceVolumeLevel(VoiceControl.Volume.getLevelForVolume(app.getResources(), VoiceControl.Volume.SOFT));

        VoiceGuidanceVolumeView view = new VoiceGuidanceVolumeView(new ContextThemeWrapper(app, R.style.AppTheme));
        view.initialize(config);
        view.setVolumeChangeListener(new PreferenceUpdatingVolumeChangeListener(config));
        RadioButton soft = view.findViewById(R.id.soft_button);
        RadioButton loud = view.findViewById(R.id.loud_button);
        assertTrue(soft.isChecked());

        loud.performClick();

        assertTrue(loud.isChecked());
        assertEquals((int) VoiceControl.Volume.getLevelForVolume(app.getResources(), VoiceControl.Volume.LOUD),
                new AceConfiguration(app).getVoiceVolumeLevel());
    }
}
