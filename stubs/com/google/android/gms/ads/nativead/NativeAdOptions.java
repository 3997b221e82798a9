// Stand-in for Google Mobile Ads (not served): options of a native ad request.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN = 0;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;

    private final int mMediaAspectRatio;

    NativeAdOptions(Builder builder) {
        mMediaAspectRatio = builder.mMediaAspectRatio;
    }

    public int getMediaAspectRatio() {
        return mMediaAspectRatio;
    }

    public static final class Builder {
        private int mMediaAspectRatio = NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN;

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            mMediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
