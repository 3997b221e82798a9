/*
 * Describes an image by its Uri plus attribution and caption text. The builder takes the Uri up
 * front and the two strings optionally. build() validates the Uri and passes attribution and
 * caption through emptyIfNull before copying all three into the immutable ImageInfo.
 */
package com.solviren.android.ace.address;

import android.net.Uri;

import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Info related to images.
 * Info includes the URL, attribution, and caption.
 */
public class ImageInfo {
    private final Uri mUrl;
    private final String mAttribution;
    private final String mCaption;

    public static class Builder {
        private final Uri mUrl;
        private String mAttribution;
        private String mCaption;

        public Builder(Uri mImageUri) {
            mUrl = mImageUri;
        }

        public ImageInfo build(){
            ParamUtil.validateParamNotNull(mUrl);
            // These writes change the builder's own fields, so a later attribution() or caption()
            // call replaces the normalized value for the next build().
            mAttribution = ExtendedStringUtils.emptyIfNull(mAttribution);
            mCaption = ExtendedStringUtils.emptyIfNull(mCaption);
            return new ImageInfo(this);
        }

        /**
         * The attribution for this image
         */
        public Builder attribution(String attribution){
            mAttribution = attribution;
            return this;
        }

        /**
         * Caption for the image
         */
        public Builder caption(String caption){
            mCaption = caption;
            return this;
        }
    }

    private ImageInfo(Builder builder) {
        mUrl = builder.mUrl;
        mAttribution = builder.mAttribution;
        mCaption = builder.mCaption;
    }

    public String getAttribution() {
        return mAttribution;
    }

    public String getCaption() {
        return mCaption;
    }

    public Uri getUrl() {
        return mUrl;
    }
}
