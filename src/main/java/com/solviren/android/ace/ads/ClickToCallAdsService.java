package com.solviren.android.ace.ads;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.ace.ServiceErrorPublishingUtil;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.util.BoundingBoxMarshaller;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;
import org.joda.time.DateTime;
import org.joda.time.Seconds;

/**
 * Provides ad content to display for click-to-call situations.
 * <p>
 * Clients of this service are responsible for calling the {@link #updateAdCategories(Collection)},
 * {@link #updateAdTerms(java.util.Collection)}, and {@link #onCurrentAreaChanged(com.solviren.android.commoncore.model.LatLngExtent)}
 * methods so that this class can make the best determination as to whether the system should request a new ad.  Clients
 * should also inform the system when ad info is no longer needed by calling {@link ClickToCallAdsService#onPause()} and
 * resume by calling {@link ClickToCallAdsService#onResume()} as appropriate.
 * <p>
 * Clients should support being notified when the ad status changes so that they can properly update any views that
 * use the ad.
 * <p>
 * Listeners can be added via {@link #registerAdChangedListener(AdChangedListener)}.  Listeners should be unregistered
 * via {@link #unregisterAdChangedListener(AdChangedListener)} when they are no longer interested in ad status changes,
 * for example during {@link android.app.Activity#onStop()} method.
 */
public class ClickToCallAdsService {

    /**
     * Default extent to be used if we want to force an ad request but we don't have a real extent yet (like
     * when the app is first run).
     * This is set to the continental US.
     */
    private static final LatLngExtent DEFAULT_EXTENT = new LatLngExtent(50, -130, 16, -62);

    private static final int EXPIRATION_TIME_IF_NO_RESPONSE_MINUTES = 5;
    /**
     * If this many seconds are remaining on the current ad when we register a new listener, schedule a
     * new ad request so that the new listener does not end up with a gap in ad service.
     */
    private static final int REMAINING_SECONDS_FOR_REFRESH = 20;

    /**
     * If two latitude longitude values are less than this amount apart, consider them to be approximately
     * equal.  This is used to determine whether we need to request a new ad when the map viewport changes,
     * for example.  In this case approximate values should always be safe to use since we are talking about ad targeting.
     */
    private static final float EXTENT_CHANGED_LAT_LNG_TOLERANCE = 0.1f;

    /**
     * Class that consolidates the ad request related info.  This makes it easy to determine if we already have
     * the correct ad info for a given ad request by checking if the currently recorded values are equal to what
     * has been requested.
     */
    static class AdData {
        private Collection<String> mTerms;
        private Collection<String> mCategories;
        private LatLngExtent mCurrentExtent;

        /**
         * This empty starting state has no extent, so no request can be made until an area is
         * supplied or forceAdRefresh substitutes DEFAULT_EXTENT.
         */
        private AdData() {
            this(new ArrayList<String>(), new ArrayList<String>(), null);
        }

        /**
         * The collections are copied, so later changes to a caller's collection cannot alter
         * recorded request data. A null extent is allowed and means no area is known yet.
         */
        AdData(Collection<String> terms, Collection<String> categories, LatLngExtent currentExtent) {
            ParamUtil.validateParamsNotNull(terms, categories);
            mTerms = new ArrayList<>(terms);
            mCategories = new ArrayList<>(categories);
            mCurrentExtent = currentExtent;
        }

        private AdData withNewTerms(Collection<String> newTerms) {
            return new AdData(newTerms, mCategories, mCurrentExtent);
        }

        private AdData withNewCategories(Collection<String> newCategories) {
            return new AdData(mTerms, newCategories, mCurrentExtent);
        }

        private AdData withNewExtent(LatLngExtent newExtent) {
            return new AdData(mTerms, mCategories, newExtent);
        }

