package com.solviren.android.ads.model.config;

/**
 * An enumeration for all supported ad providers.
 */
public enum AdProvider {

    /**
     * Garvevo is currently the only provider, so every config reports it.
     */
    GARVEVO;
}
