package com.solviren.android.ace.ads.click2call;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.ace.ServiceErrorPublishingUtil;
import com.solviren.android.ace.ads.AdsService;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.util.BoundingBoxMarshaller;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;
import org.joda.time.DateTime;
import org.joda.time.Seconds;

/**
 * Keeps the ad for the current terms, categories and map extent, requests a new one only when
 * those move past a tolerance or the ad expires, and tells attached listeners when the ad appears,
 * changes or goes away.
 */
public class ClickToCallAdsService extends AdsService<ClickToCallAd> {

    /**
     * when we request ads, we request 1 ad.
     * In the code we'll take whatever we get but let's do a little checking.
     */
    private static final int NUM_ADS_TO_REQUEST = 1;

    /**
     * A failed request or one that returns no ad is held for this long before its expiration
     * callback runs, so an unchanged search is not requested again sooner.
     */
    private static final int EXPIRATION_TIME_IF_NO_RESPONSE_MINUTES = 5;

    /**
     * if an ad is set to expire in less than this number of seconds,
     * and one or more listeners are attached, then when it expires
     * we should just request an ad
     */
    private static final int REMAINING_SECONDS_FOR_REFRESH = 20;

    /**
     * combined with the bounding box, tells us whether or not the
     * conditions for the ad have changed.
     *
     * If we were to always make an ad request if there was any map area change,
     * then in the common case where the user is zooming or panning extensively,
     * we would be sending a ton of requests. We only care if the *search area* changes.
     */
    private static final float EXTENT_CHANGED_LAT_LNG_TOLERANCE = 0.1f;

    /**
     * when we have no extent yet, use these as defaults
     */
    private static final LatLngExtent DEFAULT_EXTENT =
            new LatLngExtent(50F, -130F, 16F, -62F);

    /**
     * These are set once and the constructor rejects null for the endpoint provider and client
     * wrapper.
     */
    private final EndpointProvider mEndpointProvider;
    private final CancelSafeClientWrapper<ClickToCallAdInfo, ClickToCallAdResponse, ClickToCallAdClient> mAdsClientWrapper;
    private final boolean mDoAdditionalLogging;

    /**
     * Starts with empty terms and categories and no extent, so no request is made until an extent
     * arrives or forceAdRefresh puts in the default.
     */
    private AdData mCurrentData = new AdData();
    private ClickToCallAd mLastAd;
    private AdData mDataForLastAdRequest;
    private DateTime mRequestExpirationDate;
    private boolean mShouldRefreshAdWhenExpires = false;

    /**
     * normally null but set before making a request so that we can tell
     * if conditions have changed since a request is made.
     */
    private AdData mDataForInProgressRequest;

    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * One runnable instance is kept so removeCallbacks can find and remove what was posted
     * earlier.
     */
    private Runnable mHandleResponseExpiredRunnable = this::handleExpirationCallback;

    public ClickToCallAdsService(EndpointProvider endpointProvider, boolean doAdditionalLogging) {
        this(endpointProvider,
                new CancelSafeClientWrapper<ClickToCallAdInfo, ClickToCallAdResponse, ClickToCallAdClient>(
                        new ClickToCallAdClient()), doAdditionalLogging);
    }

    ClickToCallAdsService(EndpointProvider endpointProvider,
            CancelSafeClientWrapper<ClickToCallAdInfo, ClickToCallAdResponse, ClickToCallAdClient> adsClientWrapper,
            boolean doAdditionalLogging) {
        ParamUtil.validateParamsNotNull(endpointProvider, adsClientWrapper);
        mEndpointProvider = endpointProvider;
        mAdsClientWrapper = adsClientWrapper;
        mDoAdditionalLogging = doAdditionalLogging;
    }

    private void addAdDataToEvent(TrackingEvent.Builder eventBuilder, AdData adData) {
        for (String category : adData.mCategories) {
            eventBuilder.multivaluedData(AceEventData.AceEventParam.AD_CONTEXT_CATEGORIES,
                    EventData.CustomValue.fromString(category));
        }

        for (String term : adData.mTerms) {
            eventBuilder
                    .multivaluedData(AceEventData.AceEventParam.AD_CONTEXT_TERMS, EventData.CustomValue.fromString(term));
        }

        String bBox = BoundingBoxMarshaller.INSTANCE.marshal(adData.mCurrentExtent);
        eventBuilder.data(AceEventData.AceEventParam.BOUNDING_BOX, EventData.CustomValue.fromString(bBox));
    }

