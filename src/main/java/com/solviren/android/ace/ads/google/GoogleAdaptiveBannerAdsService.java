package com.solviren.android.ace.ads.google;

import static com.solviren.android.ace.tracking.AceEventAction.GOOGLE_AD_REQUEST_FAILED;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.GOOGLE_AD_FAILED_CODE;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.GOOGLE_AD_FAILED_DETAILS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.GOOGLE_AD_FAILED_REASON;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.solviren.android.ace.ads.AdsService;
import com.solviren.android.ace.config.PrivateModeConfig;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData.CustomValue;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides access to Google ads (specifically adaptive banner ads, meaning the height of the ad is
 * set at request time based on the available width, and the width of the ad is either the full
 * screen width or the width given by a custom width calculator).
 * All the creation and management of ads occurs in this class, so clients just need to
 * attach listeners and handle ad results.
 */
public class GoogleAdaptiveBannerAdsService extends AdsService<GoogleAdResult> {

    /**
     * Enables a client to calculate the width of an ad dynamically, in order to allow a custom
     * view to be displayed over the full-screen map, without showing the ad over that view.
     */
    public static interface AdWidthCalculator {

        /**
         * @return the width in pixels to use when requesting an ad from Google. This will be used
         *      to set up an adaptive AdSize.
         */
        int getAdWidthPixels();
    }

    private final WeakReference<Activity> mActivity;
    private final PrivateModeConfig mPrivateModeConfig;
    private final String mAdPlacementId;
    /**
     * Null whenever no ad is loaded; getCurrentAdIfAvailable returns this directly.
     */
    private GoogleAdResult mLastAd;
    private AdWidthCalculator mWidthCalculator;

    /**
     * @param activity Needed for accessing the screen width when requesting ads.
     * @param privateModeConfig Any in-app requests for ads will be suppressed if the app is in "private mode".
     * @param adPlacementId The ad unit id used when requesting ads.
     */
    public GoogleAdaptiveBannerAdsService(Activity activity, PrivateModeConfig privateModeConfig, String adPlacementId) {
        ParamUtil.validateParamsNotNull(activity, privateModeConfig);
        ParamUtil.validateParamNotBlank(adPlacementId);
        mActivity = new WeakReference<>(activity);
        mPrivateModeConfig = privateModeConfig;
        mAdPlacementId = adPlacementId;
    }

    /**
     * The old view is cleaned up before the reference is dropped, and calling this with no ad is a
     * no-op.
     */
    private void clearAd() {
        if (mLastAd != null) {
            mLastAd.getAdView().destroy();
            mLastAd = null;
        }
    }

    /**
     * Each call builds a new view and registrar, so callbacks registered on an earlier result
     * never hear about this ad.
     */
    private void fetchAd() {
        Activity activity = mActivity.get();
        // Private mode is handled like a failure so listeners are still notified and any earlier
        // ad is cleared.
        if (mPrivateModeConfig.inPrivateMode() || activity == null) {
            // Obviously, we cannot fetch an ad without a reference to an activity.
            handleAdFailure();
            return;
        }

        // The listener can fire again on refreshes; only the first load or failure should change
        // the service state, later ones are ignored or only noted.
        final AtomicBoolean firstAdLoadCallbackReceived = new AtomicBoolean(false);
        final GoogleAdCallbackRegistrar callbackRegistrar = new GoogleAdCallbackRegistrar();
        final PublisherAdView adView = new PublisherAdView(activity);
        adView.setAdUnitId(mAdPlacementId);
        final AdSize adaptiveSize = getAdSize(activity);
        adView.setAdSizes(adaptiveSize);

        // The size is reported as width by height in dp.
        String message = "making ad request for ad size "
                + adaptiveSize.getWidth() + " by " + adaptiveSize.getHeight();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Exceptions are logged rather than thrown so a fault in handling cannot escape
                // into the ad SDK's callback.
                try {
                    if (!firstAdLoadCallbackReceived.getAndSet(true)) {
                        String message = mAdPlacementId + " ad failed to load because "
                                + getAdFailedToLoadReasonFromCode(error.getCode())
                                + "\nfull error: " + error;
                        recordAdFailedToLoad(error, adaptiveSize);
                        handleAdFailure();
                    } else {
                        String message = "ad refresh failed because "
                                + getAdFailedToLoadReasonFromCode(error.getCode());
                    }
                } catch (Exception e) {
                    ErrorConditionLogger.logException(new ErrorLoggingException("error inside 'onAdFailedToLoad'", e));
                }
            }

