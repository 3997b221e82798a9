package com.solviren.android.ace.nightmode;

/**
 * Keeps track of night mode.  Note that this is completely independent of {@link NightModeType},
 * which dictates how this class should be controlled.
 */
public enum NightModeKeeper {

    INSTANCE;

    private boolean mNightModeEnabled;

    public boolean isNightModeEnabled() {
        return mNightModeEnabled;
    }

    void setNightModeEnabled(boolean nightModeEnabled) {
        this.mNightModeEnabled = nightModeEnabled;
    }

}
