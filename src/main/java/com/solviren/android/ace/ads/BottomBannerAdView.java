/*
 * Bottom banner container that reserves or collapses its own height and holds at most one ad view
 * at a time. showAd sizes the space, discards any previous ad and attaches the view made by the
 * supplier. hideAd removes and destroys that view, while hideSpace also sets the height to zero.
 * The background follows the day or night colour: it is set during construction and again whenever
 * a registered theme change calls applyTheme, and the view stops listening once it is detached
 * from the window.
 */
package com.solviren.android.ace.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.BottomBannerHolderBinding;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import com.google.android.gms.ads.AdView;

public class BottomBannerAdView extends FrameLayout implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * Non-null exactly while an ad view is attached; isShowingAd reads this field and hideAd
     * clears it.
     */
    private AdView mAdViewIfShown = null;

    public BottomBannerAdView(Context context) {
        super(context, null);
        init();
    }

    public BottomBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public BottomBannerAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public boolean isShowingAd() {
        return mAdViewIfShown != null;
    }

    public void hideAd() {
        if (mAdViewIfShown != null) {
            removeView(mAdViewIfShown);
            // destroy() is called after removal so the detached ad releases its resources, and the
            // field is then nulled so a second hideAd does nothing.
            mAdViewIfShown.destroy();
            mAdViewIfShown = null;
        }
    }

    public void hideSpace() {
        hideAd();
        // The layout params are cast to RelativeLayout's, so this view must already sit inside a
        // RelativeLayout parent or the cast throws.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        lp.height = 0;
        setLayoutParams(lp);
    }

    /**
     * Reserves space first and drops any old ad, so only one ad view is ever attached; the
     * supplier must return a AdView.
     */
    public void showAd(AdsService.BannerAdSupplier adSupplier) {
        ParamUtil.validateParamsNotNull(adSupplier);
        showSpace();
        hideAd();
        mAdViewIfShown = (AdView) adSupplier.createAdView(getContext());
        addView(mAdViewIfShown);
    }

    public void showSpace() {
        int adHeight = (int) getResources().getDimension(R.dimen.bottom_ad_height);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        lp.height = adHeight;
        setLayoutParams(lp);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeChangePublicationService.unregister(this);
    }

    @Override
    public void applyTheme() {
        int DAY_NIGHT_BACKGROUND = NightModeKeeper.INSTANCE.isNightModeEnabled() ?
                R.color.bottom_ad_background_night : R.color.bottom_ad_background_day;
        setBackgroundColor(DeprecationUtil.getColor(getResources(), DAY_NIGHT_BACKGROUND));
    }

    private void init() {
        BottomBannerHolderBinding.inflate(LayoutInflater.from(getContext()), this);
        applyTheme();
        ThemeChangePublicationService.register(this);
    }
}