            @Override
            public void onAdLoaded() {
                try {
                    if (!firstAdLoadCallbackReceived.getAndSet(true)) {
                        // Width is compared in dp, the same unit as the requested adaptive size.
                        if (adView.getAdSize().getWidth() > adaptiveSize.getWidth()) {
                            // Reject ads wider than the space that was requested.
                            ErrorConditionLogger.logException(new ErrorLoggingException("returned ad wider than requested space"));
                            handleAdFailure();
                        } else {
                            handleAdSuccess(adView, callbackRegistrar);
                        }
                    }
                } catch (Exception e) {
                    ErrorConditionLogger.logException(new ErrorLoggingException("error inside 'onAdLoaded'", e));
                }
            }

            @Override
            public void onAdClosed() {
                try {
                    callbackRegistrar.onAdClosed();
                } catch (Exception e) {
                    ErrorConditionLogger.logException(new ErrorLoggingException("error inside 'onAdClosed'", e));
                }
            }

            @Override
            public void onAdOpened() {
                try {
                    callbackRegistrar.onAdOpened();
                } catch (Exception e) {
                    ErrorConditionLogger.logException(new ErrorLoggingException("error inside 'onAdOpened'", e));
                }
            }
        });

        Bundle googleNetworkParams = new Bundle();
        // Extra parameters for the AdMob adapter are passed as a Bundle on the request builder.
        googleNetworkParams.putInt("rdp", 1);

        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, googleNetworkParams);
        PublisherAdRequest adRequest = builder.build();
        // The request event is published before loading so it is recorded even if the load fails
        // right away.
        recordAdRequestMade(adaptiveSize);
        adView.loadAd(adRequest);
    }

    /**
     * Codes 3 and 9 both count as no ad available, and any code not listed maps to OTHER.
     */
    private AceEventData.GoogleAdFailedToLoadReason getAdFailedToLoadReasonFromCode(int errorCode) {
        switch (errorCode) {
        case 0:
            return AceEventData.GoogleAdFailedToLoadReason.GOOGLE_ERROR;
        case 1:
            return AceEventData.GoogleAdFailedToLoadReason.INVALID_REQUEST;
        case 2:
            return AceEventData.GoogleAdFailedToLoadReason.NETWORK_ERROR;
        case 3:
        case 9:
            return AceEventData.GoogleAdFailedToLoadReason.NO_AD_AVAILABLE;
        default:
            return AceEventData.GoogleAdFailedToLoadReason.OTHER;
        }
    }

    /**
     * AdSize takes the width in dp, so pixels are divided by density; for example 1080 px at
     * density 2.625 gives 411 dp. The cast drops the fraction.
     */
    private AdSize getAdSize(Activity activity) {
        float density = getDensity(activity);
        int adWidthPixels;
        if (mWidthCalculator != null) {
            // The calculator is asked on every fetch, so its width reflects the layout at request
            // time.
            adWidthPixels = mWidthCalculator.getAdWidthPixels();
        } else {
            adWidthPixels = getFullScreenWidthPixels(activity);
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int)(adWidthPixels / density));
    }

    private float getDensity(Activity activity) {
        Display display = DeprecationUtil.getDisplay(activity);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.density;
    }

    private int getFullScreenWidthPixels(Activity activity) {
        Display display = DeprecationUtil.getDisplay(activity);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Clears the stale ad before notifying so listeners then see no current ad.
     */
    private void handleAdFailure() {
        clearAd();
        notifyListenersOfAdStateChanged();
    }

    private void handleAdSuccess(PublisherAdView adView, GoogleAdCallbackRegistrar callbackRegistrar) {
        // The previous result is cleaned up with clearAd before it is replaced.
        clearAd();
        mLastAd = new GoogleAdResult(adView, callbackRegistrar);
        notifyListenersOfAdStateChanged();
    }

    private void recordAdFailedToLoad(AdError error, final AdSize adaptiveSize) {
        AceEventData.GoogleAdFailedToLoadReason failedReason = getAdFailedToLoadReasonFromCode(error.getCode());
        AceEventAction eventAction;
        // A no-fill response gets its own event action, separate from real failures.
        if (AceEventData.GoogleAdFailedToLoadReason.NO_AD_AVAILABLE.equals(failedReason)) {
            eventAction = AceEventAction.GOOGLE_AD_REQUEST_RETURNED_NO_RESULTS;
        } else {
            eventAction = GOOGLE_AD_REQUEST_FAILED;
        }
        AceTrackingEvent.Builder eventBuilder = new AceTrackingEvent.Builder(eventAction);
        eventBuilder.data(AceEventParam.GOOGLE_AD_UNIT_ID, CustomValue.fromString(mAdPlacementId));
        eventBuilder.data(AceEventParam.GOOGLE_AD_WIDTH_DP, CustomValue.fromInt(adaptiveSize.getWidth()));
        eventBuilder.data(AceEventParam.GOOGLE_AD_HEIGHT_DP, CustomValue.fromInt(adaptiveSize.getHeight()));
        eventBuilder.data(GOOGLE_AD_FAILED_REASON, failedReason);
        eventBuilder.data(GOOGLE_AD_FAILED_CODE, CustomValue.fromInt(error.getCode()));
        eventBuilder.data(GOOGLE_AD_FAILED_DETAILS, CustomValue.fromString(error.getMessage()));
        EventPublicationService.publish(eventBuilder.build());
    }

    private void recordAdRequestMade(final AdSize adaptiveSize) {
        AceTrackingEvent.Builder eventBuilder = new AceTrackingEvent.Builder(AceEventAction.GOOGLE_AD_REQUEST_MADE);
        eventBuilder.data(AceEventParam.GOOGLE_AD_UNIT_ID, CustomValue.fromString(mAdPlacementId));
        eventBuilder.data(AceEventParam.GOOGLE_AD_WIDTH_DP, CustomValue.fromInt(adaptiveSize.getWidth()));
        eventBuilder.data(AceEventParam.GOOGLE_AD_HEIGHT_DP, CustomValue.fromInt(adaptiveSize.getHeight()));
        EventPublicationService.publish(eventBuilder.build());
    }

    @Override
    protected void onAllAdListenersDetached() {
        clearAd();
    }

    @Override
    protected void onNewAdListenerAttached(boolean firstAttached) {
        // Only the first listener triggers a request; later listeners pick up the current ad from
        // getCurrentAdIfAvailable.
        if (firstAttached) {
            fetchAd();
        }
    }

    @Override
    public void onAdCategoriesChange(Collection<String> categories) {
    }

    @Override
    public void onAdTermsChange(Collection<String> terms) {
    }

    @Override
    public void onMapAreaChanged(LatLngExtent newView) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void forceAdRefresh() {
        // Starts a new request whether or not an ad is already shown; the current ad stays until
        // the new request succeeds or fails.
        fetchAd();
    }

    /**
     * Reverts to the default behaviour of requesting an ad whose width equals the full screen
     * width.
     */
    public void resetToFullWidth() {
        // Affects only later fetches; the ad already shown keeps its size.
        mWidthCalculator = null;
    }

    /**
     * Enables a custom computation of the width for the ad.
     * @param widthCalculator the client-specific calculator that determines the width when ads
     * are fetched in the future.
     */
    public void setCustomWidthCalculator(AdWidthCalculator widthCalculator) {
        ParamUtil.validateParamsNotNull(widthCalculator);
        mWidthCalculator = widthCalculator;
    }

    @Override
    public GoogleAdResult getCurrentAdIfAvailable() {
        return mLastAd;
    }
}