        /**
         * Terms and categories must match as collections. Per the public update methods, order
         * does not matter: ["a","b"] matches ["b","a"]. Extents match when both are null, or when
         * both are non-null and within EXTENT_CHANGED_LAT_LNG_TOLERANCE degrees on each axis. A
         * null extent on only one side never matches.
         */
        boolean approximatelyEqualTo(AdData rhs) {
            boolean approximatelyEqual = true;
            if (!(CollectionUtils.isEqualCollection(mTerms, rhs.mTerms) &&
                    CollectionUtils.isEqualCollection(mCategories, rhs.mCategories))) {
                approximatelyEqual = false;
            } else if (!(mCurrentExtent == null && rhs.mCurrentExtent == null)) {
                if (mCurrentExtent == null) {
                    approximatelyEqual = false;
                } else if (rhs.mCurrentExtent != null) {
                    if (!mCurrentExtent.equalsWithTolerance(rhs.mCurrentExtent, EXTENT_CHANGED_LAT_LNG_TOLERANCE,
                            EXTENT_CHANGED_LAT_LNG_TOLERANCE)) {
                        approximatelyEqual = false;
                    }
                } else {
                    approximatelyEqual = false;
                }
            }
            return approximatelyEqual;
        }

    }

    private final EndpointProvider mEndpointProvider;
    private final CancelSafeClientWrapper<ClickToCallAdInfo, ClickToCallAdResponse, ClickToCallAdClient> mAdsClientWrapper;
    /**
     * A copy-on-write list lets listeners register or unregister from inside onAdStatusChange()
     * without disturbing the notification loop.
     */
    private List<AdChangedListener> mAdChangedListeners = new CopyOnWriteArrayList<>();

    /**
     * Contains info that is being used for the latest request in flight.  Will be null if no request
     * is currently in progress.
     */
    private AdData mDataForInProgressRequest;

    /**
     * Contains the info used in the last ad request that completed.  This may or may not be null depending
     * on whether a request is currently in progress or not.
     */
    private AdData mDataForLastAdRequest;

    /**
     * Contains the most recent ad data that we have.  This might not match the data from {@link #mDataForLastAdRequest}
     * if the current ad request is stale, for example if the user changed areas since the request
     * was made.
     */
    private AdData mCurrentData = new AdData();

    private ClickToCallAd mLastAd;
    private DateTime mRequestExpirationDate;
    private final boolean mDoAdditionalLogging;
    private boolean mShouldRefreshAdWhenExpires = false;

    /**
     * Expiration callbacks always run on the main thread, whatever thread this handler is used
     * from.
     */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private Runnable mHandleResponseExpiredRunnable = this::handleExpirationCallback;

    public ClickToCallAdsService(EndpointProvider endpointProvider, boolean doAdditionalLogging) {
        this(endpointProvider, new CancelSafeClientWrapper<ClickToCallAdInfo, ClickToCallAdResponse, ClickToCallAdClient>(new ClickToCallAdClient()), doAdditionalLogging);
    }

    ClickToCallAdsService(EndpointProvider endpointProvider,
                          CancelSafeClientWrapper<ClickToCallAdInfo, ClickToCallAdResponse, ClickToCallAdClient> clientWrapper,
                          boolean doAdditionalLogging) {
        ParamUtil.validateParamsNotNull(endpointProvider, clientWrapper);
        mEndpointProvider = endpointProvider;
        mAdsClientWrapper = clientWrapper;
        mDoAdditionalLogging = doAdditionalLogging;
    }

    private void addAdDataToEvent(AceTrackingEvent.Builder builder, AdData dataToLog) {
        for (String category : dataToLog.mCategories) {
            builder.multivaluedData(AceEventData.AceEventParam.AD_CONTEXT_CATEGORIES, EventData.CustomValue.fromString(category));
        }
        for (String term : dataToLog.mTerms) {
            builder.multivaluedData(AceEventData.AceEventParam.AD_CONTEXT_TERMS, EventData.CustomValue.fromString(term));
        }
        // The extent may be null when logging, since the logged data can come from a request whose
        // extent is unset.
        String boundingBoxString = BoundingBoxMarshaller.INSTANCE.marshal(dataToLog.mCurrentExtent);
        builder.data(AceEventData.AceEventParam.BOUNDING_BOX, EventData.CustomValue.fromString(boundingBoxString));
    }

