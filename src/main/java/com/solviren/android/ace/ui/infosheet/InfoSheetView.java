/*
 * Hosts an info bar and a details view in one container and keeps them in step. show sends a
 * displayable to both, listener and configuration setters reach both, and location updates go to
 * the bar. On a configuration change it captures the bar's displayable, listener and link state,
 * re-inflates itself, arranges bar and details for wide or narrow display, and replays that state.
 * A GestureDetector turns vertical flings and taps into callbacks, with a flag that suppresses the
 * tap when the touch stream came through interception. init must run before a configuration
 * change, because the rebuild re-initialises both parts with the stored configuration.
 */
package com.solviren.android.ace.ui.infosheet;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solviren.android.ace.InfoSheetListener;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.databinding.InfoSheetBinding;
import com.solviren.android.ace.markers.AddressDisplayable;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.markers.TrafficDisplayable;
import com.solviren.android.ace.ui.InfoBarView;
import com.solviren.android.ace.ui.ModeButtonView;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.LocationListener;

/**
 * Composite view that contains both info sheet details and a large infosheet map marker view.
 */
public class InfoSheetView extends RelativeLayout implements LocationListener {

    /**
     * Last reported location, null until onLocationChange first runs; it is passed along with
     * every displayable shown on the bar.
     */
    private Location mLastLocation;

    /**
     * Never null: it starts with no-op defaults and the setter swaps null for new defaults, so the
     * gesture listener calls it without a check.
     */
    private InfosheetGestureCallbacks mInfosheetGestureCallbacks = new DefaultInfosheetGestureCallbacks();

    protected ViewGroup mContainer;

    protected InfoBarView mInfoBarView;
    protected DetailsView mDetailsView;

    private GestureDetector mGestureDetector;
    IAceConfiguration mAceConfiguration;
    /**
     * Set when this view intercepts an event and cleared when it handles one directly; a tap that
     * ends while it is set is not reported as a click.
     */
    private boolean mInterceptedTouchEventFlag;

    public InfoSheetView(Context context) {
        this(context, null);
    }

