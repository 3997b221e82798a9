package com.solviren.android.ace.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Entry point for every ad kind the app shows: banner, native, rewarded, interstitial and app-open
 * ads.
 */
public interface AdsService {

    void attachMostRecentActivity(Activity mostRecentActivity);

    void disable();

    // Returns supplier for banner ad of given type if available
    BannerAdSupplier getBannerAdSupplierIfAvailable(BannerAdType type);

    boolean hasDeterminedOpenAdAvailability();

    // Has rewarded ad of given type which is available to be shown right now
    boolean hasRewardedAdAvailable(RewardedAdType rewardedAdType);

    void initializeIfNecessary();

    // Returns true if ads of the given type are enabled
    boolean isAdEnabled(NativeAdType type);

    void onAppBackgrounded();

    void onAppForegrounded();

    /**
     * Callbacks get one report per ad type, each saying whether any ad of that type is now
     * available.
     */
    void registerAdAvailabilityChangedCallback(AdAvailabilityChangedCallback callback);

    void reportRewardedAdNotShown(RewardedAdType type, RewardedAdNotShownReason reason);

    void showAppOpenAdIfAvailable(AppOpenAdCallback completionCallback);

    void showInterstitialAdIfAvailable(InterstitialAdType type, InterstitialAdCallback completionCallback);

    void showRewardedAd(RewardedAdType type, RewardedAdCallback completionCallback);

    /**
     * Returns an untyped ad object; LargeNativeAdView.setAd casts it to a Google NativeAd.
     */
    Object takeAd(NativeAdType type);

    void unregisterAdAvailabilityChangedCallback(AdAvailabilityChangedCallback callback);

    @FunctionalInterface
    interface AdAvailabilityChangedCallback {

        // Signals that ads of the given type have become available or unavailable
        void onAdAvailabilityChanged(AdType adType, boolean anyAdAvailable);
    }

    interface BannerAdSupplier {

        View createAdView(Context context);
    }

    @FunctionalInterface
    interface InterstitialAdCallback {

        void onComplete(FullScreenAdResult result);
    }

    @FunctionalInterface
    interface RewardedAdCallback {

        void onComplete();
    }

    @FunctionalInterface
    interface AppOpenAdCallback {

        void onComplete(FullScreenAdResult result);
    }

    enum AdType {NATIVE, REWARDED, APP_OPEN, INTERSTITIAL}

    enum BannerAdType {BOTTOM_MAP}

    /**
     * NEVER_SHOWN lets a caller go on at once when no full-screen ad came up.
     */
    enum FullScreenAdResult {NEVER_SHOWN, SHOWN_AND_CLOSED}

    enum InterstitialAdType {ROUTE_END}

    enum AppOpenAdType {INITIAL_LAUNCH}

    enum NativeAdType {INITIAL_DIRECTIONS_PAGE, BOTTOM_MAP}

    enum RewardedAdNotShownReason {
        PROMPT_CANCEL_BUTTON_CLICKED,
        REWARDED_AD_NOT_AVAILABLE,
        AUTO_START_ACTIVATED
    }

    enum RewardedAdType {REWARDED_ROUTE_OVERVIEW}
}