    private void cancelExpiration() {
        mMainThreadHandler.removeCallbacks(mHandleResponseExpiredRunnable);
    }

    private void clearLastRequest() {
        mDataForLastAdRequest = null;
        mRequestExpirationDate = null;
        // Clearing the ad also cancels any pending expiration, so a stale callback cannot fire
        // after the state is reset.
        mLastAd = null;
        cancelExpiration();
    }

    /**
     * Calculates whether the ad data has changed since we last tried to make an ad request.  If a request
     * is in flight, this is checked against that.  Otherwise we check against the last completed request.
     *
     * @return true if the currently collected ad data is different in any meaningful way than the
     * data from the most recently made request; false otherwise.
     */
    private boolean dataChangedSinceLastAdRequest() {
        // An in-flight request takes priority, so conditions that are unchanged relative to it do
        // not start a duplicate request.
        if (mDataForInProgressRequest != null)  {
            return !mCurrentData.approximatelyEqualTo(mDataForInProgressRequest);
        } else if (mDataForLastAdRequest != null) {
            return !mCurrentData.approximatelyEqualTo(mDataForLastAdRequest);
        }
        // With neither an in-flight nor a completed request, any data counts as changed, so the
        // first listener or condition update triggers a request.
        return true;
    }

    private boolean hasAd() {
        return mLastAd != null;
    }

    /**
     * Ads can't be served without an area, so make sure that we have the current area before making
     * an ad request.
     *
     * @return true if we have enough info to make a request, otherwise false.
     */

    private boolean hasSufficientDataToMakeAdRequest() {
        return mCurrentData.mCurrentExtent != null;
    }

    private void logRequestMadeIfAppropriate(AdData dataToLog) {
        if (mDoAdditionalLogging) {
            AceTrackingEvent.Builder builder = new AceTrackingEvent.Builder(AceEventAction.AD_REQUEST_MADE);
            addAdDataToEvent(builder, dataToLog);
            EventPublicationService.publish(builder.build());
        }
    }

    private void logResponseStatusIfAppropriate(ClickToCallAdResponse response, AdData dataToLog) {
        // An empty ad list is logged only when additional logging is on, while more than one ad is
        // always reported.
        if (response.getAds().isEmpty()) {
            if (mDoAdditionalLogging) {
                AceTrackingEvent.Builder builder = new AceTrackingEvent.Builder(AceEventAction.AD_REQUEST_RETURNED_NO_RESULTS);
                addAdDataToEvent(builder, dataToLog);
                EventPublicationService.publish(builder.build());
            }
        } else if (response.getAds().size() > 1) {
            ErrorConditionLogger.logException(new ErrorLoggingException("got more ads than we requested!!"));
        }
    }

