package com.solviren.android.common.navigation;

import android.content.res.Resources;
import android.os.Handler;

import com.solviren.android.ace.R;
import com.solviren.android.ace.eggo.EggoEventPublisher;
import com.solviren.android.ace.ui.EggoOptions;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.concurrent.TimeUnit;

/**
 * Displays appropriate eggos for temporary conditions that may hurt navigation performance (e.g., bad gps signal)
 */
public class NavigationEggoDisplayer {

    private static final String NO_GPS_SIGNAL_EGGO_TAG = "no_gps_signal_eggo_tag";
    private static final String INACCURATE_GPS_SIGNAL_EGGO_TAG = "inaccurate_gps_signal_eggo_tag";
    /**
     * Fixes with an accuracy radius over 50 meters count as inaccurate.
     */
    private static final float INACCURATE_LOCATION_MAX_IN_METERS = 50;
    /**
     * Fixes older than 2 minutes also count as inaccurate, whatever their accuracy.
     */
    private static final long MAX_LOCATION_AGE_IN_MILLIS = TimeUnit.MINUTES.toMillis(2);
    /**
     * If no location arrives for 2 minutes, the no-signal eggo is shown.
     */
    private static final long NO_LOCATION_INTERVAL_IN_MILLIS = TimeUnit.MINUTES.toMillis(2);

    private final EggoEventPublisher mEggoEventPublisher;
    private final Resources mResources;

    private final Handler mHandler;
    private boolean mLastLocationWasInaccurate;
    private final Runnable noLocationsRunnable;

    public NavigationEggoDisplayer(Resources resources) {
        this(resources, new EggoEventPublisher(), new Handler());
    }

    public NavigationEggoDisplayer(final Resources resources, final EggoEventPublisher eggoEventPublisher, final Handler handler) {
        super();
        ParamUtil.validateParamsNotNull(resources, eggoEventPublisher, handler);
        this.mResources = resources;
        this.mEggoEventPublisher = eggoEventPublisher;
        this.mHandler = handler;
        // After the no-signal eggo, the inaccurate flag is cleared so the next bad fix publishes
        // its eggo again.
        this.noLocationsRunnable = new Runnable() {
            @Override
            public void run() {
                publishEggoEvent(R.string.no_location_eggo_message, NO_GPS_SIGNAL_EGGO_TAG);
                mLastLocationWasInaccurate = false;
            }
        };
    }

    private void cancelNoLocationTimer() {
        mHandler.removeCallbacks(noLocationsRunnable);
    }

    /**
     * Only this method is synchronized; the timer and flag are otherwise left to the handler's
     * thread.
     */
    private synchronized void clearAnyEggos() {
        mEggoEventPublisher.clearEggo(NO_GPS_SIGNAL_EGGO_TAG);
        mEggoEventPublisher.clearEggo(INACCURATE_GPS_SIGNAL_EGGO_TAG);
    }

    private void publishEggoEvent(int messageId, String eggoTag) {

        final String messageString = mResources.getString(messageId);
        EggoOptions options = new EggoOptions.Builder(messageString)
            .backgroundDrawable(R.drawable.eggo_error_background)
            .keepVisible()
            .priority(4)
            .tag(eggoTag)
            .build();
        mEggoEventPublisher.publishEggoEvent(options);
    }

    private void scheduleNoLocationTimer() {
        mHandler.postDelayed(noLocationsRunnable, NO_LOCATION_INTERVAL_IN_MILLIS);
    }

    /**
     * To be called when a location is reported (whether it is a "good" location or not).
     *
     * @param location received from the location service as a result of the attached user's navigation session.
     */
    public void onLocationChange(Location location) {
        // Any fix, good or bad, proves a signal exists, so the no-signal eggo is removed first.
        mEggoEventPublisher.clearEggo(NO_GPS_SIGNAL_EGGO_TAG);

        // reset the timer
        cancelNoLocationTimer();
        scheduleNoLocationTimer();

        if ((INACCURATE_LOCATION_MAX_IN_METERS < location.getAccuracy())
            || MAX_LOCATION_AGE_IN_MILLIS < location.getAgeMillis()) {

            // Publishes only on the change from accurate to inaccurate, so a run of bad fixes
            // shows one eggo, not one per fix.
            if (!mLastLocationWasInaccurate) {
                publishEggoEvent(R.string.inaccurate_location_eggo_message, INACCURATE_GPS_SIGNAL_EGGO_TAG);
            }

            mLastLocationWasInaccurate = true;
        } else {
            mEggoEventPublisher.clearEggo(INACCURATE_GPS_SIGNAL_EGGO_TAG);
            mLastLocationWasInaccurate = false;
        }
    }

    /**
     * To be called when the application gets sent to the background.
     */
    public void onPause() {
        // Stops the timer so the no-signal eggo is not raised while the app is in the background.
        cancelNoLocationTimer();
    }

    /**
     * To be called when the user is returned to this view from another view.
     */
    public void onResume() {
        // Starts a fresh 2-minute wait; this call does not cancel a timer that is already pending.
        scheduleNoLocationTimer();

        // Shows the inaccurate eggo again, on the assumption that it was dismissed while the user
        // was away.
        if (mLastLocationWasInaccurate) {
            publishEggoEvent(R.string.inaccurate_location_eggo_message, INACCURATE_GPS_SIGNAL_EGGO_TAG);
        }
    }

    /**
     * To be called when the user stops navigation.
     */
    public void reset() {
        clearAnyEggos();
        cancelNoLocationTimer();
        mLastLocationWasInaccurate = false;
    }

}
