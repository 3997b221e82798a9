/*
 * Hosts one banner ad at a time in a container and relays two kinds of events to registered
 * listeners: ad-opened events tagged with the current ad, and width changes of the view.
 * showGoogleAd swaps ads by unregistering from the old ad's registrar and removing its view, then
 * registering on the new ad and adding its view; clearAd does only the removal. The constructor
 * must inflate the layout before ButterKnife.bind so that the bound fields exist. Both listener
 * lists are copy-on-write, so a listener can be added or removed while a notification loop runs.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ads.google.GoogleAdCallbackRegistrar;
import com.solviren.android.ace.ads.google.GoogleAdResult;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Container that shows a single Google banner ad and notifies listeners about ad opens and width changes.
 */
public class GoogleWrappedBannerAdView extends FrameLayout implements GoogleAdCallbackRegistrar.GoogleAdCallback {


    // Bound by the generated view binder
    protected ViewGroup mAdViewContainer;
    protected TextView mAdPlaceholderText;

    /**
     * Iteration works on a snapshot, so a callback that unregisters itself mid-loop does not
     * disturb the loop.
     */
    private final Collection<AdWidthCallback> mAdWidthCallbacks = new CopyOnWriteArrayList<>();
    private final Collection<GoogleAdCallback> mAdCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Null whenever no ad is shown; it decides whether removeCurrentAd has a view to take out and
     * whether onAdOpened forwards the event.
     */
    private GoogleAdResult mCurrentAd;

    public GoogleWrappedBannerAdView(Context context) {
        this(context, null, 0);
    }

    public GoogleWrappedBannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleWrappedBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_google_wrapped_banner_ad, this, true);
        ButterKnife.bind(this);

        // Runs on every layout pass but notifies only when the width changed. For example, old
        // bounds 0..720 give an oldWidth of 720; a new width of 1080 triggers callbacks that carry
        // the container's width rather than this view's width.
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int oldWidth = oldRight - oldLeft;
            if (oldWidth != v.getWidth()) {
                for (AdWidthCallback callback : mAdWidthCallbacks) {
                    callback.onAdWidthChanged(getAdWidthPixels());
                }
            }
        });
    }

    public void clearAd() {
        removeCurrentAd();
        mAdPlaceholderText.setVisibility(View.GONE);
    }

    private int getAdWidthPixels() {
        return mAdViewContainer.getWidth();
    }

    /**
     * Close events from the ad's registrar are accepted but not forwarded.
     */
    @Override public void onAdClosed() {}

    @Override
    public void onAdOpened() {
        if (mCurrentAd != null) {
            for (GoogleAdCallback callback : mAdCallbacks) {
                callback.onAdOpened(mCurrentAd);
            }
        } else {
            // An open event with no current ad is logged as an error condition rather than thrown.
            ErrorConditionLogger.logException(new ErrorLoggingException("ad opened but not currently displaying ad"));
        }
    }

    private void removeCurrentAd() {
        if (mCurrentAd != null) {
            // Unregistering first stops the departing ad from routing open events to this view.
            mCurrentAd.getCallbackRegistrar().unregisterCallback(this);
            mCurrentAd = null;
            // Removes the child at index 0, which is where showAd's addView places the ad in a
            // container that holds only the ad.
            mAdViewContainer.removeViewAt(0);
        }
    }

    public void registerAdCallback(GoogleAdCallback clickListener) {
        ParamUtil.validateParamsNotNull(clickListener);
        mAdCallbacks.add(clickListener);
    }

    public void registerAdWidthCallback(AdWidthCallback adWidthCallback) {
        ParamUtil.validateParamsNotNull(adWidthCallback);
        // A callback registered after layout gets the current width at once; while the container
        // is still 0 wide, it waits for the first width change instead.
        if (getAdWidthPixels() != 0) {
            adWidthCallback.onAdWidthChanged(getAdWidthPixels());
        }
        mAdWidthCallbacks.add(adWidthCallback);
    }

    public void showGoogleAd(GoogleAdResult googleAdResult) {
        ParamUtil.validateParamNotNull(googleAdResult);
        removeCurrentAd();
        showAd(googleAdResult);
        // The placeholder text is hidden both when an ad is shown and when it is cleared, and
        // nothing in this class makes it visible again.
        mAdPlaceholderText.setVisibility(View.GONE);
    }

    private void showAd(GoogleAdResult googleAdResult) {
        mCurrentAd = googleAdResult;
        mCurrentAd.getCallbackRegistrar().registerCallback(this);
        mAdViewContainer.addView(googleAdResult.getAdView());
    }

    public void unregisterAdCallback(GoogleAdCallback adCallback) {
        ParamUtil.validateParamsNotNull(adCallback);
        mAdCallbacks.remove(adCallback);
    }

    public void unregisterAdWidthCallback(AdWidthCallback adWidthCallback) {
        ParamUtil.validateParamsNotNull(adWidthCallback);
        mAdWidthCallbacks.remove(adWidthCallback);
    }

    public interface AdWidthCallback {
        void onAdWidthChanged(int adWidthPixels);
    }

    public interface GoogleAdCallback {
        void onAdOpened(GoogleAdResult googleAdResult);
    }
}
