package com.solviren.android.ace.tracking;

import android.os.SystemClock;

import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.LocationService;

/**
 * Publishes {@link AceEventAction#LOCATION_ACQIURED} once per process, with the time it took, when
 * the first location arrives. When the location service already knows a location at the first
 * call, there is nothing left to acquire and nothing is published.
 */
public class LocationAcquiredTracker implements LocationListener {

    private static LocationAcquiredTracker sInstance;

    private final long mStartElapsedMillis;
    private boolean mLocationAcquired;

    public static synchronized LocationAcquiredTracker getInstance(LocationService locationService) {
        if (sInstance == null) {
            ParamUtil.validateParamNotNull(locationService);
            sInstance = new LocationAcquiredTracker(SystemClock.elapsedRealtime(),
                    locationService.getLastKnownLocation() != null);
        }
        return sInstance;
    }

    LocationAcquiredTracker(long startElapsedMillis, boolean locationAlreadyKnown) {
        mStartElapsedMillis = startElapsedMillis;
        mLocationAcquired = locationAlreadyKnown;
    }

    @Override
    public void onGpsSignalAcquisition() {
    }

    @Override
    public void onGpsSignalLoss() {
    }

    @Override
    public synchronized void onLocationChange(Location location) {
        if (mLocationAcquired || location == null) {
            return;
        }
        mLocationAcquired = true;
        double seconds = (SystemClock.elapsedRealtime() - mStartElapsedMillis) / 1000.0;
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.LOCATION_ACQIURED)
                .data(AceEventData.AceEventParam.LOCATION_ACQUISITION_TIME,
                        EventData.CustomValue.fromDurationSeconds(seconds)));
    }

}
