/*
 * Mutable holder for the active theme id and the available theme ids.
 */
package com.solviren.android.ace.theme.storage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ThemeInfo {
    private Collection<String> mAvailableThemeIds;
    private String mActiveThemeId;

    public ThemeInfo() {
        this(Collections.<String>emptyList(), null);
    }

    public String activeThemeId() {
        return mActiveThemeId;
    }

    public void addAvailableThemeId(String themeId) {
        mAvailableThemeIds.add(themeId);
    }

    public ThemeInfo(Collection<String> availableThemeIds, String activeThemeId) {
        // Copying into an ArrayList lets addAvailableThemeId work even on the immutable empty list
        // from the no-argument constructor. It also keeps later additions out of the caller's
        // collection.
        this.mAvailableThemeIds = new ArrayList<String>(availableThemeIds);
        this.mActiveThemeId = activeThemeId;
    }

    public void activeThemeId(String activeThemeId) {
        this.mActiveThemeId = activeThemeId;
    }

    /**
     * Returns the internal list itself, so changes made through it affect this object.
     */
    public Collection<String> availableThemeIds() {
        return mAvailableThemeIds;
    }
}
