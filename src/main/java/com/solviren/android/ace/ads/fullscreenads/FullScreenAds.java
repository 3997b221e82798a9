/*
 * Coordinates full-screen web ads. requestAsyncAdConfig fetches campaign JSON and replaces the
 * ordered ad list. launchAdIfApplicable picks the first ad whose placement matches and whose rule
 * passes, then loads its page into the attached WebView. The WebViewClient installed by
 * attachWebView turns page events into tracking events, history updates and click handling.
 * mAdCurrentlyAttemptingToShow is the shared state: it is set when a load starts and cleared on
 * click, load error or closeAd, and attachWebView must run before an ad is launched or closed.
 */
package com.solviren.android.ace.ads.fullscreenads;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solviren.android.ace.geocoding.CoarseGrainedGeocodeService;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.util.UrlTrackingUtil;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * This class manages showing full screen ads (like on launch).
 * The ads are defined by rules.
 * The current rule types are "frequency", "region", and "dateRange".
 */
public class FullScreenAds {

    /**
     * Non-null from the start of a load until the ad is cleared; the record methods require it and
     * throw IllegalStateException when it is null.
     */
    private AdInfo mAdCurrentlyAttemptingToShow;
    private boolean mAdWasSuccessfullyLoaded;
    private WebView mWebView;
    /**
     * Ordered rule/ad pairs, where the earlier pair wins when several qualify. The list is empty
     * until a config response parses successfully.
     */
    private List<Pair<AdRule, AdInfo>> mAdInfos = new ArrayList<>();
    private AdHistoryStore mAdHistoryStore;
    private final CampaignsUnmarshaller mCampaignsUnmarshaller;
    private final String mConfigFileLocation;
    private WebsiteLauncher mLauncher;
    private final PromotionService mPromotionService;

    public interface AdShownCallback {
        public void onAdDeterminationMade(boolean adRequirementsSatisfied);
    }

    private interface AdDecisionCallback {
        public void onYes(AdInfo info);
        public void onNo();
    }

    public FullScreenAds(PromotionService promotionService, AdHistoryStore adHistoryStore, WebsiteLauncher launcher, String configFileLocation, CoarseGrainedGeocodeService cgg) {
        mPromotionService = promotionService;
        mLauncher = launcher;
        mAdHistoryStore = adHistoryStore;
        mConfigFileLocation = configFileLocation;
        // The unmarshaller shares the same history store, so delay rules read the show times this
        // class records.
        mCampaignsUnmarshaller = new CampaignsUnmarshaller(cgg, adHistoryStore);
    }

    /**
     * Walks the list recursively through rule callbacks. The rule is evaluated even when the
     * placement doesn't match, and either a no or a placement mismatch moves to the next index;
     * past the end the answer is no.
     */
    private void checkAdAtIndex(final int adIndex, final FullScreenAdPlacement placement, final AdDecisionCallback decisionCallback) {
        if (adIndex >= mAdInfos.size()) {
            decisionCallback.onNo();
        } else {
            final Pair<AdRule, AdInfo> adInfoPair = mAdInfos.get(adIndex);
            final boolean placementOk = placement.equals(adInfoPair.second.placement);
            adInfoPair.first.determineIfShouldShow(adInfoPair.second, shouldShowAd -> {
                if (placementOk && shouldShowAd) {
                    decisionCallback.onYes(adInfoPair.second);
                } else {
                    checkAdAtIndex(adIndex + 1, placement, decisionCallback);
                }
            });
        }
    }

    /**
     * Needs the attached WebView; hiding it and nulling the current ad makes isAdCurrentlyShown
     * false.
     */
    private void clearAd() {
        mAdCurrentlyAttemptingToShow = null;
        mAdWasSuccessfullyLoaded = false;
        mWebView.setVisibility(View.GONE);
    }