    public InfoSheetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InfoSheetBinding binding = InfoSheetBinding.inflate(LayoutInflater.from(context), this, true);
        mContainer = binding.barAndDetailsHolder;
        mInfoBarView = binding.infoSheetBar;
        mDetailsView = binding.infoSheetDetails;
        setPadding(0, 0, 0, 0);
        mGestureDetector = new GestureDetector(getContext(), new InfosheetGestureListener());
    }

    public void clear() {
        mDetailsView.clear();
    }

    public InfosheetDisplayable getCurrentDisplayable() {
        return mInfoBarView.getCurrentDisplayable();
    }

    public InfoSheetListener getInfoSheetListener() {
        return mInfoBarView.getInfoSheetListener();
    }

    public boolean hasMoreDetails() {
        return mInfoBarView.hasMoreDetails();
    }

    public void hideDetailsLink() {
        mInfoBarView.hideDetailsLink();
    }

    /**
     * Default implementation that performs no operation for the gps signal acquisition callback.
     */
    @Override
    public void onGpsSignalAcquisition() {}

    /**
     * Default implementation that performs no operation for when the gps signal is lost.
     */
    @Override
    public void onGpsSignalLoss() {}

    public void init(IAceConfiguration aceConfiguration) {
        // The configuration is kept because onConfigurationChanged re-initialises the freshly
        // inflated bar and details with it.
        ParamUtil.validateParamsNotNull(aceConfiguration);
        mAceConfiguration = aceConfiguration;
        mInfoBarView.init(aceConfiguration);
        mDetailsView.init(aceConfiguration);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The displayable, listener and link state are read from the old bar before
        // removeAllViews, because the re-inflated views start without them.
        InfosheetDisplayable oldCurrentInfosheetDisplayable = mInfoBarView.getCurrentDisplayable();
        InfoSheetListener oldInfoSheetListener = mInfoBarView.getInfoSheetListener();
        boolean wideDeviceMode = OrientationUtil.forView(this).displayInWideDeviceMode();
        // In wide mode the link is treated as hidden, so it stays hidden after the rebuild
        // whatever it was before.
        boolean detailsLinkWasVisible = mInfoBarView.isDetailsLinkVisible() && !wideDeviceMode;
        removeAllViews();

        // Re-inflate this view and reestablish its view references.
        InfoSheetBinding binding = InfoSheetBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mContainer = binding.barAndDetailsHolder;
        mInfoBarView = binding.infoSheetBar;
        mDetailsView = binding.infoSheetDetails;

        if (wideDeviceMode) {
            switchToLandscapeMode();
        } else {
            switchToPortraitMode();
        }

        // Re-initialize and populate the components with the state they had prior to this configuration change callback.
        mInfoBarView.init(mAceConfiguration);
        mInfoBarView.reinflateLayout();
        mInfoBarView.updateMarkerData(oldCurrentInfosheetDisplayable, oldInfoSheetListener);

        mDetailsView.init(mAceConfiguration);
        mDetailsView.clear();
        mDetailsView.setInfoSheetListener(oldInfoSheetListener);
        // A null displayable leaves the details empty after clear. Otherwise it is shown again
        // through show, which also refreshes the feedback form.
        if (oldCurrentInfosheetDisplayable != null) {
            if (oldCurrentInfosheetDisplayable instanceof TrafficDisplayable) {
                // Ensure the info bar has the correct height prior to populating the traffic view.
                setBarHeight(R.dimen.traffic_info_bar_height);
            }
            show(oldCurrentInfosheetDisplayable);
        }
        if (detailsLinkWasVisible) {
            showDetailsLink();
        } else {
            hideDetailsLink();
        }
        updateFeedbackVisibility();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        mInterceptedTouchEventFlag = true;
        // the on touch events are still monitored while an intercept event occurs, so we need to explicitly process
        // this event here. this prevents single tap up after an interception.
        mGestureDetector.onTouchEvent(motionEvent);
        // Returns the superclass's decision, so feeding the detector here does not by itself take
        // the stream from the children.
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void onLocationChange(Location location) {
        mLastLocation = location;
        mInfoBarView.updateCurrentLocation(location);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        mInterceptedTouchEventFlag = false;
        // An event is consumed when the detector reports it handled. Since onDown always returns
        // true, the initial down is consumed and the rest of the gesture comes here.
        return mGestureDetector.onTouchEvent(motionEvent) || super.onTouchEvent(motionEvent);
    }

    public void setBarHeight(int resourceId) {
        // Full width, with the height taken in pixels from the given dimension resource.
        mInfoBarView.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(resourceId)));
    }

    /**
     * Set the InfoSheetListener to which the View will pass events for handling
     *
     * @param infoSheetListener implementation to which events will be passed
     */
    public void setInfoSheetListener(InfoSheetListener infoSheetListener) {
        mInfoBarView.setInfoSheetListener(infoSheetListener);
        mDetailsView.setInfoSheetListener(infoSheetListener);
    }

    public void setInfosheetGestureCallbacks(InfosheetGestureCallbacks callbacks) {
        mInfosheetGestureCallbacks = callbacks != null ? callbacks : new DefaultInfosheetGestureCallbacks();
    }

    public void setWalkEnabled(ModeButtonView.WalkButtonState walkButtonState) {
        mInfoBarView.setWalkButtonEnabled(walkButtonState);
    }

    public void show(InfosheetDisplayable infosheetDisplayable) {
        ParamUtil.validateParamsNotNull(infosheetDisplayable);

        // The bar is always updated. The details change only for traffic or for displayables that
        // have an address; otherwise they keep their previous content.
        mInfoBarView.show(infosheetDisplayable, mLastLocation);

        if (infosheetDisplayable instanceof TrafficDisplayable) {
            mDetailsView.showTraffic((TrafficDisplayable) infosheetDisplayable);
        } else if (infosheetDisplayable.hasAddress()) {
            // The category item is passed only for an AddressDisplayable and is null for other
            // addressed displayables.
            mDetailsView.show(infosheetDisplayable.getAssociatedAddress(),
                              (infosheetDisplayable instanceof AddressDisplayable) ?
                              ((AddressDisplayable) infosheetDisplayable).getAssociatedCategoryItem() :
                              null);
        }

        // The feedback form follows the bar's hasMoreDetails after every show.
        updateFeedbackVisibility();
    }

    public void showDetailsLink() {
        mInfoBarView.showDetailsLink();
    }

    public void switchToLandscapeMode() {
        // The details view's combined container is disconnected first; then the bar is taken out
        // of the main container and handed to the details view.
        mDetailsView.disconnectCombinedInfoBarInfoSheetContainer();
        mContainer.removeView(mInfoBarView);
        // Add the info bar into the combined container.
        mDetailsView.addInfoBarCombinedContainer(mInfoBarView);
    }

    public void switchToPortraitMode() {
        // The bar returned from the details view goes back at index 0, above the details; when
        // none is returned, the layout is left as it is.
        InfoBarView combinedContainer = mDetailsView.disconnectCombinedInfoBarInfoSheetContainer();
        if (combinedContainer != null) {
            mContainer.addView(combinedContainer, 0);
        }
    }

    private void updateFeedbackVisibility() {
        if (mInfoBarView.hasMoreDetails()) {
            mDetailsView.showFeedbackForm();
        } else {
            mDetailsView.hideFeedbackForm();
        }
    }

    public interface InfosheetGestureCallbacks {
        void onInfosheetClick();

        void onInfosheetSwipeDown();

        void onInfosheetSwipeUp();
    }

    private static class DefaultInfosheetGestureCallbacks
            implements InfosheetGestureCallbacks {

        @Override
        public void onInfosheetClick() {
        }

        @Override
        public void onInfosheetSwipeDown() {
        }

        @Override
        public void onInfosheetSwipeUp() {
        }
    }

    private class InfosheetGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionStart, MotionEvent motionEnd, float velocityX, float velocityY) {
            // Only mostly vertical flings count, and positive Y velocity is downward on screen. So
            // velocityX 200 with velocityY -900 reports a swipe up, while velocityX 900 with
            // velocityY 200 reports nothing.
            boolean absYVelocityIsGreaterThanAbsXVelocity = Math.abs(velocityY) > Math.abs(velocityX);
            if (absYVelocityIsGreaterThanAbsXVelocity) {
                if (velocityY > 0f) {
                    mInfosheetGestureCallbacks.onInfosheetSwipeDown();

                } else {
                    mInfosheetGestureCallbacks.onInfosheetSwipeUp();
                }
            }
            // Every fling is reported as handled, horizontal ones included.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            // A tap whose events came through interception clears the flag and is swallowed
            // instead of counting as a click.
            if (mInterceptedTouchEventFlag) {
                mInterceptedTouchEventFlag = false;
            } else {
                mInfosheetGestureCallbacks.onInfosheetClick();
            }
            return true;
        }
    }
}
