package com.solviren.android.navigation.here.instruction;

/**
 * Adapter which provides an interface for requesting modified text for TTS.
 * <p/>
 * These overrides are loaded from a centralized location that can be modified
 * independently of the client itself.
 */
public interface TtsTextOverrides {

    /**
     * Get a road name fragment that can be consumed by the TTS engine.
     *
     * @param roadName    a single portion of a road name.
     * @return a representative name for TTS.
     */
    String normalizeRoadNamePiece(String roadName);

    /**
     * Get a normalized version of a road name that can be used in a tts string.
     *
     * @param roadName    the complete road name.
     * @return a representative name for TTS.
     */
    String normalizeWholeRoadName(String roadName);
}
