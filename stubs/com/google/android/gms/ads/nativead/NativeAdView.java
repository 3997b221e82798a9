// Stand-in for Google Mobile Ads (not served): the frame that holds a native ad's asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private NativeAd mNativeAd;
    private View mHeadlineView;
    private View mBodyView;
    private View mCallToActionView;
    private View mIconView;
    private View mPriceView;
    private View mStarRatingView;
    private View mStoreView;
    private View mAdvertiserView;
    private MediaView mMediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNativeAd(NativeAd nativeAd) {
        mNativeAd = nativeAd;
    }

    public NativeAd getNativeAd() {
        return mNativeAd;
    }

    public void setHeadlineView(View view) {
        mHeadlineView = view;
    }

    public void setBodyView(View view) {
        mBodyView = view;
    }

    public void setCallToActionView(View view) {
        mCallToActionView = view;
    }

    public void setIconView(View view) {
        mIconView = view;
    }

    public void setPriceView(View view) {
        mPriceView = view;
    }

    public void setStarRatingView(View view) {
        mStarRatingView = view;
    }

    public void setStoreView(View view) {
        mStoreView = view;
    }

    public void setAdvertiserView(View view) {
        mAdvertiserView = view;
    }

    public void setMediaView(MediaView view) {
        mMediaView = view;
    }

    public void destroy() {
        mNativeAd = null;
    }
}