    private void cancelExpiration() {
        mMainThreadHandler.removeCallbacks(mHandleResponseExpiredRunnable);
    }

    private void clearLastRequest() {
        mDataForLastAdRequest = null;
        mRequestExpirationDate = null;
        mLastAd = null;
        cancelExpiration();
    }

    /**
     * With no earlier request this reports a change, so the first chance to request one always
     * does.
     */
    private boolean dataChangedSinceLastAdRequest() {
        if (mDataForInProgressRequest != null) {
            /**
             * we've made a request and haven't heard back yet, need to compare with the request
             * parameters since if they were same, we will either get a cancel() or an identical
             * response.
             */
            return (!mCurrentData.approximatelyEqualTo(mDataForInProgressRequest));
        } else {
            return (mDataForLastAdRequest == null ? true : !mCurrentData.approximatelyEqualTo(
                    mDataForLastAdRequest));
        }
    }

    @Override
    public void forceAdRefresh() {
        // Without an extent makeAdRequest would quietly do nothing, so the default extent is put
        // in to make sure a request goes out.
        if (!hasSufficientDataToMakeAdRequest()) {
            mCurrentData = mCurrentData.withNewExtent(DEFAULT_EXTENT);
        }

        makeAdRequest();
    }

    /**
     * @return the last ad we received, if it hasn't expired.
     */
    @Override
    public ClickToCallAd getCurrentAdIfAvailable() {
        return mLastAd;
    }

    private boolean hasAd() {
        return mLastAd != null;
    }

    private boolean hasSufficientDataToMakeAdRequest() {
        return mCurrentData.mCurrentExtent != null;
    }

    /**
     * Runs on the main thread. A pending refresh only asks for a new ad if someone is still
     * listening, otherwise the ad is dropped.
     */
    void handleExpirationCallback() {
        boolean minimumValidAdExisted = hasAd();

        if (mShouldRefreshAdWhenExpires && hasListeners()) {
            makeAdRequest();
        } else {
            /**
             * we clear even if a new request has been set because the response
             * may come back at any time and even if the response has rolling forward
             * expiration date that indicates the ad is valid for a few minutes,
             * we don't really want an ad displayed that we effectively don't have anything
             * for.
             */
            clearLastRequest();
            if (minimumValidAdExisted) {
                //we were displaying an ad but now we don't have one
                notifyListenersOfAdStateChanged();
            }
        }

        // Reset in either branch so a refresh asked for once cannot fire on a later expiration
        // too.
        mShouldRefreshAdWhenExpires = false;
    }

    private void logRequestMadeIfAppropriate(AdData adData) {
        if (mDoAdditionalLogging) {
            TrackingEvent.Builder eventBuilder =
                    new TrackingEvent.Builder(AceEventAction.CLICK_TO_CALL_AD_REQUEST_MADE);
            addAdDataToEvent(eventBuilder, adData);
            EventPublicationService.publish(eventBuilder.build());
        }
    }

    /**
     * Only an empty response is published, and only with extra logging on. More ads than the one
     * requested are always logged as an error.
     */
    private void logResponseStatusIfAppropriate(ClickToCallAdResponse response, AdData adData) {
        if (response.getAds().isEmpty()) {
            if (mDoAdditionalLogging) {
                TrackingEvent.Builder eventBuilder =
                        new TrackingEvent.Builder(AceEventAction.CLICK_TO_CALL_AD_REQUEST_RETURNED_NO_RESULTS);
                addAdDataToEvent(eventBuilder, adData);
                EventPublicationService.publish(eventBuilder.build());
            }
        } else if (response.getAds().size() > 1) {
            ErrorConditionLogger.logException(
                    new ErrorLoggingException("got more ads than we requested!!"));
        }
    }

