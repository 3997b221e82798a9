package com.solviren.android.ace.address;

import com.solviren.android.common.util.StringUtils;

/** info related to sponsored results */
public class SponsoredInfo  {

    private final String mImageUrl;
    private final String mActionName;
    private final String mActionUrl;

    public static class Builder {
        private String mImageUrl;
        private String mActionName;
        private String mActionUrl;

        public SponsoredInfo build() {
            return new SponsoredInfo(this);
        }

        /**
         * Set the action name.
         * @param actionName   a human readable sponsor action e.g. "Find out more..."
         */
        public Builder actionName(String actionName) {
            mActionName = actionName;
            return this;
        }

        /**
         * Set the action url.
         * @param actionUrl    url users are directed to e.g. the sponsor landing page
         */
        public Builder actionUrl(String actionUrl) {
            mActionUrl = actionUrl;
            return this;
        }

        /**
         * Sets the sponsor logo / image url
         * @param imageUrl    a url specifying the location of the source image
         */
        public Builder imageUrl(String imageUrl) {
            mImageUrl = imageUrl;
            return this;
        }
    }

    private SponsoredInfo(Builder infoBuilder) {
        mImageUrl = infoBuilder.mImageUrl;
        mActionName = infoBuilder.mActionName;
        mActionUrl = infoBuilder.mActionUrl;
    }

    /**
     * True when either the name or the URL is non-empty; the other may still be missing.
     */
    public boolean hasAction() {
        return StringUtils.anyNotEmpty(mActionName, mActionUrl);
    }

    public boolean hasImage() {
        return StringUtils.isNotEmpty(mImageUrl);
    }

    /**
     * gets the sponsor action url
     */
    public String actionUrl() {
        return mActionUrl;
    }

    /**
     * gets the sponsor action name
     */
    public String actionName() {
        return mActionName;
    }

    /**
     * gets the image / logo url
     */
    public String imageUrl() {
        return mImageUrl;
    }

    /**
     * Rebuilds through the builder so the copy gets the same three strings as the source.
     */
    public SponsoredInfo(SponsoredInfo copy) {
        this(new Builder().actionName(copy.actionName()).actionUrl(copy.actionUrl()).imageUrl(copy.imageUrl()));
    }
}
