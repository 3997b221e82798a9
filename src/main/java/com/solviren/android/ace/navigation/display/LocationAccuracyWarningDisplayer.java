/*
 * Watches location updates and shows a persistent error notice (eggo) when fixes are missing, too
 * coarse or too old. Every update, including the last known location checked on activate or
 * resume, clears the no-signal notice and restarts a two-minute timer on the Handler, and the
 * no-signal notice is published only if that timer fires before the next update. A null fix,
 * accuracy over 50 m or age over two minutes publishes the inaccurate notice once, and a good fix
 * clears it. onPause and onResume drop and restore listening only while active.
 */
package com.solviren.android.ace.navigation.display;

import android.content.res.Resources;
import android.os.Handler;

import com.solviren.android.ace.R;
import com.solviren.android.ace.eggo.EggoEventPublisher;
import com.solviren.android.ace.ui.EggoOptions;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.LocationService;

import java.util.concurrent.TimeUnit;

/**
 * Displays eggos when it detects that the user's current location is not reliable.
 *
 */
public class LocationAccuracyWarningDisplayer implements LocationListener {

    private static final String NO_GPS_SIGNAL_EGGO_TAG = "no_gps_signal_eggo_tag";
    private static final String INACCURATE_GPS_SIGNAL_EGGO_TAG = "inaccurate_gps_signal_eggo_tag";

    private static final float INACCURATE_LOCATION_MAX_IN_METERS = 50.0F;
    private static final long MAX_LOCATION_AGE_IN_MILLIS = TimeUnit.MINUTES.toMillis(2);
    private static final long NO_LOCATION_INTERVAL_IN_MILLIS = TimeUnit.MINUTES.toMillis(2);

    private final LocationService mLocationService;
    private final EggoEventPublisher mEggoEventPublisher;
    private final Handler mHandler;
    private final Runnable mNoLocationsRunnable;

    private boolean mActive;
    // Exists solely not to publish the same eggo repeatedly.
    private boolean mLastLocationWasInaccurate;
    private final Resources mResources;


    /**
     * The no-argument Handler binds to the calling thread's Looper, so this constructor must run
     * on a thread that has one, usually the main thread.
     */
    public LocationAccuracyWarningDisplayer(Resources resources, LocationService locationService) {
        this(resources, new EggoEventPublisher(), new Handler(), locationService);
    }

    public LocationAccuracyWarningDisplayer(Resources resources,
                                     EggoEventPublisher eggoEventPublisher,
                                     Handler handler,
                                     LocationService locationService) {
        ParamUtil.validateParamsNotNull(resources, eggoEventPublisher, handler, locationService);

        mLocationService = locationService;
        mResources = resources;
        mEggoEventPublisher = eggoEventPublisher;
        mHandler = handler;
        // Built once so that removeCallbacks in cancelNoLocationTimer can find the very instance
        // posted by scheduleNoLocationTimer.
        mNoLocationsRunnable = new Runnable() {
            @Override
            public void run() {
                publishEggoEvent(R.string.no_location_eggo_message, NO_GPS_SIGNAL_EGGO_TAG);
                // Resetting the flag means the next bad fix publishes the inaccurate notice again
                // rather than being suppressed.
                mLastLocationWasInaccurate = false;
            }
        };
    }


    private void cancelNoLocationTimer() {
        mHandler.removeCallbacks(mNoLocationsRunnable);
    }

    /**
     * Starts listening for locations and checks the last known one.
     */
    public void activate() {

        if (!mActive) {
            mActive = true;
            mLocationService.addListener(this);
            // The last known location may be null, which counts as inaccurate here, so activating
            // without a fix shows the inaccurate notice at once and starts the no-signal timer.
            onLocationChange(mLocationService.getLastKnownLocation());

        }
    }

    /**
     * Stops listening for locations and clears any displayed eggos.
     */
    public void deactivate() {

        if (mActive) {
            mActive = false;
            mLocationService.removeListener(this);
            clearAnyEggos();
            // Without this the pending runnable could still fire after deactivation and publish
            // the no-signal notice.
            cancelNoLocationTimer();
            mLastLocationWasInaccurate = false;
        }
    }

    private synchronized void clearAnyEggos() {
        mEggoEventPublisher.clearEggo(NO_GPS_SIGNAL_EGGO_TAG);
        mEggoEventPublisher.clearEggo(INACCURATE_GPS_SIGNAL_EGGO_TAG);
    }


    @Override
    public void onLocationChange(Location location) {
        mEggoEventPublisher.clearEggo(NO_GPS_SIGNAL_EGGO_TAG);
        // Removing before posting keeps at most one pending callback, so the timer always measures
        // two minutes from the latest update.
        cancelNoLocationTimer();
        scheduleNoLocationTimer();
        // Comparisons are strict: accuracy 50.0 with age 120000 ms counts as good, while accuracy
        // 60.0 or age 120001 ms counts as inaccurate.
        if (location == null || location.getAccuracy() > INACCURATE_LOCATION_MAX_IN_METERS || MAX_LOCATION_AGE_IN_MILLIS < location.getAgeMillis()) {
            if (!mLastLocationWasInaccurate) {
                publishEggoEvent(R.string.inaccurate_location_eggo_message, INACCURATE_GPS_SIGNAL_EGGO_TAG);
            }
            mLastLocationWasInaccurate = true;
        }
        else {
            mEggoEventPublisher.clearEggo(INACCURATE_GPS_SIGNAL_EGGO_TAG);
            mLastLocationWasInaccurate = false;
        }
    }


    /**
     * The tag set here is the one clearEggo later uses to remove this specific notice.
     */
    private void publishEggoEvent(int messageStringId, String tag) {

        String message = mResources.getString(messageStringId);

        EggoOptions options = new EggoOptions.Builder(message)
                .backgroundDrawable(R.drawable.eggo_error_background)
                .keepVisible()
                .priority(4)
                .tag(tag)
                .build();
        mEggoEventPublisher.publishEggoEvent(options);
    }

    /**
     * GPS signal callbacks are ignored, so warnings depend only on location updates and the timer.
     */
    @Override
    public void onGpsSignalAcquisition() {
    }

    @Override
    public void onGpsSignalLoss() {
    }

    private void scheduleNoLocationTimer() {
        mHandler.postDelayed(mNoLocationsRunnable, NO_LOCATION_INTERVAL_IN_MILLIS);
    }

    /**
     * mActive stays true and shown notices are kept, so onResume can restore listening; the timer
     * is cancelled so no-signal is not reported while paused.
     */
    public void onPause() {
        if (mActive) {
            cancelNoLocationTimer();
            mLocationService.removeListener(this);
        }
    }

    public void onResume() {
        if (mActive) {
            mLocationService.addListener(this);
            // Re-evaluating the last known location also restarts the no-signal timer cancelled in
            // onPause.
            onLocationChange(mLocationService.getLastKnownLocation());
        }
    }
}
