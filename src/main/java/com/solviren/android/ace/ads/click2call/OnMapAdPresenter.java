/*
 * Decides whether the on-map click-to-call ad slot is shown and keeps it in step with the ads
 * service. Once a view arrives through takeAdView, each change to search state or map size re-runs
 * setCorrectAdDisplayForState. That method either registers for ad changes and shows the service's
 * current ad, or unregisters and clears the view. Ad-change callbacks re-read the current ad the
 * same way. Listeners hear only real shown/hidden transitions, and a click publishes an event and
 * dials the ad's phone number.
 */
package com.solviren.android.ace.ads.click2call;

import android.content.res.Resources;

import com.solviren.android.ace.PhoneCallAgent;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ads.AdsService;
import com.solviren.android.ace.mapcontrol.MapInfoHolder;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.ui.ClickToCallAdView;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Presents the appropriate ad in the on-map ad slot and handles
 * decision logic for whether or not the slot should be displayed.
 */
public class OnMapAdPresenter {

    public interface OnMapAdShownListener {
        void onMapAdVisibilityChange();
    }

    /**
     * Registered with the ads service only while onMapAdCouldBeShown holds, so a callback that
     * arrives when the slot can't be shown is logged as an error rather than acted on.
     */
    private final AdsService.AdChangedListener mAdChangedListener = () -> onAdStatusChange();

    /**
     * A set ignores duplicate registrations, and copy-on-write iteration lets a listener register
     * or unregister during notification without breaking the loop.
     */
    private final Collection<OnMapAdShownListener> mAdShownListeners = new CopyOnWriteArraySet<>();
    private final ClickToCallAdView.AdViewCallbacks mAdViewCallback = ad -> onAdClicked(ad);
    private final ClickToCallAdsService mAdsService;
    private final PromotionService mPromotionService;
    private final PhoneCallAgent mPhoneCallAgent;
    private final MapInfoHolder mMapInfo;
    private final Resources mResources;

    /**
     * Set at most once, by takeAdView. While it is null, state changes do nothing and the position
     * and size getters report 0.
     */
    private ClickToCallAdView mAdView;
    /**
     * Flipped only by onSearchActive and onSearchCleared, which ignore repeated calls so the ad
     * state is not re-evaluated for nothing.
     */
    private boolean mSearchActive;

    public OnMapAdPresenter(ClickToCallAdsService adsService,
                            PromotionService promotionService,
                            PhoneCallAgent phoneCallAgent,
                            MapInfoHolder mapInfo,
                            Resources resources) {
        ParamUtil.validateParamsNotNull(adsService, promotionService, phoneCallAgent, mapInfo, resources);
        mAdsService = adsService;
        mPromotionService = promotionService;
        mPhoneCallAgent = phoneCallAgent;
        mMapInfo = mapInfo;
        mResources = resources;
    }

    /**
     * Listeners are told only on a shown-to-hidden transition, so clearing an already empty slot
     * stays silent.
     */
    private void clearAd() {
        if (mAdView == null) {
            throw new IllegalStateException("ad view is null");
        }

        boolean wasVisible = isOnMapAdVisible();

        mAdView.clearAd();

        if (wasVisible) {
            notifyListenersAdVisibilityChange();
        }
    }

    private TrackingEvent.Builder createAdEventWithParameters(ClickToCallAd ad, AceEventAction action) {
        TrackingEvent.Builder result = new TrackingEvent.Builder(action)
                .data(AceEventData.AceEventParam.AD_PLACEMENT, AceEventData.AdLocation.ON_MAP_SEARCH);

        EventParameterUtil.addParametersForAd(result, ad);

        return result;
    }

    private void notifyListenersAdVisibilityChange() {
        for (OnMapAdShownListener adShownListener : mAdShownListeners) {
            adShownListener.onMapAdVisibilityChange();
        }
    }

    private void onAdClicked(ClickToCallAd ad) {
        EventPublicationService.publish(createAdEventWithParameters(ad, AceEventAction.CLICK_TO_CALL_AD_CLICKED));
        mPhoneCallAgent.callPhone(ad.getPhone());
    }

    private void onAdStatusChange() {
        if (onMapAdCouldBeShown()) {
            //the current ad in the service may have changed
            updateAdForCurrentState();
        } else {
            // Reaching here means the listener outlived the conditions it was registered under.
            ErrorConditionLogger.logException(
                    new ErrorLoggingException("received an ad status change event when should not be registered"));
        }
    }

