package com.solviren.android.ace.theme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Picking a theme: a known id becomes active and is announced; an unknown id falls back to the
 * default theme without an announcement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeKeeperTest {

    private final Map<String, AceTheme> mPreviousThemes = new HashMap<>();
    private AceTheme mPreviousActive;
    private int mChanges;
    private final ThemeChangePublicationService.ThemeChangeListener mListener = () -> mChanges++;

    private static AceTheme theme(String id, String title) {
        return new AceTheme.Builder(id)
                .setThemeTitle(title)
                .setPositionIcons(new PositionIconList.Builder().addPositionIcon("arrow", () -> null, true).defaultToFirstIcon().build())
                .setProgressBarIcon(() -> null)
                .build();
    }

    @Before
    public void setUp() {
        mPreviousThemes.putAll(ThemeKeeper.INSTANCE.getIdToThemeMap());
        mPreviousActive = ThemeKeeper.INSTANCE.getActiveTheme();
        Map<String, AceTheme> themes = new HashMap<>();
        themes.put("default", theme("default", "Default"));
        themes.put("night-sky", theme("night-sky", "Night Sky"));
        ThemeKeeper.INSTANCE.initialize(themes, "default");
        ThemeChangePublicationService.register(mListener);
    }

    @After
    public void tearDown() {
        ThemeChangePublicationService.unregister(mListener);
        ThemeKeeper.INSTANCE.initialize(mPreviousThemes, mPreviousActive == null ? "default" : mPreviousActive.getId());
    }

    @Test
    public void knownThemeIsAppliedAndAnnouncedUnknownFallsBackSilently() {
        ThemeKeeper.INSTANCE.applyTheme("night-sky");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("night-sky", ThemeKeeper.INSTANCE.getActiveThemeId());
        assertEquals(1, mChanges);

        ThemeKeeper.INSTANCE.applyTheme("no-such-theme");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("default", ThemeKeeper.INSTANCE.getActiveThemeId());
        assertEquals(1, mChanges);
    }
}