    private void makeAdRequest() {
        if (hasSufficientDataToMakeAdRequest()) {
            // A fresh request supersedes any refresh that was queued for expiry, and the pending
            // expiration callback is cancelled until the response records a new one.
            mShouldRefreshAdWhenExpires = false;
            cancelExpiration();
            // No copy is needed here: AdData is only replaced through the with* methods, which
            // build a new instance, so later updates to mCurrentData leave this snapshot alone.
            mDataForInProgressRequest = mCurrentData;
            logRequestMadeIfAppropriate(mDataForInProgressRequest);
            mAdsClientWrapper.makeRequest(mEndpointProvider.getUri(ServiceUris.Property.CLICK_TO_CALL_ADS_SERVICE_URI),
                    new ClickToCallAdInfo(mDataForInProgressRequest.mTerms,
                            mDataForInProgressRequest.mCategories,
                            mDataForInProgressRequest.mCurrentExtent,
                            1,
                            mEndpointProvider.get(ServiceUris.Property.INTERNAL_SERVICE_CLIENT_ID)), new CancelSafeClientWrapper.ResponseListener<ClickToCallAdResponse>() {
                        @Override
                        public void onError(Request request, VolleyError error) {
                            // Clearing the in-flight data means the next condition change is
                            // compared against the last completed request again. Rescheduling
                            // restores the expiration that makeAdRequest cancelled, so a prior ad
                            // can still expire after a failure.
                            mDataForInProgressRequest = null;
                            scheduleExpiration();
                            ServiceErrorPublishingUtil.reportError(AceEventAction.AD_REQUEST_FAILED,
                                    RequestErrorInfo.forVolleyError(request, error));
                        }

                        @Override
                        public void onSuccess(Request request, ClickToCallAdResponse results) {
                            // Capture the in-flight data before clearing the field, because the
                            // record and log calls below need the values this request was actually
                            // made with, not whatever mCurrentData holds now.
                            AdData dataFromRequest = mDataForInProgressRequest;
                            mDataForInProgressRequest = null;
                            if (results.getAds().size() == 1) {
                                boolean notifyAdListeners = false;
                                ClickToCallAd receivedAd = results.getAds().get(0);
                                // Compare before recording, since recordRequestWithAdResponse
                                // overwrites mLastAd and the comparison would then always match.
                                // Receiving the same ad again refreshes its expiration without
                                // notifying listeners.
                                if (!receivedAd.equals(mLastAd)) {
                                    notifyAdListeners = true;
                                }
                                // Record before notifying, so listeners that call
                                // getCurrentAdIfAvailable() from onAdStatusChange() see the new
                                // ad.
                                recordRequestWithAdResponse(dataFromRequest, receivedAd, results.getAdsValidLengthSeconds());
                                if (notifyAdListeners) {
                                    notifyListenersOfAdStateChanged();
                                }
                            } else {
                                recordRequestWithNoAd(dataFromRequest);
                            }
                            logResponseStatusIfAppropriate(results, dataFromRequest);
                        }
                    });
        }
    }

    private void notifyListenersOfAdStateChanged() {
        for (AdChangedListener listener : mAdChangedListeners) {
            listener.onAdStatusChange();
        }
    }

    private void recordRequest(AdData dataFromRequest, DateTime requestExpirationDate, ClickToCallAd lastAd) {
        mDataForLastAdRequest = dataFromRequest;
        mRequestExpirationDate = requestExpirationDate;
        mLastAd = lastAd;
        scheduleExpiration();
    }

    private void recordRequestWithAdResponse(AdData dataFromRequest, ClickToCallAd lastAd, int validLengthSeconds) {
        // The expiration stored here becomes the delay that scheduleExpiration posts, so this
        // value decides when listeners next hear about this ad.
        recordRequest(dataFromRequest, DateTime.now().plusSeconds(validLengthSeconds), lastAd);
    }

    /**
     * An empty response keeps a still-valid previous ad together with its original expiration.
     * Otherwise the ad is cleared and the request is recorded with a fallback expiration, so the
     * service does not re-request immediately for unchanged conditions.
     */
    private void recordRequestWithNoAd(AdData dataFromRequest) {
        // if our current ad hasn't expired yet, don't clear it
        if ((mLastAd != null) && mRequestExpirationDate.isAfterNow()) {
            recordRequest(dataFromRequest, mRequestExpirationDate, mLastAd);
        } else {
            boolean hadAd = hasAd();
            // The fallback expiration uses EXPIRATION_TIME_IF_NO_RESPONSE_MINUTES.
            recordRequest(dataFromRequest, DateTime.now().plusMinutes(EXPIRATION_TIME_IF_NO_RESPONSE_MINUTES), null);
            if (hadAd) {
                notifyListenersOfAdStateChanged();
            }
        }
    }

    private void refreshAdIfNeededForConditionsChanged() {
        // Condition changes only trigger a request while someone is listening. Without listeners
        // the new data is just stored, and registerAdChangedListener will compare it later.
        if (!mAdChangedListeners.isEmpty() && dataChangedSinceLastAdRequest()) {
            makeAdRequest();
        }
    }

