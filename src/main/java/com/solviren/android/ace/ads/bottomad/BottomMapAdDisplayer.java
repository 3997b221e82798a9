/*
 * Shows or hides a bottom ad strip under the map by resizing a FrameLayout that sits in a
 * RelativeLayout. updateBottomMapAdVisibility checks the map view's current height against a
 * threshold and checks whether the ads service allows the bottom ad. It then either gives the
 * strip its fixed height or collapses it to zero. The threshold depends on whether the strip is
 * already open, because a closed strip's space belongs to the map. Opening the strip also repaints
 * its background for day or night mode.
 */
package com.solviren.android.ace.ads.bottomad;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ads.AdsService;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;

import java.util.concurrent.TimeUnit;

public class BottomMapAdDisplayer {

    /**
     * The desired interval between when ad should be refreshed.
     */
    private static final long AD_REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30);

    /**
     * Sizes are in dp and are converted to pixels where they are used.
     */
    private static final int BOTTOM_AD_HEIGHT = 110; // dp
    private static final int BOTTOM_AD_REQUIRED_MAP_VIEW_HEIGHT = 270; // dp

    // while the ad space is hidden, the map view must also have room for the ad itself
    private static final int BOTTOM_AD_REQUIRED_SCREEN_HEIGHT_IF_CLOSED = BOTTOM_AD_HEIGHT + BOTTOM_AD_REQUIRED_MAP_VIEW_HEIGHT;

    /**
     * Converted once per instance with the system display metrics, so at density 2 the open
     * threshold is 540 px and the closed threshold is 760 px.
     */
    private final int BOTTOM_AD_REQUIRED_SCREEN_HEIGHT_PX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BOTTOM_AD_REQUIRED_MAP_VIEW_HEIGHT, Resources.getSystem().getDisplayMetrics());
    private final int BOTTOM_AD_REQUIRED_SCREEN_HEIGHT_IF_CLOSED_PX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BOTTOM_AD_REQUIRED_SCREEN_HEIGHT_IF_CLOSED, Resources.getSystem().getDisplayMetrics());

    private AdsService mAdsService;
    private MapManager mMapManager;
    private Context mContext;

    private FrameLayout mAdSpace;

    public BottomMapAdDisplayer(Context context, MapManager mapManager, AdsService adsService, FrameLayout adSpace) {
        ParamUtil.validateParamsNotNull(context, mapManager, adsService, adSpace);

        mMapManager = mapManager;
        mAdsService = adsService;
        mContext = context.getApplicationContext();
        mAdSpace = adSpace;
    }

    private void hideAdSpace() {
        // The cast requires the ad space's parent to be a RelativeLayout, or a ClassCastException
        // is thrown.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdSpace.getLayoutParams();
        params.height = 0;
        mAdSpace.setLayoutParams(params);
    }

    private boolean isAdSpaceVisible() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdSpace.getLayoutParams();
        // Open or closed is judged only by layout height, not by View visibility.
        return params.height > 0;
    }

    private void showAdSpace() {
        Resources resources = mContext.getResources();
        final float scale = resources.getDisplayMetrics().density;
        // The cast truncates, so at density 1.5 the 110 dp strip becomes 165 px.
        int heightInPixels = (int) (BOTTOM_AD_HEIGHT * scale); // dp to pixels
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdSpace.getLayoutParams();
        params.height = heightInPixels;
        mAdSpace.setLayoutParams(params);

        updateAdBackground();
    }

    public void updateAdBackground() {
        int bottomAdBackground = NightModeKeeper.INSTANCE.isNightModeEnabled() ? DeprecationUtil.getColor(mContext.getResources(), R.color.bottom_ad_background_night) : DeprecationUtil.getColor(mContext.getResources(), R.color.bottom_ad_background_day);
        mAdSpace.setBackgroundColor(bottomAdBackground);
    }

    public void updateBottomMapAdVisibility() {
        // An open strip has already taken its height from the map, so only the map minimum
        // applies. A closed strip needs room for both. A map exactly at the threshold hides the
        // strip.
        int requiredHeight = isAdSpaceVisible() ? BOTTOM_AD_REQUIRED_SCREEN_HEIGHT_PX : BOTTOM_AD_REQUIRED_SCREEN_HEIGHT_IF_CLOSED_PX;
        boolean isEnoughScreenSpace = mMapManager.getMapViewHeight() > requiredHeight;
        boolean allowedToShow = isEnoughScreenSpace && mAdsService.isAdEnabled(AdsService.NativeAdType.BOTTOM_MAP);

        if (isEnoughScreenSpace && allowedToShow) {
            showAdSpace();
        } else {
            hideAdSpace();
        }
    }
}
