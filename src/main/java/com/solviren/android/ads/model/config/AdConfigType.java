package com.solviren.android.ads.model.config;

/**
 * An enumeration for the expected ad types that are displayable by the app.
 */
public enum AdConfigType {

    /**
     * A simple noisy banner, both visual and audio.
     */
    NOISY_BANNER,

    /**
     * A partial type that supplies extra audio information for noisy banners.
     */
    NOISY_BANNER_AUDIO {
        @Override
        public boolean isPartial() {
            return true;
        }
    },

    /**
     * A partial type that supplies extra image information for noisy banners.
     */
    NOISY_BANNER_IMAGE {
        @Override
        public boolean isPartial() {
            return true;
        }
    },

    /**
     * An interstitial ad.
     */
    INTERSTITIAL;

    /**
     * Partial types only add audio or image data to a noisy banner and cannot be displayed alone.
     */
    public boolean isPartial() {
        return false;
    }
}