    /**
     * The pending expiration is cancelled because the response will schedule a new one, and the
     * in-progress data is set first so changes made while waiting are compared with it.
     */
    private void makeAdRequest() {
        if (!hasSufficientDataToMakeAdRequest()) {
            return;
        }

        mShouldRefreshAdWhenExpires = false;
        cancelExpiration();
        mDataForInProgressRequest = mCurrentData;

        logRequestMadeIfAppropriate(mDataForInProgressRequest);

        mAdsClientWrapper.makeRequest(
                mEndpointProvider.getUri(ServiceUris.Property.CLICK_TO_CALL_ADS_SERVICE_URI),
                new ClickToCallAdInfo(mDataForInProgressRequest.mTerms,
                        mDataForInProgressRequest.mCategories,
                        mDataForInProgressRequest.mCurrentExtent,
                        NUM_ADS_TO_REQUEST,
                        mEndpointProvider.get(ServiceUris.Property.INTERNAL_SERVICE_CLIENT_ID)),
                new CancelSafeClientWrapper.ResponseListener<ClickToCallAdResponse>() {
                    @Override
                    public void onError(Request request, VolleyError error) {
                        // Both callbacks read and clear the in-progress data before recording, so
                        // a later dataChangedSinceLastAdRequest compares against the last finished
                        // request.
                        AdData adData = mDataForInProgressRequest;
                        mDataForInProgressRequest = null;
                        recordRequestWithNoAd(adData);
                        ServiceErrorPublishingUtil.reportError(AceEventAction.CLICK_TO_CALL_AD_REQUEST_FAILED,
                                RequestErrorInfo.forVolleyError(request, error));
                    }

                    @Override
                    public void onSuccess(Request request, ClickToCallAdResponse response) {
                        AdData requestData = mDataForInProgressRequest;
                        mDataForInProgressRequest = null;

                        // Any count other than exactly one, including an empty list, counts as no
                        // ad. Listeners hear of it only when the ad differs from the one held.
                        if (response.getAds().size() == 1) {
                            ClickToCallAd fetchedAd = response.getAds().get(0);
                            boolean newAd = !fetchedAd.equals(mLastAd);
                            recordRequestWithAdResponse(requestData, fetchedAd,
                                    response.getAdsValidLengthSeconds());

                            if (newAd) {
                                notifyListenersOfAdStateChanged();
                            }
                        } else {
                            recordRequestWithNoAd(requestData);
                        }

                        logResponseStatusIfAppropriate(response, requestData);
                    }
                }
        );
    }

    @Override
    public void onAdCategoriesChange(Collection<String> newValue) {
        ParamUtil.validateParamsNotNull(newValue);

        mCurrentData = mCurrentData.withNewCategories(newValue);
        refreshAdIfNeededForConditionsChanged();
    }

    @Override
    protected void onAllAdListenersDetached() {
    }

    @Override
    public void onAdTermsChange(Collection<String> newValue) {
        ParamUtil.validateParamsNotNull(newValue);

        mCurrentData = mCurrentData.withNewTerms(newValue);
        refreshAdIfNeededForConditionsChanged();
    }

    @Override
    public void onMapAreaChanged(LatLngExtent newExtent) {
        ParamUtil.validateParamsNotNull(newExtent);

        mCurrentData = mCurrentData.withNewExtent(newExtent);
        refreshAdIfNeededForConditionsChanged();
    }

    @Override
    public void onPause() {
        // Cancelling the request also drops the in-progress data, so later changes are compared
        // with the last finished request.
        mAdsClientWrapper.cancelAnyInProgressRequest();
        mDataForInProgressRequest = null;
        cancelExpiration();
    }

    @Override
    public void onResume() {
        // Reposts from the stored date. If it passed while paused, the callback runs right away.
        scheduleExpiration();
        refreshAdIfNeededForConditionsChanged();
    }

    /**
     * when the key data for an ad are updated; map area, categories, or terms,
     * see if what we have is approximately equal to what is needed for the ad use that
     */
    private void refreshAdIfNeededForConditionsChanged() {
        // With no listeners nothing is requested. Changes are kept in mCurrentData and picked up
        // when a listener attaches.
        if (hasListeners() && dataChangedSinceLastAdRequest()) {
            makeAdRequest();
        }
    }

    private void recordRequest(AdData adData, DateTime expirationDate, ClickToCallAd fetchedAd) {
        mDataForLastAdRequest = adData;
        mRequestExpirationDate = expirationDate;
        mLastAd = fetchedAd;
        // Every record reschedules, so the callback always matches the newest expiration date.
        scheduleExpiration();
    }

    private void recordRequestWithAdResponse(AdData adData, ClickToCallAd fetchedAd,
            int secsAdIsValid) {
        DateTime expires = DateTime.now().plusSeconds(secsAdIsValid);
        recordRequest(adData, expires, fetchedAd);
    }

