/*
 * Holds bounds and defaults for speech rate and pitch, and maps Volume constants to the integer
 * levels in app resources and back. Both mappings read the resources on each call, so they follow
 * whatever values those resources hold.
 */
package com.solviren.android.ace.config;

import android.content.res.Resources;

import com.solviren.android.ace.R;

/**
 * Keeps track of various speech parameters.
 */
public final class VoiceControl {
    /**
     * Rate and pitch both default to 1.0, inside their ranges of 0.1 to 2.0 and 0.45 to 1.6.
     */
    public static final float MIN_SPEECH_RATE = 0.1f;
    public static final float MAX_SPEECH_RATE = 2.0f;
    public static final float DEFAULT_SPEECH_RATE = 1.0f;

    public static final float MIN_SPEECH_PITCH = 0.45f;
    public static final float MAX_SPEECH_PITCH = 1.6f;
    public static final float DEFAULT_SPEECH_PITCH = 1.0f;

    /**
     * Volume levels, mapped to and from the integer levels defined in resources.
     */
    public enum Volume {
        OFF,
        SOFT,
        MEDIUM,
        LOUD;

        /**
         * Boxed Integer so a null volume can map to null; each of the four constants has its own
         * resource level.
         */
        public static Integer getLevelForVolume(Resources resources, Volume volume) {
            if (OFF.equals(volume)) {
                return resources.getInteger(R.integer.volume_off);
            } else if (SOFT.equals(volume)) {
                return resources.getInteger(R.integer.volume_soft);
            } else if (MEDIUM.equals(volume)) {
                return resources.getInteger(R.integer.volume_medium);
            } else if (LOUD.equals(volume)) {
                return resources.getInteger(R.integer.volume_loud);
            } else {
                return null;
            }
        }

        /**
         * Tests OFF, SOFT, MEDIUM and LOUD in that order, so if two resources share a value the
         * earlier constant wins; a level matching none of the four returns null.
         */
        public static Volume getVolumeForLevel(Resources resources, int level) {
            if (level == resources.getInteger(R.integer.volume_off)) {
                return OFF;
            } else if (level == resources.getInteger(R.integer.volume_soft)) {
                return SOFT;
            } else if (level == resources.getInteger(R.integer.volume_medium)) {
                return MEDIUM;
            } else if (level == resources.getInteger(R.integer.volume_loud)) {
                return LOUD;
            } else {
                return null;
            }
        }
    }

}
