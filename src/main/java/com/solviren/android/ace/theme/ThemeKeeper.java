/*
 * Process-wide registry of loaded themes and the single active theme, held in the enum's one
 * instance. initialize replaces the whole map, while update first removes stale ids and then adds
 * or replaces themes. Both then reselect the active theme through setActiveTheme, which falls back
 * to "default". applyTheme publishes a change event only when the requested id exists. Only
 * initialize and update are synchronized; the getters read the fields without locking.
 */
package com.solviren.android.ace.theme;

import com.solviren.android.ace.theme.storage.ThemeInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A class that keeps track of the current theme and all available themes.
 */
public enum ThemeKeeper {
    INSTANCE;


    /**
     * When not updating or initializing, this will always be the same object as an element in mAvailableThemes.
     */
    private AceTheme mActiveTheme;
    /**
     * Keyed by theme id; also the source for getThemeInfo's id list.
     */
    private Map<String, AceTheme> mAvailableThemes = new HashMap<>();

    /**
     * Example: with themes {"default", "winter"}, asking for "summer" sets the active theme to
     * "default" and returns false. If "default" is also absent, Map.get gives null and
     * mActiveTheme becomes null.
     */
    private boolean setActiveTheme(String themeId) {
        boolean isThemeAvailable = mAvailableThemes.containsKey(themeId);
        String fallbackThemeId = "default";
        mActiveTheme = mAvailableThemes.get(isThemeAvailable ? themeId : fallbackThemeId);
        if (!isThemeAvailable) {
            new StringBuilder().append("Cannot apply theme; theme is unavailable: ").append(themeId);
        }
        return isThemeAvailable;
    }

    /**
     * An unavailable id still moves the active theme to "default" through setActiveTheme, but no
     * change event is published in that case.
     */
    public void applyTheme(String themeId) {
        if (setActiveTheme(themeId)) {
            ThemeChangePublicationService.publishChangeEvent();
        }
    }

    public String getActiveThemeId() {
        return mActiveTheme.getId();
    }

    /**
     * The key set and values are views backed by the HashMap, so they reflect later initialize or
     * update calls.
     */
    public Collection<String> getAllThemeIds() {
        return mAvailableThemes.keySet();
    }

    public Collection<AceTheme> getAllThemes() {
        return mAvailableThemes.values();
    }

    /**
     * Read-only, yet still live: later changes to the map show through this view.
     */
    public Map<String, AceTheme> getIdToThemeMap() {
        return Collections.unmodifiableMap(mAvailableThemes);
    }

    public AceTheme getTheme(String themeId) {
        return mAvailableThemes.get(themeId);
    }

    public ThemeInfo getThemeInfo() {
        return new ThemeInfo(getAllThemeIds(), getActiveThemeId());
    }

    public synchronized void initialize(Map<String, AceTheme> themes, String themeId) {
        mAvailableThemes.clear();
        mAvailableThemes.putAll(themes);
        setActiveTheme(themeId);
    }

    public boolean isDefaultThemeActive() {
        return getActiveTheme().isDefaultTheme();
    }

    /**
     * Example: with {"a", "b"}, calling update({"c": C}, ["a"], "c") leaves {"b", "c"} and makes
     * "c" active. Removal happens before putAll, so an id that is both stale and in the new map
     * ends up present.
     */
    public synchronized void update(Map<String, AceTheme> themes, Collection<String> staleThemeIds, String activeThemeId) {
        for (String themeId : staleThemeIds) {
            mAvailableThemes.remove(themeId);
        }
        mAvailableThemes.putAll(themes);
        setActiveTheme(activeThemeId);
    }

    public AceTheme getActiveTheme() {
        return mActiveTheme;
    }

}