    /**
     * Either:
     *  <ul>
     *      <li>register as an ad change receiver on the ad service</li>
     *      <li>update the current ad from the ad service</li>
     *  </ul>
     *
     *  OR
     *
     *  <ul>
     *      <li>unregister as an ad change receiver on the ad service</li>
     *      <li>clear the current ad, if there is one</li>
     *  </ul>
     */
    private void setCorrectAdDisplayForState() {
        // With no view there is nothing to update; takeAdView calls this again once a view
        // arrives.
        if (mAdView != null) {
            if (onMapAdCouldBeShown()) {
                mAdsService.registerAdChangedListener(mAdChangedListener);
                // Pulls the ad right away instead of waiting for a callback, because the service
                // may already hold an ad from an earlier request.
                updateAdForCurrentState();
            } else {
                mAdsService.unregisterAdChangedListener(mAdChangedListener);
                clearAd();
            }
        }
    }

    private void showAd(ClickToCallAd ad) {
        if (mAdView == null) {
            throw new IllegalStateException("ad view is null");
        }

        boolean wasVisible = isOnMapAdVisible();

        mAdView.showAd(ad);
        // The shown event is published on every call, including a re-show of the same ad after a
        // resize, while listeners are notified only on a hidden-to-shown transition.
        EventPublicationService.publish(createAdEventWithParameters(ad, AceEventAction.CLICK_TO_CALL_AD_SHOWN));

        if (!wasVisible) {
            notifyListenersAdVisibilityChange();
        }
    }

    private void updateAdForCurrentState() {
        if (mAdView == null) {
            throw new IllegalStateException("called when we don't have an ad view");
        }

        // Null means the service has no ad, or the last one expired and was cleared, so the slot
        // is emptied.
        ClickToCallAd currentAd = mAdsService.getCurrentAdIfAvailable();
        if (currentAd != null) {
            showAd(currentAd);
        } else {
            clearAd();
        }
    }

    public int getOnMapAdHeightPixels() {
        if (mAdView == null) {
            return 0;
        }

        return mAdView.getHeight();
    }

    public int getOnMapAdWidthPixels() {
        if (mAdView == null) {
            return 0;
        }

        return mAdView.getWidth();
    }

    public int getOnMapAdXInPixels() {
        if (mAdView == null) {
            return 0;
        }

        // getX is a float and the cast truncates toward zero, so 12.7 becomes 12.
        return (int) mAdView.getX();
    }

    public int getOnMapAdYInPixels() {
        if (mAdView == null) {
            return 0;
        }

        return (int) mAdView.getY();
    }

    public boolean isOnMapAdVisible() {
        if (mAdView == null) {
            return false;
        } else {
            return mAdView.isAdShown();
        }
    }

    public boolean onMapAdCouldBeShown() {
        // All four conditions must hold, and the map must be strictly larger than the minimum-size
        // resources. A map exactly at the minimum height fails.
        return mSearchActive &&
                mPromotionService.isPromotionActive(PromotionService.Promotion.SEARCH_PAGE_CLICK_TO_CALL_AD) &&
                mMapInfo.getMapHeight() > mResources.getDimensionPixelSize(R.dimen.on_map_ad_min_height) &&
                mMapInfo.getMapWidth() > mResources.getDimensionPixelSize(R.dimen.on_map_ad_min_width);
    }

    public void onMapSizeChanged() {
        if (mAdView != null) {
            // A resize can cross the minimum-size thresholds in either direction, so visibility
            // and registration are re-evaluated.
            setCorrectAdDisplayForState();
        }
    }

    public void onSearchActive() {
        if (!mSearchActive) {
            mSearchActive = true;
            setCorrectAdDisplayForState();
        }
    }

    public void onSearchCleared() {
        if (mSearchActive) {
            mSearchActive = false;
            setCorrectAdDisplayForState();
        }
    }

    public void registerOnMapAdShownListener(OnMapAdShownListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mAdShownListeners.add(listener);
    }

    public void takeAdView(ClickToCallAdView adView) {
        ParamUtil.validateParamNotNull(adView);

        // A second view is ignored; the first view keeps the click callbacks and stays the slot.
        if (mAdView != null) {
            //we already have an ad view and we can't have 2
            return;
        }

        mAdView = adView;
        mAdView.registerCallbacks(mAdViewCallback);

        //now that we have an ad view, see if we should display it
        setCorrectAdDisplayForState();
    }

    public void unregisterOnMapAdShownListener(OnMapAdShownListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mAdShownListeners.remove(listener);
    }
}
