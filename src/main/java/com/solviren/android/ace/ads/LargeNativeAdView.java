/*
 * Lays out a Google Mobile Ads native ad in an inflated holder and owns the ad it currently shows.
 * setAd destroys any previous ad, stores the new one and calls populateNativeAdView. That method
 * registers each asset view with the NativeAdView and fills in the headline, media and call to
 * action. It then shows or hides the optional assets, tunes the layout from how many text rows sit
 * beside the icon, and finally hands the ad to the NativeAdView. destroyAd releases the current ad
 * when the caller is done with it.
 */
package com.solviren.android.ace.ads;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.NativeHolderBinding;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.util.ParamUtil;

public class LargeNativeAdView extends LinearLayout {

    // Fields
    private NativeHolderBinding mBinding;
    /**
     * The ad currently bound; setAd replaces and destroys it, and destroyAd destroys it.
     */
    private NativeAd nativeAd;

    public LargeNativeAdView(Context context) {
        this(context, null);
    }

    public LargeNativeAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LargeNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = NativeHolderBinding.inflate(LayoutInflater.from(context), this);
    }

    public void destroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Takes Object, the type that AdsService.takeAd returns; anything other than a NativeAd fails
     * the cast below with a ClassCastException.
     */
    public void setAd(Object nativeAd) {
        ParamUtil.validateParamNotNull(nativeAd);
        if (this.nativeAd != null) {
            // The previous ad is destroyed before it is replaced, so only the current ad is held.
            this.nativeAd.destroy();
        }
        this.nativeAd = (NativeAd) nativeAd;
        populateNativeAdView((NativeAd) nativeAd);
    }

    private void cleanAdStarsMarginStar() {
        // Assumes the stars view has margin-capable layout params; the start margin is zeroed and
        // the params are reapplied so the change takes effect.
        ViewGroup.MarginLayoutParams adStarsMarginParam = (MarginLayoutParams) mBinding.adStars.getLayoutParams();
        adStarsMarginParam.setMarginStart(0);
        mBinding.adStars.setLayoutParams(adStarsMarginParam);
    }

    private void cleanMidViewMarginStart() {
        ViewGroup.MarginLayoutParams midViewMarginParam = (MarginLayoutParams) mBinding.midView.getLayoutParams();
        midViewMarginParam.setMarginStart(0);
        mBinding.midView.setLayoutParams(midViewMarginParam);
    }

    /**
     * Starts from 1 and adds one row if a price or star rating exists and one if a store exists,
     * so stars plus a store give 3, a price alone gives 2, and neither gives 1.
     */
    private int getNumberLinesDisplayedBesideIcon(NativeAd nativeAd) {
        ParamUtil.validateParamsNotNull(nativeAd);
        if (NativeAdHelper.hasPriceOrStar(nativeAd) && NativeAdHelper.hasStore(nativeAd)) {
            return 3;
        } else if ((NativeAdHelper.hasPriceOrStar(nativeAd) && !NativeAdHelper.hasStore(nativeAd))
                || NativeAdHelper.hasStore(nativeAd) && !NativeAdHelper.hasPriceOrStar(nativeAd)) {
            return 2;
        } else {
            return 1;
        }
    }

    private void populateNativeAdView(NativeAd nativeAd) {
        ParamUtil.validateParamNotNull(nativeAd);
        NativeAdView nativeAdView = mBinding.nativeAdView;

        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));

        // Set other ad assets.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        // The headline is guaranteed to be in every NativeAd. Populate it.
        mBinding.adHeadline.setText(nativeAd.getHeadline());

        // Set the media content. This triggers the asynchronous loading and display of the main ad image.
        mBinding.adMedia.setMediaContent(nativeAd.getMediaContent());

        // Populate the call to action button.
        mBinding.adCallToAction.setCenterText(nativeAd.getCallToAction());
        mBinding.adCallToAction.setCenterTextColor(DeprecationUtil.getColor(getResources(), android.R.color.white));
        // The middle column's weight sum is set to the row count (1 to 3) on every populate, so a
        // reused view does not keep the previous ad's value.
        mBinding.midView.setWeightSum(getNumberLinesDisplayedBesideIcon(nativeAd));
        // The optional assets are resolved before the layout tweaks below, which rely on the same
        // presence checks.
        setOptionalFields(nativeAd);
        // With all three rows, the headline is pinned to the top and the store to the bottom; with
        // fewer rows and no icon, the middle column's start margin is removed so no gap is left
        // where the icon would be.
        if (getNumberLinesDisplayedBesideIcon(nativeAd) == 3) {
            mBinding.adHeadline.setGravity(Gravity.TOP);
            mBinding.adStore.setGravity(Gravity.BOTTOM);
        } else {
            if (!NativeAdHelper.hasIcon(nativeAd)) {
                cleanMidViewMarginStart();
            }
        }

        // Some ads have a star but no price, getting rid of the margin start between some star with no price
        if (!NativeAdHelper.hasPrice(nativeAd)) {
            if (NativeAdHelper.hasStar(nativeAd)) {
                cleanAdStarsMarginStar();
            }
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        nativeAdView.setNativeAd(nativeAd);
    }

    private void setOptionalFields(NativeAd nativeAd) {
        // A missing body is made INVISIBLE rather than GONE, so it keeps its space; every other
        // optional asset below collapses with GONE.
        if (nativeAd.getBody() == null) {
            mBinding.adBody.setVisibility(View.INVISIBLE);
        } else {
            mBinding.adBody.setVisibility(View.VISIBLE);
            mBinding.adBody.setText(nativeAd.getBody());
        }

        if (nativeAd.getIcon() == null) {
            mBinding.adAppIcon.setVisibility(View.GONE);
        } else {
            mBinding.adAppIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
            mBinding.adAppIcon.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            mBinding.adPrice.setVisibility(View.GONE);
        } else {
            mBinding.adPrice.setVisibility(View.VISIBLE);
            mBinding.adPrice.setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            mBinding.adStore.setVisibility(View.GONE);
        } else {
            mBinding.adStore.setVisibility(View.VISIBLE);
            mBinding.adStore.setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            mBinding.adStars.setVisibility(View.GONE);
        } else {
            // The SDK gives the rating as a Double, while the rating bar takes a float.
            mBinding.adStars.setRating(nativeAd.getStarRating().floatValue());
            mBinding.adStars.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            mBinding.adAdvertiser.setVisibility(View.GONE);
        } else {
            // The advertiser name is underlined over its whole length, from index 0 to length,
            // with no span flags.
            SpannableString attributionSpan = new SpannableString(nativeAd.getAdvertiser());
            attributionSpan.setSpan(new UnderlineSpan(), 0, attributionSpan.length(), 0);
            mBinding.adAdvertiser.setText(attributionSpan);
            mBinding.adAdvertiser.setVisibility(View.VISIBLE);
        }
    }
}