    private void scheduleExpiration() {
        if (mRequestExpirationDate != null) {
            // Only one expiration callback is ever pending; earlier posts of the same runnable are
            // removed before reposting.
            mMainThreadHandler.removeCallbacks(mHandleResponseExpiredRunnable);
            if (mRequestExpirationDate.isAfterNow()) {
                DateTime now = DateTime.now();
                Seconds delta = Seconds.secondsBetween(now, mRequestExpirationDate);
                // The delay is truncated to whole seconds. If the expiration is not in the future,
                // the callback is posted to run as soon as possible instead.
                int seconds = delta.getSeconds();
                mMainThreadHandler.postDelayed(mHandleResponseExpiredRunnable, TimeUnit.SECONDS.toMillis(seconds));
            } else {
                mMainThreadHandler.post(mHandleResponseExpiredRunnable);
            }
        }
    }

    public void forceAdRefresh() {
        // Without an extent no request can be made, so fall back to the default extent.
        if (!hasSufficientDataToMakeAdRequest()) {
            // The real extent replaces DEFAULT_EXTENT on the next onCurrentAreaChanged call.
            mCurrentData = mCurrentData.withNewExtent(DEFAULT_EXTENT);
        }
        makeAdRequest();
    }

    /**
     * Either retrieve the current ad for display, if the ad service has it, or return null to remove
     * any ad that may be showing.
     *
     * @return A ClickToCall ad for display, or null to indicate that there is no ad for display.
     */
    public ClickToCallAd getCurrentAdIfAvailable() {
        return mLastAd;
    }

    void handleExpirationCallback() {
        boolean hadAd = hasAd();
        // When a refresh was requested because a listener registered close to expiry, the old ad
        // is kept until the new response replaces it, avoiding a gap. With no listeners left, the
        // ad is simply cleared.
        if (mShouldRefreshAdWhenExpires && !mAdChangedListeners.isEmpty()) {
            makeAdRequest();
        } else {
            clearLastRequest();
            // Listeners are notified only when an ad actually disappears. Clearing an empty state
            // stays silent.
            if (hadAd) {
                notifyListenersOfAdStateChanged();
            }
        }
        // This flag is reset on every path. makeAdRequest also resets it, but it may return
        // without requesting when there is no extent.
        mShouldRefreshAdWhenExpires = false;
    }

    /**
     * Notify the ads service that the area currently being viewed has changed, so that faster/better ads
     * can be supplied.
     * <p>
     * An ad request is only made if listeners are registered and the new extent values are different enough
     * from the previous extent values in a way that should lead to a more relevant ad.
     *
     * @param extent The extent currently being viewed.  Must not be null.
     */
    public void onCurrentAreaChanged(LatLngExtent extent) {
        ParamUtil.validateParamsNotNull(extent);
        mCurrentData = mCurrentData.withNewExtent(extent);
        refreshAdIfNeededForConditionsChanged();
    }

    /**
     * <p>
     * Indicate that events happening in the world are no longer of interest to the click to call ad service,
     * like when the UI is backgrounded or otherwise off-screen.
     * <p>
     * When this method is called,
     * all ad activity, such as network requests, should stop.  This would be particularly appropriate if the
     * changes are happening from onStop() in an Activity.
     * <p>
     * If an operation was in-flight, it will be canceled. Expiration events will not be posted to listeners if
     * they happen in the future, and the request will be considered incomplete.
     */
    public void onPause() {
        // Cancelling clears mDataForInProgressRequest, so later condition changes are compared
        // against the last completed request again.
        mAdsClientWrapper.cancelAnyInProgressRequest();
        mDataForInProgressRequest = null;
        cancelExpiration();
    }

