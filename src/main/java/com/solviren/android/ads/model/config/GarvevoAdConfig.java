/*
 * Presents a base AdConfig and a GarvevoPartialAdConfig together as one AdConfig under a type
 * chosen by the caller. Every AdConfig getter except getType forwards to the base config. The
 * extra audio and view accessors read the partial config, so callers get both sets of values from
 * one object. The partial config's own type is never consulted.
 */
package com.solviren.android.ads.model.config;

import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;

/**
 * An immutable configuration object combining a base ad configuration with the data of an Garvevo
 * partial configuration, under the given ad type.
 */
public class GarvevoAdConfig implements AdConfig {

    private final AdConfig mAdConfig;
    private final GarvevoPartialAdConfig mGarvevoConfig;
    private final AdConfigType mType;

    /**
     * All three arguments go through ParamUtil before being stored, and no field is reassigned
     * afterwards.
     */
    public GarvevoAdConfig(AdConfig adConfig, GarvevoPartialAdConfig garvevoConfig, AdConfigType type) {
        ParamUtil.validateParamsNotNull(adConfig, garvevoConfig, type);

        mAdConfig = adConfig;
        mGarvevoConfig = garvevoConfig;
        mType = type;
    }

    @Override
    public AdProvider getProvider() {
        return mAdConfig.getProvider();
    }

    @Override
    public AdConfigType getType() {
        // Returns the constructor's type rather than the base config's, so a base built as
        // NOISY_BANNER can be reported here as NOISY_BANNER_AUDIO.
        return mType;
    }

    @Override
    public AdDisplayEvent getDisplayEvent() {
        return mAdConfig.getDisplayEvent();
    }

    @Override
    public String getName() {
        return mAdConfig.getName();
    }

    @Override
    public String getService() {
        return mAdConfig.getService();
    }

    @Override
    public URL getBaseUrl() {
        return mAdConfig.getBaseUrl();
    }

    @Override
    public String getMpId() {
        return mAdConfig.getMpId();
    }

    @Override
    public float getDurationSeconds() {
        return mAdConfig.getDurationSeconds();
    }

    @Override
    public float getFrequency() {
        return mAdConfig.getFrequency();
    }

    @Override
    public int getWindowSeconds() {
        return mAdConfig.getWindowSeconds();
    }

    @Override
    public int getDelaySeconds() {
        return mAdConfig.getDelaySeconds();
    }

    /**
     * Read from the partial config, so it can differ from getMpId, which returns the base config's
     * id.
     */
    public String getAudioMpId() {
        return mGarvevoConfig.getMpId();
    }

    public URL getAudioUrl() {
        return mGarvevoConfig.getAudioUrl();
    }

    public float getAudioDuration() {
        return mGarvevoConfig.getDuration();
    }

    /**
     * True only when the partial config was built with a non-null view URL; otherwise getViewUrl
     * returns null.
     */
    public boolean hasViewUrl() {
        return mGarvevoConfig.hasViewUrl();
    }

    public URL getViewUrl() {
        return mGarvevoConfig.getViewUrl();
    }
}
