/*
 * Shows a small native ad inside a frame whose child views come from SmallNativeAdBinding, and
 * recolors them for day or night mode. Callers reserve or collapse the frame's height with
 * showSpace and hideSpace. They hand over an ad with showAd, which reserves space, destroys any ad
 * held in mNativeAd, keeps the new one and fills the ad view. The view registers for theme changes
 * when it is built and unregisters when detached, and both height methods need the parent to
 * supply RelativeLayout parameters.
 */
package com.solviren.android.ace.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.SmallNativeAdBinding;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.util.ParamUtil;

public class SmallNativeAdView extends FrameLayout implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * Each constructor inflates the layout once with this frame as parent, so every bound view is
     * a descendant of this view.
     */
    private final SmallNativeAdBinding mBinding;
    /**
     * The ad currently shown, or null; it is destroyed here before being replaced and when the
     * space is hidden.
     */
    private NativeAd mNativeAd;

    public SmallNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBinding = initBinding();

        init();
    }

    public SmallNativeAdView(Context context) {
        super(context, null);

        mBinding = initBinding();

        init();
    }

    public SmallNativeAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The theme is applied before registering, so the colors are right even if no change is ever
     * published.
     */
    private void init() {
        applyTheme();

        ThemeChangePublicationService.register(this);
    }

    private SmallNativeAdBinding initBinding() {
        return SmallNativeAdBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    /**
     * Registers the headline, call-to-action, icon and star views with the NativeAdView, fills
     * them from the ad, and hides the icon or stars when NativeAdHelper reports the ad lacks them;
     * setNativeAd comes last, after the asset views are registered and filled.
     */
    private void populateBottomNativeAdView(NativeAd nativeAd) {
        NativeAdView nativeAdView = mBinding.bottomAdView;
        nativeAdView.setVisibility(VISIBLE);

        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.bottom_ad_headline));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.bottom_ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.bottom_ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.bottom_ad_stars));

        mBinding.bottomAdHeadline.setText(nativeAd.getHeadline());
        if (NativeAdHelper.hasIcon(nativeAd)) {
            mBinding.bottomAdIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
            mBinding.bottomAdIcon.setVisibility(VISIBLE);
        } else {
            mBinding.bottomAdIcon.setVisibility(GONE);
        }
        if (NativeAdHelper.hasStar(nativeAd)) {
            mBinding.bottomAdStars.setRating(nativeAd.getStarRating().floatValue());
            mBinding.bottomAdStars.setVisibility(VISIBLE);
        } else {
            mBinding.bottomAdStars.setVisibility(GONE);
        }

        mBinding.bottomAdCallToAction.setText(nativeAd.getCallToAction());

        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Clearing the field after destroying means a second call does nothing.
     */
    private void releaseExistingAdResources() {
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }

    @Override
    public void applyTheme() {
        // The frame and each nested container get the same background color, so no layer shows a
        // different shade; the headline and the sub icon tint switch text color on the same night
        // mode check.
        Resources res = getResources();
        int color = DeprecationUtil.getColor(res,
                (NightModeKeeper.INSTANCE.isNightModeEnabled() ?
                        R.color.bottom_ad_background_night :
                        R.color.bottom_ad_background_day));
        setBackgroundColor(color);
        mBinding.bottomAdHolder.setBackgroundColor(color);
        mBinding.bottomAdView.setBackgroundColor(color);
        mBinding.bottomAdBackground.setBackgroundColor(color);

        int textColor = DeprecationUtil.getColor(getResources(),
                (NightModeKeeper.INSTANCE.isNightModeEnabled() ? R.color.vail : R.color.charcoal));
        mBinding.bottomAdHeadline.setTextColor(textColor);

        mBinding.adSubIcon.setColorFilter(textColor);
    }

    public void hideSpace() {
        releaseExistingAdResources();

        // Throws ClassCastException unless the parent supplies RelativeLayout parameters; a height
        // of 0 collapses the frame without removing it.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.height = 0;
        setLayoutParams(params);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Registration happens only in the constructor, so a view that is detached and attached
        // again no longer receives theme changes.
        ThemeChangePublicationService.unregister(this);
    }

    public void showAd(NativeAd nativeAd) {
        ParamUtil.validateParamNotNull(nativeAd);

        // Reserve a space for the ad.
        showSpace();

        // Tap customization into the native ad view.
        releaseExistingAdResources();
        // Assigned after the release so the new ad is not the one destroyed; populating then makes
        // the ad view visible again, undoing the hiding that showSpace does when no ad was held.
        mNativeAd = nativeAd;

        populateBottomNativeAdView(nativeAd);
    }

    public void showSpace() {
        // With no ad held, on a first show or after hideSpace, the empty ad view is hidden so only
        // a blank reserved area appears.
        if (mNativeAd == null) {
            // Hide the contents of the bottom ad view.
            mBinding.bottomAdView.setVisibility(GONE);
        }

        // Make sure the layout space is reserved.
        final int height = (int) getResources().getDimension(R.dimen.bottom_ad_height);
        // Same RelativeLayout requirement as hideSpace; the cast to int truncates the dimension to
        // whole pixels.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }
}