    /**
     * Indicate that events happening in the world are once again of interest to the click to call ad service,
     * like when the UI is repopulated and/or brought back from the background.
     * <p>
     * When this method is called, queued in-progress ad request expiration will be scheduled.
     * This can be called safely regardless of ad system state.
     */
    public void onResume() {
        // scheduleExpiration does nothing when no expiration is recorded, so this can be called in
        // any state. An expiration that passed while paused fires immediately.
        scheduleExpiration();
        refreshAdIfNeededForConditionsChanged();
    }

    /**
     * Adds a callback for update events related to advertisement change events.
     * <p>
     * Will schedule any necessary ad refresh network requests so that the listener will need
     * to wait as short a time as is reasonably possible in order to have the needed ad info.
     * <p>
     * Note that registering a listener doesn't guarantee that the listener will receive a
     * notification, just that one will be made if/when necessary.  It also doesn't guarantee that
     * the requested notification will be delivered instantly.  For example, if an ad request that
     * returns an ad is in progress and has not expired yet, the listener will likely only be notified
     * of the results when the current ad is set to expire.
     *
     * @param listener The listener to add.  Must not be null.
     */
    public void registerAdChangedListener(AdChangedListener listener) {
        ParamUtil.validateParamsNotNull(listener);
        mAdChangedListeners.add(listener);
        // now lets see what actions we need to take
        if (dataChangedSinceLastAdRequest()) {
            makeAdRequest();
        } else if (mRequestExpirationDate != null) {
            DateTime now = DateTime.now();
            Seconds delta = Seconds.secondsBetween(now, mRequestExpirationDate);
            int secondsRemaining = delta.getSeconds();
            if (secondsRemaining <= REMAINING_SECONDS_FOR_REFRESH) {
                mShouldRefreshAdWhenExpires = true;
            }
        }

    }

    /**
     * Remove an ad-changed listener.
     *
     * @param listener The listener to remove.  Must not be null.
     */
    public void unregisterAdChangedListener(AdChangedListener listener) {
        ParamUtil.validateParamsNotNull(listener);
        // Removing the last listener does not cancel pending expirations. The expiration callback
        // then clears the ad instead of refreshing it.
        mAdChangedListeners.remove(listener);
    }

    /**
     * Updates the categories to be used when requesting an ad.  Depending on the values and the ad conditions
     * when this method is called, an ad request may be made.
     * <p>
     * Repeatedly calling this method with the same parameter values will not make more than one ad request.
     * eg: setting categories to ["category1", category2"] and then calling this method again with
     * ["category2", "category1"] will result in at most one ad request being made.
     *
     * @param newCategories The new categories to attempt to deliver an ad for.  Can not be null.
     */
    public void updateAdCategories(Collection<String> newCategories) {
        ParamUtil.validateParamsNotNull(newCategories);
        mCurrentData = mCurrentData.withNewCategories(newCategories);
        refreshAdIfNeededForConditionsChanged();
    }

    /**
     * Updates the terms to be used when requesting an ad.  Depending on the values and the ad conditions
     * when this method is called, an ad request may be made.
     * <p>
     * Repeatedly calling this method with the same parameter values will not make more than one ad request.
     * eg: setting terms to ["term1", term2"] and then calling this method again with
     * ["term2", "term1"] will result in at most one ad request being made.
     *
     * @param newTerms The new terms to attempt to deliver an ad for.  Can not be null.
     */
    public void updateAdTerms(Collection<String> newTerms) {
        ParamUtil.validateParamsNotNull(newTerms);
        mCurrentData = mCurrentData.withNewTerms(newTerms);
        refreshAdIfNeededForConditionsChanged();
    }

    public interface AdChangedListener {
        /**
         * Called when the status of the current ad changes.
         * <p>
         * When this method is called, clients can call {@link ClickToCallAdsService#getCurrentAdIfAvailable()} to handle
         * updating any views.
         * <p>
         * This method won't be called until all input conditions are met, like the ad system having been
         * notified of the current area via a call to {@link ClickToCallAdsService#onCurrentAreaChanged(com.solviren.android.commoncore.model.LatLngExtent)}.
         */
        public void onAdStatusChange();
    }

}
