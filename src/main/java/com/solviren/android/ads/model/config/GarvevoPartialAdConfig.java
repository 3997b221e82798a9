/*
 * Holds the type, id, audio URL, duration and optional view URL of one partial ad configuration,
 * checked once in the constructor and fixed afterwards.
 */
package com.solviren.android.ads.model.config;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;

/**
 * An immutable model for holding configuration data of a piece of a completed ad configuration.
 */
public class GarvevoPartialAdConfig extends AbstractModel {

    private final AdConfigType mType;
    private final String mMpId;
    private final URL mAudioUrl;
    private final float mDuration;
    private final URL mViewUrl;

    /**
     * The four-argument form passes a null view URL, so hasViewUrl reports false for these
     * instances.
     */
    public GarvevoPartialAdConfig(AdConfigType type, String mpId, URL audioUrl, float duration) {
        this(type, mpId, audioUrl, duration, null);
    }

    public GarvevoPartialAdConfig(final AdConfigType type, final String mpId, final URL audioUrl,
            final float duration, final URL viewUrl) {
        ParamUtil.validateParamNotNull(type);
        ParamUtil.validateParamNotBlank(mpId);
        ParamUtil.validateParamNotNull(audioUrl);
        // A zero duration is accepted and only negative values fail; the view URL is not checked
        // and may be null.
        ParamUtil.validateParamTrue(duration >= 0);

        mType = type;
        mMpId = mpId;
        mAudioUrl = audioUrl;
        mDuration = duration;
        mViewUrl = viewUrl;
    }

    public AdConfigType getType() {
        return mType;
    }

    public String getMpId() {
        return mMpId;
    }

    public URL getAudioUrl() {
        return mAudioUrl;
    }

    public float getDuration() {
        return mDuration;
    }

    /**
     * Goes through getViewUrl, so a null view URL is the only state treated as absent.
     */
    public boolean hasViewUrl() {
        return getViewUrl() != null;
    }

    public URL getViewUrl() {
        return mViewUrl;
    }
}
