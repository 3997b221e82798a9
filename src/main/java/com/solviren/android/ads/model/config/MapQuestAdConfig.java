/*
 * Builds immutable AdConfig values through a fluent Builder whose build() checks the fields before
 * handing the builder to the private constructor, which copies them. Setters only record values,
 * so fields may be set in any order, and an invalid combination fails only when build() is called.
 * Each build() makes a new instance from the builder's current state, and later setter calls do
 * not affect instances already built.
 */
package com.solviren.android.ads.model.config;

import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;

import org.apache.commons.lang3.Range;

public class MapQuestAdConfig implements AdConfig {

    private final AdProvider mProvider;
    private final AdConfigType mType;
    private final AdDisplayEvent mDisplayEvent;
    private final String mName;
    private final String mService;
    private final URL mBaseUrl;
    private final String mMpId;
    private final float mDuration;
    private final float mFrequency;
    private final int mWindowSeconds;
    private final int mDelaySeconds;

    /**
     * Each call returns a fresh Builder whose reference fields are null and whose numeric fields
     * are zero.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private so that instances come only from Builder.build(), after its checks have run.
     */
    private MapQuestAdConfig(Builder builder) {
        mProvider = builder.mProvider;
        mType = builder.mType;
        mDisplayEvent = builder.mDisplayEvent;
        mName = builder.mName;
        mService = builder.mService;
        mBaseUrl = builder.mBaseUrl;
        mMpId = builder.mMpId;
        mDuration = builder.mDuration;
        mFrequency = builder.mFrequency;
        mWindowSeconds = builder.mWindowSeconds;
        mDelaySeconds = builder.mDelaySeconds;
    }

    @Override
    public AdProvider getProvider() {
        return mProvider;
    }

    @Override
    public AdConfigType getType() {
        return mType;
    }

    @Override
    public AdDisplayEvent getDisplayEvent() {
        return mDisplayEvent;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getService() {
        return mService;
    }

    @Override
    public URL getBaseUrl() {
        return mBaseUrl;
    }

    @Override
    public String getMpId() {
        return mMpId;
    }

    @Override
    public float getDurationSeconds() {
        return mDuration;
    }

    @Override
    public float getFrequency() {
        return mFrequency;
    }

    @Override
    public int getWindowSeconds() {
        return mWindowSeconds;
    }

    @Override
    public int getDelaySeconds() {
        return mDelaySeconds;
    }

    public static class Builder {
        
        private AdProvider mProvider;
        private AdConfigType mType;
        private AdDisplayEvent mDisplayEvent;
        private String mName;
        private String mService;
        private URL mBaseUrl;
        private String mMpId;
        /**
         * Unset numeric fields stay 0, which passes every check in build(): 0 is not negative and
         * lies inside the frequency range.
         */
        private float mDuration;
        private float mFrequency;
        private int mWindowSeconds;
        private int mDelaySeconds;

        public Builder provider(AdProvider provider) {
            mProvider = provider;
            return this;
        }

        public Builder type(AdConfigType type) {
            mType = type;
            return this;
        }

        public Builder displayEvent(AdDisplayEvent displayEvent) {
            mDisplayEvent = displayEvent;
            return this;
        }

        public Builder name(String name) {
            mName = name;
            return this;
        }

        public Builder service(String service) {
            mService = service;
            return this;
        }

        public Builder baseUrl(URL baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public Builder mpId(String mpId) {
            mMpId = mpId;
            return this;
        }

        public Builder duration(float duration) {
            mDuration = duration;
            return this;
        }

        public Builder frequency(float frequency) {
            mFrequency = frequency;
            return this;
        }

        public Builder windowSeconds(int windowSeconds) {
            mWindowSeconds = windowSeconds;
            return this;
        }

        public Builder delaySeconds(int delaySeconds) {
            mDelaySeconds = delaySeconds;
            return this;
        }

        /**
         * The checks run before construction, so a builder that fails leaves no instance behind
         * and can be corrected and built again.
         */
        public MapQuestAdConfig build() {
            // Provider has no default, so it must be set explicitly, along with type, display
            // event and base URL.
            ParamUtil.validateParamsNotNull(mProvider, mType, mDisplayEvent, mBaseUrl);
            ParamUtil.validateParamsNotBlank(mName, mService, mMpId);
            // Window and delay are ints but are boxed to Integer and compared through
            // floatValue(); delaySeconds(-1) becomes -1.0f and throws IllegalArgumentException.
            validateFloatsNotNegative(mDuration, mWindowSeconds, mDelaySeconds);
            validateFrequencyRange(mFrequency);

            return new MapQuestAdConfig(this);
        }

        /**
         * Stops at the first negative value and throws an IllegalArgumentException without a
         * message.
         */
        private void validateFloatsNotNegative(Number... floatValues) {
            for (Number number : floatValues) {
                if (number.floatValue() < 0) {
                    throw new IllegalArgumentException();
                }
            }
        }

        /**
         * Range.between is inclusive at both ends, so 0f and 1f pass while 1.01f or -0.01f throw;
         * NaN also fails, because Float ordering places it above 1.
         */
        private void validateFrequencyRange(float frequency) {
            Range<Float> range = Range.between(0f, 1f);
            if (!range.contains(frequency)) {
                throw new IllegalArgumentException();
            }
        }
    }
}
