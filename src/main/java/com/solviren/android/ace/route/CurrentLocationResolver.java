/*
 * Delivers one Address for the device's position to a CurrentLocationHandler. start() answers at
 * once from the last known location when it is valid, fresh and accurate enough. Otherwise it
 * registers as a location listener and schedules a timeout read from the "currentlocation.timeout"
 * property. The first update accurate enough resolves the address and cancels the timer. If the
 * timer fires first, the latest location seen, or null, is posted through a Handler; cancel()
 * unregisters the listener and stops the timer.
 */
package com.solviren.android.ace.route;

import android.os.Handler;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.util.CurrentLocationHandler;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.Cancelable;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.LocationService;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Resolves the current location, either from a recent known location or by waiting for
 * location updates until a configured timeout.
 */

public class CurrentLocationResolver implements Cancelable, LocationListener {

    /**
     * A cached fix must be below this accuracy value, which is stricter than the limit of 100
     * applied to live updates.
     */
    private static final float CURRENT_LOCATION_MAXIMUM_ACCURACY = 75.0f;
    private static final float VALID_LOCATION_MINIMUM_DISTANCE_FROM_ORIGIN = 10.0f;
    private static final LatLng ORIGIN_LAT_LONG = new LatLng(0f, 0f); // needed for validation
    private static final long CURRENT_LOCATION_MAXIMUM_AGE_MILLIS = TimeUnit.SECONDS.toMillis(5);
    /**
     * Holds the cached fix from start(), then each later update whatever its accuracy; the timeout
     * delivers this value.
     */
    Location mLastLocation;
    CurrentLocationHandler mCurrentLocationHandler;
    private final App mApp;
    private TimerTask mCurrentLocationTimer;
    private Handler mHandler;

    public CurrentLocationResolver(App app) {
        mApp = app;
    }

    public void start(CurrentLocationHandler currentLocationHandler) {

        LocationService locationService = mApp.getLocationService();

        if (locationService != null) {
            // Check to see if we have a recent enough location before using the GPS.
            mLastLocation = locationService.getLastKnownLocation();
            // All three checks must pass. For example, a fix aged 3000 ms with accuracy 40 is
            // used, while one aged 6000 ms or with accuracy 80 makes the resolver wait for
            // updates. This early path registers no listener and schedules no timer.
            if (validateLocation(mLastLocation) &&
                    mLastLocation.getAgeMillis() < CURRENT_LOCATION_MAXIMUM_AGE_MILLIS &&
                    mLastLocation.getAccuracy() < CURRENT_LOCATION_MAXIMUM_ACCURACY) {
                currentLocationHandler.onLocationResolved(createAddress(mLastLocation));
                return;
            }
        }

        mCurrentLocationHandler = currentLocationHandler;
        // Updates are awaited only when a location service exists; the timeout below still
        // applies either way.
        if (locationService != null) {
            locationService.addListener(this);
        }

        String currentLocationUpdateTimeout = mApp.getConfig().getProperty("currentlocation.timeout");

        mCurrentLocationTimer = new CurrentLocationTimerTask();
        // The Handler binds to the looper of the thread calling start(), which must have one;
        // timeout results are posted back to that thread.
        mHandler = new Handler();

        Timer currentLocationTimeoutTimer = new Timer();
        // The property is in whole seconds, so "15" gives 15000 ms. A missing or non-numeric value
        // makes Integer.parseInt throw NumberFormatException.
        int currentLocationTimeoutTimerMillis = Integer.parseInt(currentLocationUpdateTimeout) * 1000;
        currentLocationTimeoutTimer.schedule(mCurrentLocationTimer, currentLocationTimeoutTimerMillis);
    }

    private boolean validateLocation(Location location) {
        // Rejects null and any fix within 10 metres of latitude 0, longitude 0 as measured by
        // arcDistanceMeters.
        return location != null && (location.arcDistanceMeters(ORIGIN_LAT_LONG) > VALID_LOCATION_MINIMUM_DISTANCE_FROM_ORIGIN);
    }

    @Override
    public void onLocationChange(Location location) {
        mLastLocation = location;
        // Updates with accuracy above 100 are only recorded in mLastLocation. The address built
        // here carries just the geo point, without the GeoQuality that createAddress sets.
        if (location.getAccuracy() <= 100) {
            L.d("Current location resolved with accuracy: " + location.getAccuracy());
            Address currentLocationAddress = new Address();
            currentLocationAddress.setGeoPoint(new LatLng(location.getLatitude(), location.getLongitude()));
            mCurrentLocationTimer.cancel();
            mApp.getLocationService().removeListener(this);
            mCurrentLocationHandler.onLocationResolved(currentLocationAddress);
        } else {
            L.d("CurrentLocationResolver.onLocationChange(): " + location.getAccuracy());
        }
    }

    public void currentLocationTimedOut() {
        LocationService locationService = mApp.getLocationService();
        if (locationService != null) {
            locationService.removeListener(this);
        }

        // This method runs on the Timer's background thread, so the result is posted to the
        // start() thread instead of being delivered here.
        mHandler.post(new Runnable() {
            public void run() {
                mCurrentLocationHandler.onLocationResolved((mLastLocation == null) ? null : createAddress(mLastLocation));
            }
        });
    }

    @Override
    public void onGpsSignalAcquisition() {
        // no-op
    }

    @Override
    public void onGpsSignalLoss() {
        // no-op
    }

    @Override
    public void cancel() {
        LocationService locationService = mApp.getLocationService();
        if (locationService != null) {
            locationService.removeListener(this);
        }
        // No timer exists when start() returned early or was never called.
        if (mCurrentLocationTimer != null) {
            mCurrentLocationTimer.cancel();
        }
    }

    final Address createAddress(Location realTimeUserLocation) {
        Address currentLocationAddress = new Address();
        currentLocationAddress.setGeoPoint(new LatLng(realTimeUserLocation.getLatitude(), realTimeUserLocation.getLongitude()));
        currentLocationAddress.setGeoQuality(Address.GeoQuality.ADDRESS);
        return currentLocationAddress;
    }

    protected final class CurrentLocationTimerTask extends TimerTask {
        @Override
        public void run() {
            currentLocationTimedOut();
        }
    }
}