    /**
     * Sets the current ad before the page load, so the WebViewClient callbacks can attribute
     * events to it.
     */
    private void recordAdAttemptToShow(AdInfo ai) {
        mAdCurrentlyAttemptingToShow = ai;
        mAdWasSuccessfullyLoaded = false;
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.FULL_PAGE_WEB_AD_LOAD_START).
                data(AceEventData.AceEventParam.FULL_PAGE_AD_ID, EventData.CustomValue.fromString(mAdCurrentlyAttemptingToShow.adId)));
    }

    /**
     * Fires the ad's click tracking URLs along with the click event.
     */
    private void recordAdClick() {
        if (mAdCurrentlyAttemptingToShow != null) {
            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.FULL_PAGE_WEB_AD_CLICKED).
                    data(AceEventData.AceEventParam.FULL_PAGE_AD_ID, EventData.CustomValue.fromString(mAdCurrentlyAttemptingToShow.adId)));
            UrlTrackingUtil.get().trackUrls(mAdCurrentlyAttemptingToShow.clickTrackingUrls);
        } else {
            throw new IllegalStateException("not attempting to show ad, cannot be clicked");
        }
    }

    private void recordAdClosedByUser() {
        if (mAdCurrentlyAttemptingToShow != null) {
            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.FULL_PAGE_WEB_AD_CLOSED_BY_USER).
                    data(AceEventData.AceEventParam.FULL_PAGE_AD_ID, EventData.CustomValue.fromString(mAdCurrentlyAttemptingToShow.adId)));
        } else {
            throw new IllegalStateException("not attempting to show ad, cannot be closed");
        }
    }

    private void recordAdLoadingError() {
        if (mAdCurrentlyAttemptingToShow != null) {
            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.FULL_PAGE_WEB_AD_LOAD_ERROR).
                    data(AceEventData.AceEventParam.FULL_PAGE_AD_ID, EventData.CustomValue.fromString(mAdCurrentlyAttemptingToShow.adId)));
        } else {
            throw new IllegalStateException("not attempting to show ad, cannot be error loading");
        }
    }

    /**
     * Stores the show time that DelayAdRule later reads, then fires the impression tracking URLs.
     */
    private void recordAdSuccessfullyShown() {
        if (mAdCurrentlyAttemptingToShow != null) {
            mAdWasSuccessfullyLoaded = true;
            mAdHistoryStore.recordAdShown(mAdCurrentlyAttemptingToShow);
            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.FULL_PAGE_WEB_AD_LOAD_FINISH).
                    data(AceEventData.AceEventParam.FULL_PAGE_AD_ID, EventData.CustomValue.fromString(mAdCurrentlyAttemptingToShow.adId)));
            UrlTrackingUtil.get().trackUrls(mAdCurrentlyAttemptingToShow.impressionTrackingUrls);
        } else {
            throw new IllegalStateException("not attempting to show ad, cannot be successfully shown");
        }
    }

    private void visitAdClickUrl() {
        if (mAdCurrentlyAttemptingToShow != null) {
            mLauncher.launchWebsite(mAdCurrentlyAttemptingToShow.urlToVisitWhenClicked);
        } else {
            throw new IllegalStateException("not attempting to show ad, cannot be clicked");
        }
    }

    /**
     * Make sure to call this before anything else can happen.
     */
    public void attachWebView(WebView webView) {
        ParamUtil.validateParamNotNull(webView);
        mWebView = webView;

        webView.setWebViewClient(new WebViewClient() {
            // Set by a load error and reset when a page starts, so an onPageFinished that follows
            // an error isn't counted as a successful show.
            private boolean mErrorFlag = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mErrorFlag = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any navigation from the ad page counts as a click. The ad's own click URL is
                // opened through the launcher and the ad is hidden, and returning true stops the
                // WebView from following the link.
                recordAdClick();
                visitAdClickUrl();
                // Runs after the record and visit calls, which need the current ad that clearAd
                // nulls.
                clearAd();
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!mErrorFlag && isAdCurrentlyShown()) {
                    recordAdSuccessfullyShown();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, final WebResourceError error) {
                // Marks the error for onPageFinished; recording comes before clearAd because
                // recordAdLoadingError needs the current ad.
                mErrorFlag = true;
                if (isAdCurrentlyShown()) {
                    recordAdLoadingError();
                    clearAd();
                }
            }

        });
    }

    /**
     * @return True if there was an ad so closed--clears the ad and triggers a tracking event
     */
    public boolean closeAd() {
        // Returns false without tracking when nothing is showing; the record call precedes clearAd
        // for the same reason as on errors.
        if (isAdCurrentlyShown()) {
            recordAdClosedByUser();
            clearAd();
            return true;
        }
        return false;
    }

    /**
     * An attempt will be made to show an ad for the given placement. If one should be shown, it is
     * loaded into the attached web view. The callback receives whether an ad is being shown.
     */
    public void launchAdIfApplicable(final FullScreenAdPlacement placement, final AdShownCallback adShownCallback) {
        // Throws IllegalStateException if attachWebView hasn't been called. The callback may
        // arrive later, after asynchronous rules such as region lookups answer.
        ParamUtil.validateParamsNotNull(placement, adShownCallback);
        if (mWebView != null) {
            findHighestPriorityAdToShow(placement, new AdDecisionCallback() {
                @Override
                public void onYes(AdInfo ai) {
                    // Records the attempt before loadUrl, so page callbacks find a current ad.
                    recordAdAttemptToShow(ai);
                    mWebView.setVisibility(View.VISIBLE);
                    mWebView.loadUrl(ai.urlToShow);
                    adShownCallback.onAdDeterminationMade(true);
                }
                @Override
                public void onNo() {
                    adShownCallback.onAdDeterminationMade(false);
                }
            });
        } else {
            throw new IllegalStateException("too soon to try to launch ad");
        }
    }

    /**
     * Drops the queue's cached copy of the config URL, so the GET fetches fresh JSON.
     */
    public void requestAsyncAdConfig() {
        // Invalidate the cached config.
        NetworkHelper.requestQueue().getCache().remove(mConfigFileLocation);

        Response.Listener<JSONObject> listener = response -> {
            try {
                // A successful parse replaces the whole list; on failure the previous list is kept
                // and the error is logged.
                mAdInfos = mCampaignsUnmarshaller.unmarshal(response);
            } catch (UnmarshallingException ex) {
                ErrorConditionLogger.logException(new ErrorLoggingException("error unmarshalling campaigns", ex));
            }
        };

        // Network failures are only logged, leaving the current ad list in place.
        Response.ErrorListener errorListener = error -> ErrorConditionLogger.logException(new ErrorLoggingException("error getting campaigns", error));

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, mConfigFileLocation, null, listener, errorListener);

        NetworkHelper.requestQueue().add(request);
    }

    /**
     * When the full-screen launch promotion is inactive, the answer is no without evaluating any
     * rule, whatever the placement.
     */
    private void findHighestPriorityAdToShow(final FullScreenAdPlacement placement, final AdDecisionCallback callback) {
        if(mPromotionService.isPromotionActive(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD)) {
            checkAdAtIndex(0, placement, callback);
        } else {
            callback.onNo();
        }
    }



    /**
     * True as soon as a load starts, before the page has finished loading.
     */
    public boolean isAdCurrentlyShown() {
          return mAdCurrentlyAttemptingToShow != null;
    }

    /**
     * Opens a clicked ad's destination URL; the caller of the constructor supplies it.
     */
    public interface WebsiteLauncher {
        public void launchWebsite(String url);
    }
}
