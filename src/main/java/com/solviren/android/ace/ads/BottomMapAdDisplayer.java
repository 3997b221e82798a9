/*
 * Keeps the bottom map banner in step with the app by answering two questions whenever something
 * changes: should the space be reserved, and should an ad be placed in it. Reserving space needs
 * an available BOTTOM_MAP supplier, enough screen height and no NAVIGATION component. Placing an
 * ad also needs the displayer to be unpaused and the state to include MAP without the traffic
 * infobar, unless wide mode is on. Each callback reruns setAdSpaceCorrectForState and then
 * setVisibilityCorrectForRefreshState, except pause, which only touches the ad. App state changes,
 * and a start with refreshPnav set, defer the work by 500 ms on the main thread.
 */
package com.solviren.android.ace.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ApplicationState;
import com.solviren.android.ace.subscriptions.SubscriptionManager;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.commoncore.util.ParamUtil;

public class BottomMapAdDisplayer extends BottomMapAdDisplayerBase
        implements SubscriptionManager.SubscriptionStatusListener {

    // Constants
    private static final int REQUIRED_SCREEN_HEIGHT_TO_SHOW_AD_DP = 430;
    private static final int REQUIRED_SCREEN_HEIGHT_TO_SHOW_AD_WITH_ROUTE_PORTRAIT_DP = 600;
    private static final long STATE_CHANGE_DELAY_MILLIS = 500L;
    // Fields
    private final Context mContext;
    private final OrientationUtil mOrientationUtil;
    private final AdsService mAdsService;
    private final BottomBannerAdView mAdSpace;
    private final Handler mHandler;
    private final AppStatusKeeper.AppStateProvider mAppStateProvider;
    /**
     * Starts paused, so no ad is attached until startDisplayingAdsIfAppropriate or
     * resumeAdsRefreshIfAppropriate clears the flag.
     */
    private boolean mPaused = true;

    public BottomMapAdDisplayer(Context context,
                                OrientationUtil orientationUtil,
                                AdsService adsService,
                                BottomBannerAdView adSpace,
                                AppStatusKeeper.AppStateProvider appStateProvider) {
        ParamUtil.validateParamsNotNull(context, orientationUtil, adsService, adSpace, appStateProvider);
        mContext = context.getApplicationContext();
        mOrientationUtil = orientationUtil;
        mAdsService = adsService;
        mAdSpace = adSpace;
        mAppStateProvider = appStateProvider;
        // Delayed updates are posted to the main looper, so they run on the UI thread that owns
        // the ad view.
        mHandler = new Handler(Looper.getMainLooper());
    }

    private boolean adSpaceShouldShow() {
        return isAdEnabled() &&
                hasScreenSpaceForAd() &&
                !mAppStateProvider.getAppState().has(ApplicationState.Component.NAVIGATION);
    }

    private boolean adsShouldShowAndRefresh() {
        return adSpaceShouldShow() && !mPaused && isAppStateRightForAd();
    }

    private boolean hasScreenSpaceForAd() {
        // Portrait with a route overview or navigation needs 600 dp, otherwise 430 dp; for
        // example, a 500 dp tall screen gets no space in portrait route overview but does in wide
        // mode.
        int requiredHeight =
                mAppStateProvider.getAppState().hasAnyOf(ApplicationState.Component.ROUTE_OVERVIEW, ApplicationState.Component.NAVIGATION) &&
                        (!mOrientationUtil.displayInWideDeviceMode()) ?
                        REQUIRED_SCREEN_HEIGHT_TO_SHOW_AD_WITH_ROUTE_PORTRAIT_DP : REQUIRED_SCREEN_HEIGHT_TO_SHOW_AD_DP;
        return mContext.getResources().getConfiguration().screenHeightDp >= requiredHeight;
    }

    private void hideAdSpace() {
        mAdSpace.hideSpace();
    }

    private boolean isAdEnabled() {
        return mAdsService.getBannerAdSupplierIfAvailable(AdsService.BannerAdType.BOTTOM_MAP) != null;
    }

    private boolean isAppStateRightForAd() {
        ApplicationState appState = mAppStateProvider.getAppState();
        return appState.has(ApplicationState.Component.MAP)
                && (!appState.has(ApplicationState.Component.INFOBAR_TRAFFIC)
                || mOrientationUtil.displayInWideDeviceMode());
    }

    private void setAdSpaceCorrectForState() {
        if (adSpaceShouldShow()) {
            showAdSpace();
        } else {
            hideAdSpace();
        }
    }

    private void setVisibilityCorrectForRefreshState() {
        // An ad that is already showing is left in place rather than replaced; the supplier is
        // fetched again here, and a null result leaves the reserved space empty.
        if (adsShouldShowAndRefresh() && !mAdSpace.isShowingAd()) {
            // showing ad which is not already showing
            AdsService.BannerAdSupplier adSupplierIfAvailable =
                    mAdsService.getBannerAdSupplierIfAvailable(AdsService.BannerAdType.BOTTOM_MAP);
            if (adSupplierIfAvailable != null) {
                mAdSpace.showAd(adSupplierIfAvailable);
            }
        } else {
            if (!adsShouldShowAndRefresh()) {
                mAdSpace.hideAd();
            }
        }
    }

    private void showAdSpace() {
        mAdSpace.showSpace();
    }

    @Override
    public void handleAppStateChanged() {
        // The app state is read when the runnable runs 500 ms later, not when the change is
        // reported.
        mHandler.postDelayed(() -> {
            setAdSpaceCorrectForState();
            setVisibilityCorrectForRefreshState();
        }, STATE_CHANGE_DELAY_MILLIS);
    }

    @Override
    public void handleMapSizeChanged() {
        setAdSpaceCorrectForState();
        setVisibilityCorrectForRefreshState();
    }

    @Override
    public void onAvailabilityChanged(SubscriptionManager.Subscription type, boolean availabilityOfSubscription) {
        setAdSpaceCorrectForState();
        setVisibilityCorrectForRefreshState();
    }

    @Override
    public void pauseAdsRefresh() {
        // Pausing removes the ad but keeps the reserved space, because setAdSpaceCorrectForState
        // is not called here.
        mPaused = true;
        setVisibilityCorrectForRefreshState();
    }

    @Override
    public void resumeAdsRefreshIfAppropriate() {
        mPaused = false;
        setAdSpaceCorrectForState();
        setVisibilityCorrectForRefreshState();
    }

    @Override
    public void startDisplayingAdsIfAppropriate(boolean refreshPnav) {
        mPaused = false;
        setAdSpaceCorrectForState();
        // With refreshPnav true, the space updates at once but the decision about the ad waits 500
        // ms.
        if (!refreshPnav) {
            setVisibilityCorrectForRefreshState();
        } else {
            mHandler.postDelayed(() -> setVisibilityCorrectForRefreshState(), STATE_CHANGE_DELAY_MILLIS);
        }
    }
}
