/*
 * Serves Google Mobile Ads placements (one banner, two native, one rewarded, one app-open and one
 * interstitial), each gated by its own promotion flag. initializeIfNecessary, a promotion change
 * or returning to the foreground starts the SDK on a background thread, and the SDK's completion
 * callback tells each holder with an active promotion to begin loading. Each non-banner placement
 * has an AdHolder that makes its request on the main looper and keeps the result in an AdInfo. The
 * holder retries failures with exponential backoff, reloads after the ad's shelf life or once a
 * frequency cap stored in SharedPreferences ends, and notifies registered availability callbacks.
 * Show and take calls hand the ad out, start the cap and schedule the next load, while loads,
 * shows, clicks and impressions publish tracking events that carry the shared SDK timing data.
 */
package com.solviren.android.ace.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris.Property;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.promotion.PromotionStatusChangedEventListener;
import com.solviren.android.ace.promotion.PromotionService.Promotion;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.AmplitudeTracker;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdMobAdsService implements AdsService {

    /**
     * 24 hours expressed in minutes, 1440; it is the minimum gap between two shows of the rewarded
     * ad, compared against the minutes since the last show stored in SharedPreferences.
     */
    private static final int DIRECTIONS_REWARDED_FREQUENCY_CAP_MINUTES = (int) TimeUnit.HOURS.toMinutes(24);
    /**
     * The same 1440-minute gap for the end-of-route interstitial; AdHolder treats any cap other
     * than null or Integer.MAX_VALUE as a real frequency cap.
     */
    private static final int END_OF_ROUTE_INTERSTITIAL_FREQUENCY_CAP_MINUTES = (int) TimeUnit.HOURS.toMinutes(24);

    /**
     * Only the application context is kept, so holders and SharedPreferences do not hold on to an
     * Activity.
     */
    private final Context mContext;
    private final PromotionService mFeatureToggleService;
    /**
     * Copy-on-write so publishAdAvailabilityChangedEvent can iterate while callbacks are being
     * registered or removed, without a ConcurrentModificationException.
     */
    private final Collection<AdAvailabilityChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Weak so a finished Activity can be collected; once it is cleared, get() returns null and the
     * full-screen show methods report completion without showing.
     */
    private WeakReference<Activity> mMostRecentlyAttachedActivity = new WeakReference<Activity>(null);
    /**
     * Each map pairs a placement type with the promotion that gates it and the object that serves
     * it. They are wrapped unmodifiable in the constructor, and a type with no entry fails at the
     * Objects.requireNonNull checks below.
     */
    private final Map<BannerAdType, Pair<Promotion, BannerAdSupplier>> mBannerAdInfo;
    private final Map<NativeAdType, Pair<Promotion, NativeAdHolder>> mNativeAdHolders;
    private final Map<RewardedAdType, Pair<Promotion, RewardedAdHolder>> mRewardedAdHolders;
    private final Map<AppOpenAdType, Pair<Promotion, AppOpenAdHolder>> mAppOpenAdHolders;
    private final Map<InterstitialAdType, Pair<Promotion, InterstitialAdHolder>> mInterstitialAdHolders;
    /**
     * Set by initializeIfNecessary and cleared by disable; it means the app wants ads, even while
     * the SDK has not been started.
     */
    private boolean mAdsEnabled = false;
    /**
     * Set as soon as initializeGoogleAds runs, before MobileAds.initialize finishes, so it marks
     * that a start was requested. It also keeps the promotion listener, onAppForegrounded and
     * initializeIfNecessary from starting the SDK a second time.
     */
    private boolean mAdsInitialized = false;
    /**
     * One timing record shared by the banner supplier and every holder, so all their tracking
     * events carry the same SDK initialization stats.
     */
    private final SdkInitData mSdkInitData = new SdkInitData();

    public AdMobAdsService(Context applicationContext, EndpointProvider endpointProvider, PromotionService featureToggleService) {

        ParamUtil.validateParamsNotNull(applicationContext, endpointProvider, featureToggleService);
        // The application context is taken even when an Activity context is passed in.
        mContext = applicationContext.getApplicationContext();
        mFeatureToggleService = featureToggleService;

        final Map<BannerAdType, Pair<Promotion, BannerAdSupplier>> bannerAdInfo = new HashMap<>();
        // The banner has no holder: its supplier requests a new ad each time it builds a view, so
        // it takes no part in runOnAllAdHolders or someAdFeatureEnabled.
        bannerAdInfo.put(BannerAdType.BOTTOM_MAP, Pair.create(Promotion.GOOGLE_BANNER_MAP_BOTTOM_AD,
                (BannerAdSupplier) new GoogleBannerAdSupplier(endpointProvider.get(Property.GOOGLE_BOTTOM_MAP_BANNER_AD_PLACEMENT_ID), AceEventData.AdPlacementId.BOTTOM_MAP_LARGE_BANNER,
                        mSdkInitData)));
        mBannerAdInfo = Collections.unmodifiableMap(bannerAdInfo);

        final Map<NativeAdType, Pair<Promotion, NativeAdHolder>> nativeAdHolders = new HashMap<>();
        // A landscape media aspect ratio is requested only for the directions-page native ad; the
        // bottom-map one passes null options, so the loader keeps its defaults. Both pass a null
        // frequency cap, so eligibleToShowAd is always true for them.
        nativeAdHolders.put(NativeAdType.INITIAL_DIRECTIONS_PAGE, Pair.create(Promotion.GOOGLE_NATIVE_DIRECTIONS_AD, new NativeAdHolder(mContext, mSdkInitData,
                endpointProvider.get(Property.GOOGLE_DIRECTIONS_PAGE_AD_PLACEMENT_ID),
                AceEventData.AdPlacementId.DIRECTIONS_PAGE_INITIAL,
                new NativeAdOptions.Builder()
                        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                        .build(),
                null)));
        nativeAdHolders.put(NativeAdType.BOTTOM_MAP, Pair.create(Promotion.GOOGLE_NATIVE_MAP_BOTTOM_AD,
                new NativeAdHolder(mContext, mSdkInitData,
                        endpointProvider.get(Property.GOOGLE_BELOW_MAP_AD_PLACEMENT_ID),
                        AceEventData.AdPlacementId.BOTTOM_MAP,
                        null, null)));
        mNativeAdHolders = Collections.unmodifiableMap(nativeAdHolders);

        final Map<RewardedAdType, Pair<Promotion, RewardedAdHolder>> rewardedAdHolders = new HashMap<>();
        // Rewarded ad for the route overview, capped to one show per 1440 minutes.
        rewardedAdHolders.put(RewardedAdType.REWARDED_ROUTE_OVERVIEW, Pair.create(Promotion.GOOGLE_REWARDED_ROUTE_OVERVIEW_AD, new RewardedAdHolder(mContext, mSdkInitData,
                endpointProvider.get(Property.GOOGLE_REWARDED_APP_OVERVIEW_PLACEMENT_ID),
                AceEventData.AdPlacementId.GET_DIRECTIONS_REWARDED,
                DIRECTIONS_REWARDED_FREQUENCY_CAP_MINUTES)));
        mRewardedAdHolders = Collections.unmodifiableMap(rewardedAdHolders);

        final Map<AppOpenAdType, Pair<Promotion, AppOpenAdHolder>> appOpenAdHolders = new HashMap<>();
        // Integer.MAX_VALUE marks the app-open ad as single-shot: no cap applies, and after it is
        // taken or loaded successfully no reload is scheduled.
        appOpenAdHolders.put(AppOpenAdType.INITIAL_LAUNCH, Pair.create(Promotion.GOOGLE_APP_OPEN_AD, new AppOpenAdHolder(mContext, mSdkInitData,
                endpointProvider.get(Property.GOOGLE_APP_OPEN_AD_PLACEMENT_ID),
                AceEventData.AdPlacementId.APP_OPEN,
                Integer.MAX_VALUE)));
        mAppOpenAdHolders = Collections.unmodifiableMap(appOpenAdHolders);

        final Map<InterstitialAdType, Pair<Promotion, InterstitialAdHolder>> interstitialAdHolders = new HashMap<>();
        // End-of-route interstitial, capped to one show per 1440 minutes.
        interstitialAdHolders.put(InterstitialAdType.ROUTE_END, Pair.create(Promotion.GOOGLE_INTERSTITIAL_ROUTE_END_AD, new InterstitialAdHolder(mContext, mSdkInitData,
                endpointProvider.get(Property.GOOGLE_INTERSTITIAL_AD_PLACEMENT_ID),
                AceEventData.AdPlacementId.ROUTE_END_INTERSTITIAL,
                END_OF_ROUTE_INTERSTITIAL_FREQUENCY_CAP_MINUTES)));
        mInterstitialAdHolders = Collections.unmodifiableMap(interstitialAdHolders);

        // A promotion that turns on after initializeIfNecessary can still start the SDK through
        // PromotionListener.
        PromotionService.registerForPromotionEvents(new PromotionListener());
    }

    /**
     * A public class: EventBus calls its subscriber method by reflection.
     */
    public class PromotionListener implements PromotionStatusChangedEventListener {
        @Override
        public void onEvent(PromotionService.PromotionStatusChangedEvent promotionEvent) {
            // Starts the SDK only when ads were enabled, no start was requested yet, and at least
            // one holder's promotion is now active; nothing here stops ads when promotions turn
            // off.
            if (mAdsEnabled && !mAdsInitialized && someAdFeatureEnabled()) {
                initializeGoogleAds();
            }
        }
    }

    private void initializeGoogleAds() {
        // Set before the thread starts, so triggers arriving meanwhile see the flag and skip a
        // second initialization.
        mAdsInitialized = true;

        // Recorded on the calling thread; the worker records its own start, and the gap between
        // the two is the thread start-up delay reported in tracking.
        mSdkInitData.recordImmediateInitializationStart();
        // Initialize the SDK on a separate thread.
        new Thread(() -> {
            mSdkInitData.recordActualInitializationStart();
            // The completion callback starts loading only for holders whose promotion is active at
            // that moment. The others stay uninitialized until a later onAppForegrounded finds
            // their promotion active, and resumeAdLoadTimers then calls initAndBeginLoading.
            MobileAds.initialize(mContext, status -> {
                mSdkInitData.recordInitializationFinished();
                runOnAllAdHolders((promotion, adHolder) -> {
                    if (mFeatureToggleService.isPromotionActive(promotion)) {
                        // initAndBeginLoading returns early for a holder that is already
                        // initialized, so a repeated start does not load twice.
                        adHolder.initAndBeginLoading();
                    }
                });
            });
        }).start();
    }

    /**
     * Visits app-open, native, rewarded and then interstitial holders; banner suppliers are not
     * holders and are skipped.
     */
    private void runOnAllAdHolders(AdHolderAction action) {

        for (Pair<Promotion, AppOpenAdHolder> appOpenAdTypes : mAppOpenAdHolders.values()) {
            action.doAction(appOpenAdTypes.first, appOpenAdTypes.second);
        }

        for (Pair<Promotion, NativeAdHolder> nativeAdType : mNativeAdHolders.values()) {
            action.doAction(nativeAdType.first, nativeAdType.second);
        }

        for (Pair<Promotion, RewardedAdHolder> rewardedAdType : mRewardedAdHolders.values()) {
            action.doAction(rewardedAdType.first, rewardedAdType.second);
        }

        for (Pair<Promotion, InterstitialAdHolder> adType : mInterstitialAdHolders.values()) {
            action.doAction(adType.first, adType.second);
        }
    }

    /**
     * True as soon as one holder's promotion is active, checked in the same order as
     * runOnAllAdHolders. The banner promotion is not consulted, so it alone does not start the
     * SDK.
     */
    private boolean someAdFeatureEnabled() {

        for (Pair<Promotion, AppOpenAdHolder> appOpenAdTypeData : mAppOpenAdHolders.values()) {
            if (mFeatureToggleService.isPromotionActive(appOpenAdTypeData.first)) {
                return true;
            }
        }

        for (Pair<Promotion, NativeAdHolder> nativeAdType : mNativeAdHolders.values()) {
            if (mFeatureToggleService.isPromotionActive(nativeAdType.first)) {
                return true;
            }
        }

        for (Pair<Promotion, RewardedAdHolder> rewardedAdType : mRewardedAdHolders.values()) {
            if (mFeatureToggleService.isPromotionActive(rewardedAdType.first)) {
                return true;
            }
        }

        for (Pair<Promotion, InterstitialAdHolder> adType : mInterstitialAdHolders.values()) {
            if (mFeatureToggleService.isPromotionActive(adType.first)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void attachMostRecentActivity(Activity activity) {
        // Replaces the previous reference; once it is cleared or collected, later show calls
        // complete without showing.
        mMostRecentlyAttachedActivity = new WeakReference<>(activity);
    }

    @Override
    public void disable() {
        // Repeated calls do nothing until ads are enabled again.
        if (!mAdsEnabled) {
            return;
        }

        mAdsEnabled = false;
        // Clearing both flags lets a later initializeIfNecessary run the whole start sequence
        // again.
        mAdsInitialized = false;

        // Each holder cancels its timer, destroys a loaded native ad and drops its current result.
        // A load still in flight is then discarded: on failure because the holder is no longer
        // initialized, on success because mAdsEnabled is now false.
        runOnAllAdHolders((promotion, holder) -> {
            holder.deinitAndStopLoading();
        });
    }

    @Override
    @Nullable
    public BannerAdSupplier getBannerAdSupplierIfAvailable(BannerAdType bannerAdType) {
        ParamUtil.validateParamsNotNull(bannerAdType);
        // Returns null until a start was requested, even if the promotion is active; the supplier
        // itself does not wait for the SDK to finish.
        if (!mAdsInitialized) {
            return null;
        }

        Pair<Promotion, BannerAdSupplier> adInfo = mBannerAdInfo.get(bannerAdType);
        Objects.requireNonNull(adInfo);

        if (!mFeatureToggleService.isPromotionActive(adInfo.first)) {
            return null;
        }

        return adInfo.second;
    }

    @Override
    public boolean hasDeterminedOpenAdAvailability() {

        // With ads disabled there is nothing to wait for, so the answer counts as determined.
        if (!mAdsEnabled) {
            return true;
        }

        Pair<Promotion, AppOpenAdHolder> adInfo = mAppOpenAdHolders.get(AppOpenAdType.INITIAL_LAUNCH);

        Objects.requireNonNull(adInfo);
        // False only while the app-open promotion is active and either no start was requested or
        // the current load has neither an ad nor an error. For example, enabled and initialized
        // with the request still pending gives false, and the first success or failure turns it
        // true.
        return !mFeatureToggleService.isPromotionActive(adInfo.first) || !adInfo.second.eligibleToShowAd()
                || (mAdsInitialized && adInfo.second.hasDeterminedAdAvailability());
    }

    @Override
    public boolean hasRewardedAdAvailable(final RewardedAdType rewardedAdType) {
        ParamUtil.validateParamsNotNull(rewardedAdType);

        // Availability needs a start request, an active promotion, an elapsed frequency cap and a
        // loaded ad, checked in that order.
        if (!mAdsInitialized) {
            return false;
        }

        Pair<Promotion, RewardedAdHolder> adInfo = mRewardedAdHolders.get(rewardedAdType);
        Objects.requireNonNull(adInfo);
        if (!mFeatureToggleService.isPromotionActive(adInfo.first) || !adInfo.second.eligibleToShowAd()) {
            return false;
        }
        return adInfo.second.hasAdAvailable();
    }

    @Override
    public void initializeIfNecessary() {

        // Once a start was requested this returns at once, so repeated calls cost nothing.
        if (mAdsInitialized) {
            return;
        }
        // Ads are enabled even when no promotion is active yet, so PromotionListener or
        // onAppForegrounded can start the SDK later.
        mAdsEnabled = true;
        if (someAdFeatureEnabled()) {
            initializeGoogleAds();
        }
    }

    @Override
    public boolean isAdEnabled(NativeAdType adType) {
        ParamUtil.validateParamsNotNull(adType);

        // Unlike the other queries, this does not need a start request; it reflects only the
        // enabled flag and the promotion.
        if (!mAdsEnabled) {
            return false;
        }
        return mFeatureToggleService.isPromotionActive(mNativeAdHolders.get(adType).first);
    }

    @Override
    public void onAppBackgrounded() {

        if (!mAdsEnabled) {
            return;
        }

        if (mAdsInitialized) {
            // Cancels pending load timers but keeps each holder's fire date, so onAppForegrounded
            // can reschedule the remaining time.
            runOnAllAdHolders((promotion, holder) -> holder.pauseAdLoadTimers());
        }
    }

    @Override
    public void onAppForegrounded() {

        if (!mAdsEnabled) {
            return;
        }

        if (mAdsInitialized) {
            // Resumes only holders whose promotion is active; a holder with no pending fire date
            // that is not yet initialized is started by resumeAdLoadTimers.
            runOnAllAdHolders((promotion, adHolder) -> {
                if (mFeatureToggleService.isPromotionActive(promotion)) {
                    adHolder.resumeAdLoadTimers();
                }
            });
        } else if (someAdFeatureEnabled()) {
            // Covers ads that were enabled while no promotion was active, when one has become
            // active since.
            initializeGoogleAds();
        }
    }

    @Override
    public void registerAdAvailabilityChangedCallback(AdAvailabilityChangedCallback callback) {
        ParamUtil.validateParamsNotNull(callback);
        // A callback added twice is stored twice and notified twice; remove takes out one
        // occurrence.
        mCallbacks.add(callback);
    }

    @Override
    public void reportRewardedAdNotShown(RewardedAdType rewardedAdType, RewardedAdNotShownReason reason) {
        ParamUtil.validateParamsNotNull(rewardedAdType, reason);

        // Only publishes a tracking event, and skips it when no start was requested, the promotion
        // is off, or the cap has not elapsed.
        if (!mAdsInitialized) {
            return;
        }

        Pair<Promotion, RewardedAdHolder> adInfo = mRewardedAdHolders.get(rewardedAdType);
        Objects.requireNonNull(adInfo);
        if (!mFeatureToggleService.isPromotionActive(adInfo.first) || !adInfo.second.eligibleToShowAd()) {
            return;
        }
        adInfo.second.reportAdNotShown(reason);
    }

    @Override
    public void showAppOpenAdIfAvailable(AppOpenAdCallback appOpenAdCallback) {
        ParamUtil.validateParamsNotNull(appOpenAdCallback);

        // Each early exit reports NEVER_SHOWN at once, so the caller still gets its completion
        // when no ad can appear.
        if (!mAdsInitialized) {
            appOpenAdCallback.onComplete(FullScreenAdResult.NEVER_SHOWN);
            return;
        }
        Pair<Promotion, AppOpenAdHolder> adInfo = mAppOpenAdHolders.get(AppOpenAdType.INITIAL_LAUNCH);
        Objects.requireNonNull(adInfo);
        if (!mFeatureToggleService.isPromotionActive(adInfo.first) || !adInfo.second.eligibleToShowAd()) {
            appOpenAdCallback.onComplete(FullScreenAdResult.NEVER_SHOWN);
            return;
        }

        // The holder needs an Activity to show the ad; if the last attached one was collected,
        // nothing is shown.
        Activity activity = mMostRecentlyAttachedActivity.get();
        if (activity != null) {
            // From here the holder reports completion: at once when no ad is loaded, otherwise
            // from the full-screen callbacks after the ad closes or fails to show.
            adInfo.second.showAppOpenAdIfAvailable(activity, appOpenAdCallback);
        } else {
            appOpenAdCallback.onComplete(FullScreenAdResult.NEVER_SHOWN);
        }
    }

    @Override
    public void showInterstitialAdIfAvailable(InterstitialAdType adType, InterstitialAdCallback interstitialAdCallback) {

        ParamUtil.validateParamsNotNull(adType, interstitialAdCallback);

        // The same gating as the app-open path: not started, promotion off, capped or no Activity
        // each report NEVER_SHOWN right away.
        if (!mAdsInitialized) {
            interstitialAdCallback.onComplete(FullScreenAdResult.NEVER_SHOWN);
            return;
        }

        Pair<Promotion, InterstitialAdHolder> adInfo = mInterstitialAdHolders.get(adType);
        Objects.requireNonNull(adInfo);

        if (!mFeatureToggleService.isPromotionActive(adInfo.first) || !adInfo.second.eligibleToShowAd()) {
            interstitialAdCallback.onComplete(FullScreenAdResult.NEVER_SHOWN);
            return;
        }

        Activity activity = mMostRecentlyAttachedActivity.get();
        if (activity != null) {
            adInfo.second.showInterstitialAdIfAvailable(activity, interstitialAdCallback);
        } else {
            interstitialAdCallback.onComplete(FullScreenAdResult.NEVER_SHOWN);
        }
    }

    @Override
    public void showRewardedAd(RewardedAdType rewardedAdType, RewardedAdCallback rewardedAdCallback) {
        ParamUtil.validateParamsNotNull(rewardedAdType, rewardedAdCallback);

        // The rewarded onComplete takes no result, so an early exit looks the same to the caller
        // as a shown and dismissed ad.
        if (!mAdsInitialized) {
            rewardedAdCallback.onComplete();
            return;
        }

        Pair<Promotion, RewardedAdHolder> adInfo = mRewardedAdHolders.get(rewardedAdType);
        Objects.requireNonNull(adInfo);
        if (!mFeatureToggleService.isPromotionActive(adInfo.first) || !adInfo.second.eligibleToShowAd()) {
            rewardedAdCallback.onComplete();
            return;
        }

        Activity activity = mMostRecentlyAttachedActivity.get();
        if (activity != null) {
            // The holder throws IllegalStateException when no ad is loaded, so callers are
            // expected to check hasRewardedAdAvailable first.
            adInfo.second.showRewardedAd(activity, rewardedAdCallback);
        } else {
            rewardedAdCallback.onComplete();
        }
    }

    /*
     * Currently only returns native ads.
     */
    @Override
    @Nullable
    public Object takeAd(NativeAdType adType) {
        ParamUtil.validateParamsNotNull(adType);

        if (!mAdsInitialized) {
            return null;
        }

        // Returns the loaded NativeAd, or null when not started, gated or nothing is loaded;
        // taking an ad also records the show and schedules the next load.
        Pair<Promotion, NativeAdHolder> adInfo = mNativeAdHolders.get(adType);
        Objects.requireNonNull(adInfo);
        if (!mFeatureToggleService.isPromotionActive(adInfo.first) || !adInfo.second.eligibleToShowAd()) {
            return null;
        }

        return adInfo.second.takeAd();
    }

    @Override
    public void unregisterAdAvailabilityChangedCallback(AdAvailabilityChangedCallback callback) {
        ParamUtil.validateParamsNotNull(callback);
        mCallbacks.remove(callback);
    }

    private static double millisToSecWithSubSecondPrecision(long milliseconds) {
        // The division is done in double so fractions are kept: 1500 ms gives 1.5 s.
        return (double) milliseconds / 1000d;
    }

    /**
     * Three elapsedRealtime timestamps of the SDK start, each null until its step runs and
     * overwritten on every start.
     */
    private static class SdkInitData {
        @Nullable private Long mImmediateInitializationStartTime;
        @Nullable private Long mActualInitializationStartTime;
        @Nullable private Long mInitializationFinishTime;

        /**
         * With true the start is the time of the request on the calling thread, with false the
         * time the worker thread began. Example: request at 1000 ms, thread start at 1040 ms and
         * finish at 3040 ms give 2.04 s for true and 2.0 s for false. Before the finish it
         * measures up to now, and it returns NaN if that start was never recorded.
         */
        private Double getAdmobLoadTimeSec(boolean withThreadStartTime) {
            // Measured either from the initialization request or from the start on the initialization thread.
            Long startTime = (withThreadStartTime) ? mImmediateInitializationStartTime : mActualInitializationStartTime;
            if (startTime == null) {
                return Double.NaN;
            }
            if (admobInitialized()) {
                return millisToSecWithSubSecondPrecision(mInitializationFinishTime - startTime);
            } else {
                return millisToSecWithSubSecondPrecision(SystemClock.elapsedRealtime() - startTime);
            }
        }

        private void recordActualInitializationStart() {
            // Called from the initialization thread.
            mActualInitializationStartTime = SystemClock.elapsedRealtime();
        }

        private void recordImmediateInitializationStart() {
            mImmediateInitializationStartTime = SystemClock.elapsedRealtime();
        }

        private void recordInitializationFinished() {
            mInitializationFinishTime = SystemClock.elapsedRealtime();
        }

        /**
         * True once the SDK completion callback has run, whatever status it reported.
         */
        private boolean admobInitialized() {
            return (mInitializationFinishTime != null);
        }
    }

    /**
     * Builds a fresh LARGE_BANNER AdView on each call and starts its request at once; the caller
     * places and keeps the view, and this supplier only logs its events.
     */
    public class GoogleBannerAdSupplier implements BannerAdSupplier {
        private final String mAdPlacementId;
        private final AceEventData.AdPlacementId mAdTrackingPlacement;
        private final SdkInitData mSdkInitData;

        public GoogleBannerAdSupplier(String adPlacementId, AceEventData.AdPlacementId adTrackingPlacement, SdkInitData sdkInitData) {
            ParamUtil.validateParamsNotNull(adPlacementId, adTrackingPlacement, sdkInitData);
            mAdPlacementId = adPlacementId;
            mAdTrackingPlacement = adTrackingPlacement;
            mSdkInitData = sdkInitData;
        }

        /**
         * Banner events carry the placement, the SDK timing and any response or error details;
         * unlike holder events they have no load time.
         */
        private void logEvent(AceEventAction eventAction, @Nullable ResponseInfo responseInfo, @Nullable LoadAdError loadAdError) {
            TrackingEvent.Builder eventBuilder = new TrackingEvent.Builder(eventAction);

            eventBuilder.data(AceEventData.AceEventParam.AD_PLACEMENT, mAdTrackingPlacement);
            AdHolder.addParamsForAdInitializationStats(eventBuilder, mSdkInitData);
            if (responseInfo != null) {
                AdHolder.addParamsForAdResponseInfo(eventBuilder, responseInfo);
            }
            if (loadAdError != null) {
                AdHolder.addParamsForAdError(eventBuilder, loadAdError);
            }
            EventPublicationService.publish(eventBuilder);
        }

        @Override
        public View createAdView(Context context) {
            ParamUtil.validateParamsNotNull(context);
            AdView adView = new AdView(context);
            adView.setAdUnitId(mAdPlacementId);
            adView.setAdSize(AdSize.LARGE_BANNER);
            // Each callback reads the view's current response info, which can be null before a
            // response arrives; logEvent then skips those fields.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    logEvent(AceEventAction.AD_CLICK_RECORDED, adView.getResponseInfo(), null);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError i) {
                    logEvent(AceEventAction.AD_FAILED_TO_LOAD, adView.getResponseInfo(), i);
                }

                @Override
                public void onAdImpression() {
                    logEvent(AceEventAction.AD_IMPRESSION_RECORDED, adView.getResponseInfo(), null);
                }

                @Override
                public void onAdLoaded() {
                    logEvent(AceEventAction.AD_LOADED, adView.getResponseInfo(), null);
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            return adView;
        }
    }

    /**
     * Flattens a ResponseInfo into string key/value pairs for the tracker: six keys for each
     * mediation adapter, three more when that adapter reported an error, and one for each string
     * response extra. It keeps no state, so the single INSTANCE is shared.
     */
    public static final class AdDataHandler implements AmplitudeTracker.ExtraDataHandler<ResponseInfo> {

        public static final AdDataHandler INSTANCE = new AdDataHandler();
        private static final String AD_PREFIX = "ad_adapter_";
        private static final String AD_EXTRA_PREFIX = "ad_extras.";
        private static final String AD_CLASS_NAME_SUFFIX = "_class_name";
        private static final String AD_SOURCE_ID_SUFFIX = "_source_id";
        private static final String AD_SOURCE_NAME_SUFFIX = "_source_name";
        private static final String AD_SOURCE_INSTANCE_NAME_SUFFIX = "_source_instance_name";
        private static final String AD_SOURCE_INSTANCE_ID_SUFFIX = "_source_instance_id";
        private static final String AD_LATENCY_MILLIS_SUFFIX = "_latency_millis";
        private static final String AD_ERROR_DOMAIN_SUFFIX = "_error_domain";
        private static final String AD_ERROR_CODE_SUFFIX = "_error_code";
        private static final String AD_ERROR_DESCRIPTION_SUFFIX = "_error_description";

        @Override
        public List<Pair<String, String>> getParametersForExtraData(ResponseInfo responseInfo, Context context) {
            List<Pair<String, String>> rv = new ArrayList<>();

            // Keys embed the adapter's index; with two adapters where the second failed, the
            // output includes ad_adapter_0_latency_millis and ad_adapter_1_error_code, among
            // others.
            for (int i = 0; i < responseInfo.getAdapterResponses().size(); i++) {
                AdapterResponseInfo adapterResponse = responseInfo.getAdapterResponses().get(i);
                rv.add(Pair.create(AD_PREFIX + i + AD_CLASS_NAME_SUFFIX, adapterResponse.getAdapterClassName()));
                rv.add(Pair.create(AD_PREFIX + i + AD_SOURCE_ID_SUFFIX, adapterResponse.getAdSourceId()));
                rv.add(Pair.create(AD_PREFIX + i + AD_SOURCE_NAME_SUFFIX, adapterResponse.getAdSourceName()));
                rv.add(Pair.create(AD_PREFIX + i + AD_SOURCE_INSTANCE_NAME_SUFFIX, adapterResponse.getAdSourceInstanceName()));
                rv.add(Pair.create(AD_PREFIX + i + AD_SOURCE_INSTANCE_ID_SUFFIX, adapterResponse.getAdSourceInstanceId()));
                rv.add(Pair.create(AD_PREFIX + i + AD_LATENCY_MILLIS_SUFFIX, String.valueOf(adapterResponse.getLatencyMillis())));

                // Error details only when the adapter reported an error.
                if (adapterResponse.getAdError() != null) {
                    rv.add(Pair.create(AD_PREFIX + i + AD_ERROR_DOMAIN_SUFFIX, adapterResponse.getAdError().getDomain()));
                    rv.add(Pair.create(AD_PREFIX + i + AD_ERROR_CODE_SUFFIX, String.valueOf(adapterResponse.getAdError().getCode())));
                    rv.add(Pair.create(AD_PREFIX + i + AD_ERROR_DESCRIPTION_SUFFIX, adapterResponse.getAdError().getMessage()));
                }
            }

            BaseBundle responseExtras = responseInfo.getResponseExtras();
            // Extras for which getString returns null are skipped, so only entries readable as
            // strings are sent, each under the ad_extras. prefix.
            for (String key : responseExtras.keySet()) {
                if (responseExtras.getString(key) != null) {
                    rv.add(Pair.create(AD_EXTRA_PREFIX + key, responseExtras.getString(key)));
                }
            }
            return rv;
        }
    }

    /**
     * Bridges each SDK's own load callback and AdHolder.loadAd: makeLoadAdCall receives one of
     * these and forwards the SDK's result to it.
     */
    interface AdLoadCallbacks<V>  {
        void onAdLoaded(V ad);
        void onAdFailedToLoad(AdError adError);
    }

    /**
     * Load state machine shared by the native and full-screen placements. A load creates a new
     * AdInfo, makes the subclass request on the main looper, and on the result records it,
     * notifies callbacks and schedules the next load: after an error with exponential backoff,
     * after a success at the shelf life or when the cap ends. Taking an ad resets the AdInfo,
     * stores the show time and schedules again. Subclasses supply the SDK request, ad type, shelf
     * life, tracking extras and cleanup.
     */
    private abstract class AdHolder<T> {
        /**
         * Key prefix for the last-show time; the placement id is appended, so each placement keeps
         * its own cap in the shared preferences file.
         */
        private static final String AD_PREFIX_PREFERENCE = "AD_PREFIX_PREFERENCE";
        private static final String SHARED_PREFERENCES_FILE = "shared_ad_file";
        private static final String AD_LOAD_TIME_FORMAT_STRING = "%.3f";
        /**
         * Upper bound of the retry backoff: 1200 seconds, or 20 minutes.
         */
        private static final int MAXIMUM_REFRESH_TIME_REFRESH_TIME_ERROR_SEC = 20 * 60;
        private static final int MINIMUM_REFRESH_TIME_REFRESH_TIME_ERROR_SEC = 2;

        /**
         * State of one load attempt: not started, loading (start time set), then finished with
         * either an ad or an error (load time frozen). A new instance is made for each attempt,
         * and the record methods throw IllegalStateException when called out of that order.
         */
        protected class AdInfo {
            // At most one of mAd and mAdError is set.
            private T mAd;
            private AdError mAdError;
            /**
             * Error of the attempt before this one, so events logged while this attempt is still
             * loading can say why the last one failed.
             */
            private final AdError mPreviousAdErrorIfAny;
            private Long mAdStartLoadingTime;
            /**
             * Frozen duration in seconds once a result arrives; null while loading.
             */
            private Double mLoadLoadTimeSec;

            public AdInfo(AdError previousAdErrorIfAny) {
                mPreviousAdErrorIfAny = previousAdErrorIfAny;
            }

            public AdInfo() {
                mPreviousAdErrorIfAny = null;
            }

            /**
             * The start time is cleared after the duration is frozen, so any later time-so-far
             * reading is NaN and only the frozen value is used.
             */
            private void recordLoadTime() {
                mLoadLoadTimeSec = getLoadTimeSoFar();
                mAdStartLoadingTime = null;
            }

            public T getAd() {
                return mAd;
            }

            public boolean hasAdAvailable() {
                return (mAd != null);
            }

            public AdError getAdError() {
                return mAdError;
            }

            /**
             * Gives the elapsed time while loading and the frozen duration after a result. It
             * gives NaN when loading never started, as with the AdInfo created by onAdTaken or
             * deinitAndStopLoading.
             */
            public double getLoadTimeIfKnownOrTimeSoFar() {
                if (hasDeterminedAdAvailability()) {
                    return mLoadLoadTimeSec;
                } else {
                    return getLoadTimeSoFar();
                }
            }

            protected double getLoadTimeSoFar() {
                if (mAdStartLoadingTime == null) {
                    return Double.NaN;
                }
                return millisToSecWithSubSecondPrecision(SystemClock.elapsedRealtime() - mAdStartLoadingTime);
            }

            public AdError getPreviousAdError() {
                return mPreviousAdErrorIfAny;
            }

            public boolean hadAdErrorPreviously() {
                return (mPreviousAdErrorIfAny != null);
            }

            /**
             * True once either a result or an error is in; an error counts as determined even
             * though there is no ad.
             */
            public boolean hasDeterminedAdAvailability() {
                return ((mAd != null) || (mAdError != null));
            }

            public void recordAdLoaded(T ad) {
                // A second result for the same attempt is refused; loadAd's callbacks check
                // hasDeterminedAdAvailability first, so they log instead of reaching this throw.
                if ((mAd != null) || (mAdError != null) || (mLoadLoadTimeSec != null)) {
                    throw new IllegalStateException("called at a bad time - ad already loaded");
                }
                if (mAdStartLoadingTime == null) {
                    throw new IllegalStateException("called at a bad time - loading not started");
                }
                mAd = ad;
                recordLoadTime();
            }

            public void recordAdLoadError(AdError adError) {
                if ((mAd != null) || (mAdError != null) || (mLoadLoadTimeSec != null)) {
                    throw new IllegalStateException("called at a bad time - ad error already received");
                }
                if (mAdStartLoadingTime == null) {
                    throw new IllegalStateException("called at a bad time - loading not started");
                }
                recordLoadTime();
                mAdError = adError;
            }

            /**
             * Allowed once for each AdInfo and only before any result, which is why loadAd builds
             * a new AdInfo right before calling it.
             */
            public void recordAdStartLoading() {
                if ((mAd != null) || (mAdError != null) || (mAdStartLoadingTime != null) || (mLoadLoadTimeSec != null)) {
                    throw new IllegalStateException("called at a bad time - loading already started (or completed)");
                }
                mAdStartLoadingTime = SystemClock.elapsedRealtime();
            }
        }

        private final SdkInitData mSdkInitData;
        /**
         * java.util.Timer runs its task on its own background thread, which is why loadAd posts
         * the SDK request to the main looper.
         */
        private Timer mAdTimer;
        /**
         * Count of consecutive failures; it drives the backoff and is reset by a success or by
         * resumeAdLoadTimers.
         */
        private int mErrorCounter = 0;
        /**
         * Wall-clock time at which the pending timer would fire. It is kept through
         * pauseAdLoadTimers so resumeAdLoadTimers can schedule only the remainder, and it is
         * cleared by cancelAdLoadTimers.
         */
        private Date mTimerFireDate;
        /**
         * Lets initAndBeginLoading and deinitAndStopLoading each act once per state, and lets the
         * failure callback drop results that arrive after deinitialization.
         */
        private boolean mIsInitialized;
        /**
         * null means no cap, Integer.MAX_VALUE means single-shot, and any other value is the
         * minutes required between shows.
         */
        private final Integer mFrequencyCapMin;

        protected SharedPreferences mSharedPreferences;
        protected final Context mContext;
        protected final String mPlacementId;
        /**
         * Made-up errors with negative codes, used in tracking for a native ad lacking a call to
         * action, an attempt still loading with no earlier error, and a user cancelling the
         * rewarded prompt.
         */
        protected final AdError invalidAdError = new AdError(-1, "Invalid Ad - Missing Required Fields", "undefined", null);
        protected final AdError adStillLoadingError = new AdError(-2, "Ad still loading", "undefined", null);
        protected final AdError cancelButtonPromptClickedError = new AdError(-3, "User Canceled", "undefined", null);

        protected final AceEventData.AdPlacementId mAdPlacementTracking;
        /**
         * Replaced by loadAd, onAdTaken and deinitAndStopLoading rather than set to null, so
         * callers can read it without a null check.
         */
        protected AdInfo mCurrentAdInfo = new AdInfo();

        public AdHolder(Context context, SdkInitData sdkInitData, String placementId, AceEventData.AdPlacementId adPlacementTracking, @Nullable Integer frequencyCapMin) {
            ParamUtil.validateParamsNotNull(context, sdkInitData, placementId);
            mContext = context;
            mSdkInitData = sdkInitData;
            mPlacementId = placementId;
            mAdPlacementTracking = adPlacementTracking;
            mFrequencyCapMin = frequencyCapMin;
            // All holders open the same private preferences file; only the per-placement keys
            // differ.
            mSharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE);
        }

        /**
         * A LoadAdError also carries the response info of the failed request, which is added when
         * present.
         */
        private static void addParamsForAdError(TrackingEvent.Builder eventBuilder, AdError adError) {
            ParamUtil.validateParamsNotNull(eventBuilder, adError);
            eventBuilder.data(AceEventData.AceEventParam.AD_ERROR_DOMAIN, adError.getDomain());
            eventBuilder.data(AceEventData.AceEventParam.AD_ERROR_CODE, adError.getCode());
            eventBuilder.data(AceEventData.AceEventParam.AD_ERROR_DESCRIPTION, adError.getMessage());
            if (adError instanceof LoadAdError) {
                LoadAdError loadAdError = (LoadAdError) adError;
                if (loadAdError.getResponseInfo() != null) {
                    addParamsForAdResponseInfo(eventBuilder, loadAdError.getResponseInfo());
                }
            }
        }

        private static void addParamsForAdInitializationStats(TrackingEvent.Builder eventBuilder, SdkInitData sdkInitData) {
            ParamUtil.validateParamNotNull(eventBuilder);
            //Whether admob is initialized
            eventBuilder.data(AceEventData.AceEventParam.AD_SDK_INIT_COMPLETE, sdkInitData.admobInitialized());

            // Time from the start on the initialization thread until admob is initialized
            eventBuilder.data(AceEventData.AceEventParam.AD_SDK_INIT_METHOD_TIME_SEC, sdkInitData.getAdmobLoadTimeSec(false));

            // Time from the initialization request until admob is initialized
            eventBuilder.data(AceEventData.AceEventParam.AD_SDK_INIT_TIME_SEC, sdkInitData.getAdmobLoadTimeSec(true));
        }

        private static void addParamsForAdResponseInfo(TrackingEvent.Builder eventBuilder, ResponseInfo responseInfo) {
            ParamUtil.validateParamsNotNull(eventBuilder, responseInfo);
            eventBuilder.data(AceEventData.AceEventParam.AD_RESPONSE_ID, responseInfo.getResponseId());
            // The ResponseInfo is attached whole as extra data; AdDataHandler is an
            // ExtraDataHandler for that type.
            eventBuilder.extraData(AceEventData.AceExtraData.ADAPTERS_LIST, responseInfo);
        }

        /**
         * Unlike pauseAdLoadTimers this also drops the fire date, so a later resume cannot bring
         * the cancelled load back.
         */
        private void cancelAdLoadTimers() {
            if (mAdTimer != null) {
                mAdTimer.cancel();
                mAdTimer = null;
            }
            mTimerFireDate = null;
        }

        /**
         * Example: one error gives 2 s, three errors 8 s, and eleven errors 2048 s, which is
         * capped to 1200 s.
         */
        private double computeDelayInSecondsAfterError(int errorCount) {
            double candidate = Math.pow(2, errorCount);

            return Math.min(candidate, MAXIMUM_REFRESH_TIME_REFRESH_TIME_ERROR_SEC);
        }

        private boolean hasFrequencyCap() {
            // Integer.MAX_VALUE is excluded, so single-shot ads are never blocked by a cap.
            return mFrequencyCapMin != null && mFrequencyCapMin != Integer.MAX_VALUE;
        }

        private boolean isSingleShotAd() {
            return mFrequencyCapMin != null && mFrequencyCapMin == Integer.MAX_VALUE;
        }

        private void loadAd() {
            // Cancelling first keeps a pending timer from starting a second load for the same
            // holder.
            cancelAdLoadTimers();

            // Clean up previous ad if possible
            if (mCurrentAdInfo.hasAdAvailable()) {
                // Only an ad that was never taken is still in mCurrentAdInfo; a taken ad was moved
                // out by onAdTaken and is not destroyed here.
                garbageCollectAd(mCurrentAdInfo.getAd());
            }
            // The previous attempt's error is carried into the new AdInfo, so events logged while
            // this attempt loads can report it.
            mCurrentAdInfo = new AdInfo(mCurrentAdInfo.getAdError());
            mCurrentAdInfo.recordAdStartLoading();

            // Make api call on UI thread
            Handler mainHandler = new Handler(Looper.getMainLooper());

            // loadAd can be reached from a Timer thread as well as from callers, so the SDK
            // request itself is posted to the main looper.
            mainHandler.post(() -> {
                        makeLoadAdCall(new AdLoadCallbacks<T>() {
                            @Override
                            public void onAdFailedToLoad(AdError adError) {
                                if (!mIsInitialized) {
                                    // holder was deinitialized while the request was pending
                                    return;
                                }
                                // A late or duplicate result for an attempt that has already
                                // finished is logged and ignored, which keeps recordAdLoadError
                                // from throwing.
                                if (mCurrentAdInfo.hasDeterminedAdAvailability()) {
                                    ErrorConditionLogger.logException(new ErrorLoggingException("Extraneous ad failed callback (from " + mAdPlacementTracking + "): " + adError.getMessage()));
                                    return;
                                }
                                // Recording comes before the counter update and the schedule,
                                // because scheduleNextAdLoadAfterResponse reads the new count: the
                                // first failure waits 2 seconds.
                                mCurrentAdInfo.recordAdLoadError(adError);
                                incrementErrorCounter();
                                ErrorConditionLogger.logException(new ErrorLoggingException("Failed to load ad: " + adError.getMessage()));
                                publishAdAvailabilityChangedEvent();
                                scheduleNextAdLoadAfterResponse();
                            }

                            @Override
                            public void onAdLoaded(T ad) {

                                // A success that arrives after ads were disabled is dropped
                                // without recording or rescheduling. The failure path drops a
                                // result once the holder is deinitialized.
                                if (!mAdsEnabled) {
                                    // nothing to do
                                    return;
                                }
                                if (mCurrentAdInfo.hasDeterminedAdAvailability()) {
                                    ErrorConditionLogger.logException(new ErrorLoggingException("Extraneous ad succeeded callback (from " + mAdPlacementTracking + ")"));
                                    return;
                                }
                                mCurrentAdInfo.recordAdLoaded(ad);
                                // Resetting the counter makes scheduleNextAdLoadAfterResponse pick
                                // the shelf-life or cap delay instead of backoff.
                                resetErrorCounter();
                                publishAdAvailabilityChangedEvent();
                                scheduleNextAdLoadAfterResponse();
                            }
                        });
                    }
            );
        }

        /**
         * Example: cap 1440 min with the last show 1000 min ago gives 440 min, so the load is
         * scheduled 26400 s later.
         */
        private void loadAdWhenEligible() {
            if (eligibleToShowAd()) {
                loadAd();
            } else {
                scheduleLoadAd(TimeUnit.MINUTES.toSeconds(timeUntilFrequencyCapExpiresMinutes()));
            }
        }

        private void publishAdAvailabilityChangedEvent() {
            for (AdAvailabilityChangedCallback callback : mCallbacks) {
                // Reports whether an ad is now ready to show; after a failure this is false.
                callback.onAdAvailabilityChanged(getAdType(), mCurrentAdInfo.hasAdAvailable());
            }
        }

        private void recordAdShown() {
            /* Store the time of the shown ad in long format */
            mSharedPreferences.edit().putLong(AD_PREFIX_PREFERENCE + mPlacementId, new Date().getTime()).apply();
        }

        private void scheduleLoadAd(long seconds) {
            ParamUtil.validateParamTrue("seconds must be non-negative", seconds >= 0);

            // A new Timer is created for each schedule; its task calls loadAd on the timer thread.
            mAdTimer = new Timer();
            mAdTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    loadAd();
                }
            }, TimeUnit.SECONDS.toMillis(seconds));
            // The fire time is kept in wall-clock form, so a paused timer can be resumed with its
            // remaining delay.
            mTimerFireDate = new Date(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds));
        }

        private void scheduleNextAdLoadAfterAdTaken() {
            // Single-shot ads are not reloaded after being taken; the next load waits for a new
            // start of that holder.
            if (isSingleShotAd()) {
                return;
            }
            loadAdWhenEligible();
        }

        private void scheduleNextAdLoadAfterResponse() {
            // A failure retries with backoff even for single-shot ads; only a success stops there.
            if (mErrorCounter != 0) {
                scheduleLoadAd((int) computeDelayInSecondsAfterError(mErrorCounter));
            } else {
                if (isSingleShotAd()) {
                    // Load a new ad when the flow is entered again
                    return;
                }
                if (eligibleToShowAd()) {
                    // Reloads when the current ad's shelf life ends, for example 60 min, or 3600
                    // s, for native ads, and the new load replaces the unused ad.
                    scheduleLoadAd(TimeUnit.MINUTES.toSeconds(getAdTimeUntilExpirationMin()));
                } else {
                    // If the cap has not elapsed yet, the next load waits until it does.
                    scheduleLoadAd(TimeUnit.MINUTES.toSeconds(timeUntilFrequencyCapExpiresMinutes()));
                }
            }
        }

        private int timeSinceAdLastShownMinutes() {
            long defaultValue = 0;
            // With no stored show time, the default 0 makes the difference the whole span since
            // the epoch, far more minutes than a 1440-minute cap, so a placement never shown
            // counts as eligible.
            long adTime = mSharedPreferences.getLong(AD_PREFIX_PREFERENCE + mPlacementId, defaultValue);

            Date lastAdShownDate = new Date(adTime);
            Date currentDate = new Date();
            long timeDiff = currentDate.getTime() - lastAdShownDate.getTime();
            // The result is truncated to whole minutes: 119 seconds counts as 1 minute.
            return (int) TimeUnit.MILLISECONDS.toMinutes(timeDiff);
        }

        private int timeUntilFrequencyCapExpiresMinutes() {
            if (eligibleToShowAd()) {
                return 0;
            }
            // Example: cap 1440 and a show 100 minutes ago give 1340. Only reached with a real
            // cap, since uncapped and single-shot holders are eligible and return 0 above.
            return mFrequencyCapMin - timeSinceAdLastShownMinutes();
        }

        /**
         * Subclass hooks: build any reusable loader, make one request that reports through the
         * given callbacks, name the ad type, give the shelf life in minutes, add ad-specific
         * tracking, return response info, and release an unused ad.
         */
        protected abstract void initAdLoader();

        protected abstract void makeLoadAdCall(AdLoadCallbacks<T> callback);
        protected abstract AdsService.AdType getAdType();
        protected abstract int getAdTimeUntilExpirationMin();

        protected abstract void addAdSpecificEventProperties(TrackingEvent.Builder eventBuilder, T ad);

        @Nullable
        protected abstract ResponseInfo getAdResponseInfo(T ad);

        protected abstract void garbageCollectAd(T ad);

        /**
         * initialize and begin loading (if not already)
         */
        public void initAndBeginLoading() {
            // Repeated calls return here, so the SDK completion callback and resumeAdLoadTimers
            // can both call this without building a second loader or starting a second load.
            if (mIsInitialized) {
                return;
            }
            mIsInitialized = true;
            initAdLoader();
            loadAdWhenEligible();
        }

        /**
         * deinitialize and stop loading (if not already)
         */
        public void deinitAndStopLoading() {
            if (!mIsInitialized) {
                return;
            }
            // Cleared first, so callbacks of a request still in flight find the holder
            // deinitialized.
            mIsInitialized = false;
            // Only the timer is cancelled; the fire date stays.
            pauseAdLoadTimers();
            if (mCurrentAdInfo.hasAdAvailable()) {
                garbageCollectAd(mCurrentAdInfo.getAd());
            }
            // The fresh AdInfo has no start time, so availability reads false until the next load.
            mCurrentAdInfo = new AdInfo();
        }

        /**
         * An ad is ready to be shown - no guarantee it will be shown but at least it's ready for the showing
         */
        public boolean hasAdAvailable() {
            return mCurrentAdInfo.hasAdAvailable();
        }

        /**
         * Similar to hasAdAvailable, but this might return true if we know that ad loading failed (ad availability is determined)
         */
        public boolean hasDeterminedAdAvailability() {
            return mCurrentAdInfo.hasDeterminedAdAvailability();
        }

        /**
         * returns whether the frequency cap (if any) allows an ad to be shown
         */
        protected boolean eligibleToShowAd() {
            // Example: cap 1440 with the last show 1500 min ago gives true, and 1000 min ago gives
            // false; with no real cap it is true.
            return !hasFrequencyCap() || timeSinceAdLastShownMinutes() >= mFrequencyCapMin;
        }

        protected void logEvent(TrackingEvent.EventAction eventAction, AdInfo adInfo) {
            ParamUtil.validateParamsNotNull(eventAction, adInfo);
            logEvent(eventAction, adInfo, null);
        }

        /**
         * Error fields come from the explicit error if one is given. Otherwise, while the attempt
         * is still loading, they come from the previous attempt's error or the made-up
         * still-loading error, and after it finishes from the recorded load error. A loaded ad
         * also adds its own fields and response info.
         */
        protected void logEvent(TrackingEvent.EventAction eventAction, AdInfo adInfo, AdError adError) {
            ParamUtil.validateParamsNotNull(eventAction, adInfo);
            TrackingEvent.Builder eventBuilder = new TrackingEvent.Builder(eventAction);

            // The load time is formatted with three decimals in the device locale, so 1.23456 s
            // becomes 1.235.
            eventBuilder.data(AceEventData.AceEventParam.AD_PLACEMENT, mAdPlacementTracking)
                    .data(AceEventData.AceEventParam.AD_LOAD_TIME_SEC, String.format(Locale.getDefault(), AD_LOAD_TIME_FORMAT_STRING, adInfo.getLoadTimeIfKnownOrTimeSoFar()));
            if (adInfo.getAd() != null) {
                addAdSpecificEventProperties(eventBuilder, adInfo.getAd());
                ResponseInfo adResponseInfo = getAdResponseInfo(adInfo.getAd());
                if (adResponseInfo != null) {
                    addParamsForAdResponseInfo(eventBuilder, adResponseInfo);
                }

            }

            if (adError != null) {
                addParamsForAdError(eventBuilder, adError);
            } else if (!adInfo.hasDeterminedAdAvailability()) {
                // ad is still loading
                if (adInfo.hadAdErrorPreviously()) {
                    addParamsForAdError(eventBuilder, adInfo.getPreviousAdError());
                } else {
                    addParamsForAdError(eventBuilder, adStillLoadingError);
                }
            } else if (adInfo.getAdError() != null) {
                addParamsForAdError(eventBuilder, adInfo.getAdError());
            }
            addParamsForAdInitializationStats(eventBuilder, mSdkInitData);
            EventPublicationService.publish(eventBuilder);
        }

        /**
         * Call after ad has been 'taken'
         */
        protected void onAdTaken() {
            // A fresh, unstarted AdInfo marks the ad as handed out, so hasAdAvailable is false
            // until the next load; callers keep their own reference to the old AdInfo for later
            // events.
            mCurrentAdInfo = new AdInfo();
            // The show time is stored when the ad is taken, before the SDK reports whether it
            // actually appeared.
            recordAdShown();
            scheduleNextAdLoadAfterAdTaken();
        }

        /**
         * Pause any timers related to load / reload of ad
         */
        public void pauseAdLoadTimers() {
            // mTimerFireDate is kept so resumeAdLoadTimers can reschedule the remaining time.
            if (mAdTimer != null) {
                mAdTimer.cancel();
                mAdTimer = null;
            }
        }

        /**
         * Unpause any timers related to load / reload of ad
         */
        public void resumeAdLoadTimers() {

            // Reset on every resume, so the first failure after returning to the foreground starts
            // the backoff again at 2 seconds.
            resetErrorCounter();
            if (mTimerFireDate != null) {
                Date currentDate = new Date();
                Date timerFireDate = mTimerFireDate;
                mTimerFireDate = null;
                // A fire time that has passed loads at once; otherwise the remaining delay is
                // scheduled, so 90 s left gives scheduleLoadAd(90).
                if (timerFireDate.before(currentDate)) {
                    loadAd();
                } else {
                    // reload based on what was left on the old timer
                    scheduleLoadAd(TimeUnit.MILLISECONDS.toSeconds(timerFireDate.getTime() - currentDate.getTime()));
                }
            } else {
                // With no pending fire date, an initialized holder is left as it is and an
                // uninitialized one is started.
                if (!mIsInitialized) {
                    // If not already initialized and loading - start that process
                    initAndBeginLoading();
                }
            }
        }

        private void incrementErrorCounter() {
            mErrorCounter++;
        }

        private void resetErrorCounter() {
            mErrorCounter = 0;
        }

    }

    /**
     * Native placement: one AdLoader, built in initAdLoader, serves every request. Because the
     * loader's listener is shared, the callbacks of the current request and the AdInfo of the ad
     * last taken are kept in fields.
     */
    private class NativeAdHolder extends AdHolder<NativeAd> {

        /**
         * Minutes after a successful load before a fresh ad replaces it.
         */
        private static final int NATIVE_AD_SHELF_LIFE_MIN = 60;

        private AdLoader mAdLoader;
        private NativeAdOptions mOptions;

        /**
         * Callbacks of the request in flight; they are cleared after the first result, so later
         * loader callbacks for that request are ignored.
         */
        private AdLoadCallbacks<NativeAd> mCurrentCallbacks;
        /**
         * AdInfo of the ad last handed out, so click and impression callbacks from the shared
         * listener are logged against it.
         */
        private AdInfo mStoredInfoForCurrentlyDisplayedAd;

        public NativeAdHolder(Context context, SdkInitData sdkInitData, String placementId, AceEventData.AdPlacementId adPlacementTracking, NativeAdOptions options, @Nullable Integer frequencyCapMin) {
            super(context, sdkInitData, placementId, adPlacementTracking, frequencyCapMin);
            mOptions = options;
        }

        /**
         * A native ad without a call to action is rejected with invalidAdError.
         */
        private boolean hasRequiredMinimalFields(NativeAd nativeAd) {
            return (nativeAd.getCallToAction() != null);
        }

        @Override
        protected void initAdLoader() {
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mContext, mPlacementId)
                    .forNativeAd(nativeAd -> {
                        // Checked because a result can arrive after the callbacks were cleared.
                        if (mCurrentCallbacks != null) {
                            if (!hasRequiredMinimalFields(nativeAd)) {
                                mCurrentCallbacks.onAdFailedToLoad(invalidAdError);
                            } else {
                                mCurrentCallbacks.onAdLoaded(nativeAd);
                            }
                        }
                        // no more callbacks
                        mCurrentCallbacks = null;
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            if (mStoredInfoForCurrentlyDisplayedAd == null) {
                                ErrorConditionLogger.logException(new ErrorLoggingException("ad clicked callback called while no ad displayed"));
                            } else {
                                logEvent(AceEventAction.AD_CLICK_RECORDED, mStoredInfoForCurrentlyDisplayedAd);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            if (mCurrentCallbacks != null) {
                                mCurrentCallbacks.onAdFailedToLoad(adError);
                            }
                            mCurrentCallbacks = null;
                        }

                        @Override
                        public void onAdImpression() {
                            if (mStoredInfoForCurrentlyDisplayedAd == null) {
                                ErrorConditionLogger.logException(new ErrorLoggingException("ad impression callback called while no ad displayed"));
                            } else {
                                logEvent(AceEventAction.AD_IMPRESSION_RECORDED, mStoredInfoForCurrentlyDisplayedAd);
                            }
                        }
                    });
            // Without options the loader keeps its defaults.
            if (mOptions != null) {
                adLoaderBuilder.withNativeAdOptions(mOptions);
            }
            mAdLoader = adLoaderBuilder.build();
        }

        @Override
        protected void makeLoadAdCall(AdLoadCallbacks<NativeAd> callback) {
            ParamUtil.validateParamsNotNull(callback);
            // Set before loadAd, so the loader's callback finds the callbacks of this request.
            mCurrentCallbacks = callback;
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdLoader.loadAd(adRequest);
        }

        @Override
        protected void addAdSpecificEventProperties(TrackingEvent.Builder eventBuilder, NativeAd ad) {
            ParamUtil.validateParamsNotNull(eventBuilder, ad);

            if (ad.getHeadline() != null) {
                eventBuilder.data(AceEventData.AceEventParam.AD_HEADLINE, ad.getHeadline());
            }
            if (ad.getBody() != null) {
                eventBuilder.data(AceEventData.AceEventParam.AD_BODY, ad.getBody());
            }
            // Logged without a null check because only ads that passed hasRequiredMinimalFields
            // are recorded as loaded.
            eventBuilder.data(AceEventData.AceEventParam.AD_ACTION, ad.getCallToAction());
            if (ad.getStore() != null) {
                eventBuilder.data(AceEventData.AceEventParam.AD_STORE, ad.getStore());
            }
            if (ad.getPrice() != null) {
                eventBuilder.data(AceEventData.AceEventParam.AD_PRICE, ad.getPrice());
            }
            if (ad.getAdvertiser() != null) {
                eventBuilder.data(AceEventData.AceEventParam.AD_ADVERTISER, ad.getAdvertiser());
            }
            eventBuilder.data(AceEventData.AceEventParam.AD_HAS_ICON, ad.getIcon() != null)
                    .data(AceEventData.AceEventParam.AD_HAS_RATING, ad.getStarRating() != null)
                    .data(AceEventData.AceEventParam.AD_IS_VIDEO, ad.getMediaContent() != null && ad.getMediaContent().hasVideoContent());
        }

        @Override
        protected void garbageCollectAd(NativeAd ad) {
            // Native ads are destroyed when dropped unused; the other holders release nothing
            // here.
            ad.destroy();
        }

        @Nullable
        @Override
        protected ResponseInfo getAdResponseInfo(NativeAd ad) {
            return ad.getResponseInfo();
        }

        @Override
        protected int getAdTimeUntilExpirationMin() {
            return NATIVE_AD_SHELF_LIFE_MIN;
        }

        @Override
        protected AdsService.AdType getAdType() {
            return AdsService.AdType.NATIVE;
        }

        /**
         * Both outcomes are logged. The AdInfo is stored for later click and impression events
         * before onAdTaken replaces it, and the returned ad is read from the local copy, which is
         * null when nothing was loaded.
         */
        private Object takeAd() {
            AdInfo adInfo = mCurrentAdInfo;
            if (adInfo.hasAdAvailable()) {
                logEvent(AceEventAction.AD_SHOWN, adInfo);
                mStoredInfoForCurrentlyDisplayedAd = adInfo;
                super.onAdTaken();
            } else {
                logEvent(AceEventAction.AD_NOT_SHOWN, adInfo);
            }
            return adInfo.mAd;
        }
    }

    /**
     * Rewarded placement: each request uses the static RewardedAd.load, so there is no loader to
     * build.
     */
    private class RewardedAdHolder extends AdHolder<RewardedAd> {

        public RewardedAdHolder(Context context, SdkInitData sdkInitData, String placementId, AceEventData.AdPlacementId adPlacementTracking, @Nullable Integer frequencyCapMin) {
            super(context, sdkInitData, placementId, adPlacementTracking, frequencyCapMin);
        }

        private static final int REWARDED_AD_SHELF_LIFE_MIN = 60;

        @Nullable
        @Override
        protected ResponseInfo getAdResponseInfo(RewardedAd ad) {
            ParamUtil.validateParamNotNull(ad);
            return ad.getResponseInfo();
        }

        @Override
        protected int getAdTimeUntilExpirationMin() {
            return REWARDED_AD_SHELF_LIFE_MIN;
        }

        @Override
        protected AdsService.AdType getAdType() {
            return AdsService.AdType.REWARDED;
        }

        @Override
        protected void initAdLoader() {
        }

        @Override
        protected void makeLoadAdCall(AdLoadCallbacks<RewardedAd> callbacks) {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(mContext, mPlacementId, adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        callbacks.onAdFailedToLoad(adError);
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        callbacks.onAdLoaded(ad);
                    }
                }
            );
        }

        @Override
        protected void addAdSpecificEventProperties(TrackingEvent.Builder eventBuilder, RewardedAd ad) {
        }

        @Override
        protected void garbageCollectAd(RewardedAd ad) {
        }

        /**
         * While the cap is active nothing is logged; the two reasons map to a plain not-shown
         * event and one carrying the cancel error.
         */
        public void reportAdNotShown(RewardedAdNotShownReason reason) {
            ParamUtil.validateParamNotNull(reason);
            if (!eligibleToShowAd()) {
                return;
            }
            switch (reason) {
                case REWARDED_AD_NOT_AVAILABLE:
                    logEvent(AceEventAction.AD_NOT_SHOWN, mCurrentAdInfo);
                    break;
                case PROMPT_CANCEL_BUTTON_CLICKED:
                    logEvent(AceEventAction.AD_NOT_SHOWN, mCurrentAdInfo, cancelButtonPromptClickedError);
                    break;
            }
        }

        /**
         * Throws when no ad is loaded. The cap and the next load start before show is called, so
         * even a failed show counts toward the cap.
         */
        public void showRewardedAd(Activity activity, RewardedAdCallback adCallback) {
            ParamUtil.validateParamsNotNull(activity, adCallback);

            AdInfo adInfo = mCurrentAdInfo;
            if (!adInfo.hasAdAvailable()) {
                throw new IllegalStateException("Bad state. Rewarded ad should be available when showRewardedAd is called");
            }

            super.onAdTaken();

            // The callbacks capture the local AdInfo, since onAdTaken has already replaced
            // mCurrentAdInfo.
            adInfo.mAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    logEvent(AceEventAction.AD_CLICK_RECORDED, adInfo);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    logEvent(AceEventAction.FULL_SCREEN_AD_DISMISSED, adInfo);
                    // The caller's completion comes from either dismissal or a failed show.
                    adCallback.onComplete();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    logEvent(AceEventAction.AD_NOT_SHOWN, adInfo, adError);
                    adCallback.onComplete();
                }

                @Override
                public void onAdImpression() {
                    logEvent(AceEventAction.AD_IMPRESSION_RECORDED, adInfo);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    logEvent(AceEventAction.AD_SHOWN, adInfo);
                }
            });

            // the earned reward is not used
            adInfo.mAd.show(activity, rewardItem -> {
            });
        }

    }

    /**
     * App-open placement; built with Integer.MAX_VALUE it is single-shot, so after a success or a
     * take no reload is scheduled.
     */
    private class AppOpenAdHolder extends AdHolder<AppOpenAd> {

        public AppOpenAdHolder(Context context, SdkInitData sdkInitData, String placementId, AceEventData.AdPlacementId adPlacementTracking, @Nullable Integer frequencyCapMin) {
            super(context, sdkInitData, placementId, adPlacementTracking, frequencyCapMin);
        }

        private static final int APP_OPEN_AD_SHELF_LIFE_MIN = 240;

        @Nullable
        @Override
        protected ResponseInfo getAdResponseInfo(AppOpenAd ad) {
            ParamUtil.validateParamNotNull(ad);
            return ad.getResponseInfo();
        }

        @Override
        protected int getAdTimeUntilExpirationMin() {
            return APP_OPEN_AD_SHELF_LIFE_MIN;
        }

        @Override
        protected AdsService.AdType getAdType() {
            return AdsService.AdType.APP_OPEN;
        }

        @Override
        protected void initAdLoader() {
        }

        @Override
        protected void makeLoadAdCall(AdLoadCallbacks<AppOpenAd> callbacks) {
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAd.load(mContext, mPlacementId, adRequest,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            callbacks.onAdFailedToLoad(adError);
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // Called when an app open ad has loaded.
                            callbacks.onAdLoaded(ad);
                        }
                    });
        }

        @Override
        protected void addAdSpecificEventProperties(TrackingEvent.Builder eventBuilder, AppOpenAd ad) {
        }

        @Override
        protected void garbageCollectAd(AppOpenAd ad) {
        }

        /**
         * Unlike the rewarded path, a missing ad is logged and reported as NEVER_SHOWN instead of
         * throwing.
         */
        public void showAppOpenAdIfAvailable(Activity activity, AppOpenAdCallback appOpenAdCallback) {
            ParamUtil.validateParamsNotNull(activity, appOpenAdCallback);

            AdInfo adInfo = mCurrentAdInfo;
            if (!adInfo.hasAdAvailable()) {
                logEvent(AceEventAction.AD_NOT_SHOWN, adInfo);
                appOpenAdCallback.onComplete(FullScreenAdResult.NEVER_SHOWN);
                return;
            }

            // The ad is taken before show, which stores the show time and leaves the single-shot
            // holder without a pending reload.
            super.onAdTaken();

            adInfo.getAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    logEvent(AceEventAction.AD_CLICK_RECORDED, adInfo);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    logEvent(AceEventAction.FULL_SCREEN_AD_DISMISSED, adInfo);
                    // The caller learns that the ad was shown and closed only when it is
                    // dismissed.
                    appOpenAdCallback.onComplete(FullScreenAdResult.SHOWN_AND_CLOSED);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    logEvent(AceEventAction.AD_NOT_SHOWN, adInfo, adError);
                    appOpenAdCallback.onComplete(FullScreenAdResult.NEVER_SHOWN);
                }

                @Override
                public void onAdImpression() {
                    logEvent(AceEventAction.AD_IMPRESSION_RECORDED, adInfo);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    logEvent(AceEventAction.AD_SHOWN, adInfo);
                }
            });

            // Shown on the calling thread, whereas the interstitial is shown through
            // runOnUiThread.
            adInfo.getAd().show(activity);
        }
    }

    /**
     * Interstitial placement with a 1440-minute cap; each request uses the static
     * InterstitialAd.load.
     */
    private class InterstitialAdHolder extends AdHolder<InterstitialAd> {

        public InterstitialAdHolder(Context context, SdkInitData sdkInitData, String placementId, AceEventData.AdPlacementId adPlacementTracking, @Nullable Integer frequencyCapMin) {
            super(context, sdkInitData, placementId, adPlacementTracking, frequencyCapMin);
        }

        private static final int INTERSTITIAL_AD_SHELF_LIFE_MIN = 60;

        @Nullable
        @Override
        protected ResponseInfo getAdResponseInfo(InterstitialAd ad) {
            ParamUtil.validateParamNotNull(ad);
            return ad.getResponseInfo();
        }

        @Override
        protected int getAdTimeUntilExpirationMin() {
            return INTERSTITIAL_AD_SHELF_LIFE_MIN;
        }

        @Override
        protected AdsService.AdType getAdType() {
            return AdsService.AdType.INTERSTITIAL;
        }

        @Override
        protected void initAdLoader() {
        }

        @Override
        protected void makeLoadAdCall(AdLoadCallbacks<InterstitialAd> callbacks) {

            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(mContext, mPlacementId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            callbacks.onAdFailedToLoad(adError);
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            callbacks.onAdLoaded(ad);
                        }
                    });
        }

        @Override
        protected void addAdSpecificEventProperties(TrackingEvent.Builder eventBuilder, InterstitialAd ad) {
        }

        @Override
        protected void garbageCollectAd(InterstitialAd ad) {
        }

        /**
         * A missing ad is logged and reported as NEVER_SHOWN; a present one is taken, given its
         * callbacks, then shown.
         */
        public void showInterstitialAdIfAvailable(Activity activity, InterstitialAdCallback interstitialAdCallback) {

            ParamUtil.validateParamsNotNull(activity, interstitialAdCallback);

            AdInfo adInfo = mCurrentAdInfo;
            if (!adInfo.hasAdAvailable()) {
                logEvent(AceEventAction.AD_NOT_SHOWN, adInfo);
                interstitialAdCallback.onComplete(FullScreenAdResult.NEVER_SHOWN);
                return;
            }

            super.onAdTaken();

            adInfo.getAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    logEvent(AceEventAction.AD_CLICK_RECORDED, adInfo);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    logEvent(AceEventAction.FULL_SCREEN_AD_DISMISSED, adInfo);
                    interstitialAdCallback.onComplete(FullScreenAdResult.SHOWN_AND_CLOSED);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    logEvent(AceEventAction.AD_NOT_SHOWN, adInfo, adError);
                    interstitialAdCallback.onComplete(FullScreenAdResult.NEVER_SHOWN);
                }

                @Override
                public void onAdImpression() {
                    logEvent(AceEventAction.AD_IMPRESSION_RECORDED, adInfo);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    logEvent(AceEventAction.AD_SHOWN, adInfo);
                }
            });

            // Show the ad on the UI thread.
            activity.runOnUiThread(() -> adInfo.getAd().show(activity));
        }
    }

    /**
     * Lets runOnAllAdHolders apply one step to each holder together with the promotion that gates
     * it.
     */
    private interface AdHolderAction {
        void doAction(Promotion promotion, AdHolder<?> adHolder);
    }
}