    private void recordRequestWithNoAd(AdData adData) {
        // A failed or empty answer never replaces an ad that is still valid. It keeps that ad's
        // expiration date and only records the new request data.
        if (mLastAd == null || !mRequestExpirationDate.isAfterNow()) {
            //either we didn't have an ad or our previous ad expired, either way we record the
            //request with no ad, expiring 5 minutes in the future.
            boolean hadAd = hasAd();
            DateTime expires = DateTime.now().plusMinutes(
                    EXPIRATION_TIME_IF_NO_RESPONSE_MINUTES);
            recordRequest(adData, expires, null);
            if (hadAd) {
                notifyListenersOfAdStateChanged();
            }
        } else {
            //we have an ad and it is still valid, we don't want to get rid of it. i guess it
            //doesn't hurt to make the data for current request set, it will probably match what
            //we have now.
            recordRequest(adData, mRequestExpirationDate, mLastAd);
        }
    }

    /**
     * called when a new listener is attached.
     * If an ad is needed, request it
     *
     * @param isFirstListener ignored
     */
    @Override
    protected void onNewAdListenerAttached(boolean isFirstListener) {
        // If the data is unchanged and the ad expires within 20 seconds, for example 15 seconds
        // left, nothing is requested now. The request is made when the ad expires, if listeners
        // are still attached then.
        if (dataChangedSinceLastAdRequest()) {
            //make a new call
            makeAdRequest();
        } else if (mRequestExpirationDate != null &&
                Seconds.secondsBetween(DateTime.now(), mRequestExpirationDate).getSeconds()
                        <= REMAINING_SECONDS_FOR_REFRESH) {

            //request a refresh but don't make it right now unless more clients
            //want the ad at the scheduled expiration time.
            mShouldRefreshAdWhenExpires = true;
        }
    }

    /**
     * (re)posts the expiration callback for the current expiration date, running it right away
     * if that date has already passed
     */
    private void scheduleExpiration() {
        // Any earlier post is removed first so only one expiration callback is ever queued.
        if (mRequestExpirationDate != null) {
            mMainThreadHandler.removeCallbacks(mHandleResponseExpiredRunnable);

            if (mRequestExpirationDate.isAfterNow()) {
                // Whole seconds are used, so the delay can fall up to a second short, for example
                // 9 seconds for 9.8 seconds left.
                int secondsToAdExpiration = Seconds
                        .secondsBetween(DateTime.now(), mRequestExpirationDate)
                        .getSeconds();

                mMainThreadHandler.postDelayed(mHandleResponseExpiredRunnable,
                        TimeUnit.SECONDS.toMillis(secondsToAdExpiration));
            } else {
                mMainThreadHandler.post(mHandleResponseExpiredRunnable);
            }
        }
    }

    /**
     * Each instance is treated as a value. The with methods return copies and the constructor
     * copies both collections, so changing the caller's collection afterwards does not change the
     * stored data.
     */
    static class AdData {
        private Collection<String> mTerms;
        private Collection<String> mCategories;
        private LatLngExtent mCurrentExtent;

        AdData(Collection<String> terms, Collection<String> categories,
                LatLngExtent currentExtent) {
            // The extent may be null, meaning none is known yet. Terms and categories must not be.
            ParamUtil.validateParamsNotNull(terms, categories);

            mTerms = new ArrayList<>(terms);
            mCategories = new ArrayList<>(categories);
            mCurrentExtent = currentExtent;
        }

        private AdData() {
            this(new ArrayList<String>(), new ArrayList<String>(), null);
        }

        private AdData withNewCategories(Collection<String> newValue) {
            return new AdData(mTerms, newValue, mCurrentExtent);
        }

        private AdData withNewExtent(LatLngExtent extent) {
            return new AdData(mTerms, mCategories, extent);
        }

        private AdData withNewTerms(Collection<String> newValue) {
            return new AdData(newValue, mCategories, mCurrentExtent);
        }

        boolean approximatelyEqualTo(AdData other) {
            // Terms and categories are compared as collections, and any difference counts as a
            // change. Only the extent gets a tolerance.
            if (!CollectionUtils.isEqualCollection(mTerms, other.mTerms)) {
                return false;
            }

            if (!CollectionUtils.isEqualCollection(mCategories, other.mCategories)) {
                return false;
            }

            // Two null extents are equal. One null and one set is a change.
            if (mCurrentExtent != null || other.mCurrentExtent != null) {
                if (mCurrentExtent == null) {
                    return false;
                }

                if (other.mCurrentExtent == null) {
                    return false;
                }

                // The 0.1 tolerance applies to both latitude and longitude, so small pans and
                // zooms do not start a new request.
                return mCurrentExtent.equalsWithTolerance(other.mCurrentExtent,
                        EXTENT_CHANGED_LAT_LNG_TOLERANCE, EXTENT_CHANGED_LAT_LNG_TOLERANCE);
            }

            return true;
        }
    }
}
