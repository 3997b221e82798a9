/*
 * Feeds Android LocationManager fixes into the base service's filtering, smoothing and listener
 * fan-out. Each Android fix is converted to the model Location, given the current time if it has
 * none and the latest satellite count, then passed to locationChanged. Provider updates are
 * requested only when the first listener is added, and they are dropped when the last one is
 * removed or stop() is called. A one-shot network reader, a fast GPS reader and this service
 * itself all feed handleLocationChanged. A GPS status listener counts the satellites used in the
 * fix and switches this service between GPS and network.
 */
package com.solviren.android.location;

import android.content.Context;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.solviren.android.config.PlatformApplication;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;
import com.solviren.android.common.util.LocationConverter;

import java.util.Date;

public class LocationService extends BaseLocationService implements
        android.location.LocationListener, ILocationService {
    private static final String LOG_TAG = "MQLocationService";
    
    /**
     * hasAquired becomes true once three or more satellites are used, and a low count before that
     * is not treated as a loss. signalLossNotification marks that the network fallback is active,
     * so the loss and acquisition callbacks fire once per transition.
     */
    private boolean hasAquired = false;
    private boolean signalLossNotification = false;

    @Override
    public boolean addListener(LocationListener listener) {

        // context is cast directly, not through getApplicationContext, so the constructor's
        // Context must be a PlatformApplication or a ClassCastException is thrown. GPS_OFF is
        // triggered on every call, even for a duplicate listener.
        if (!((PlatformApplication) context).isGpsEnabled()) {
            EventManager.trigger(new Event(EventType.GPS_OFF));
        }

        boolean wasAdded = super.addListener(listener);
        // Providers are registered only when the count goes from zero to one; a duplicate add
        // returns false and registers nothing.
        if (wasAdded && locationListeners.size() == 1) {
            // only need to start track location manager if a new listener is
            // added and it is the first one

            // get any quick location data to start with immediately
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, 0, 0, lCoarse);
            
            // then a continuous fix from the GPS, fall back to network if
            // none available
            if (locationManager
                    .getProvider(LocationManager.GPS_PROVIDER) != null) {
                // GPS gets two registrations: lBounce with no minimum interval for the quickest
                // fixes, and this service at UPDATE_INTERVAL. Until lBounce is removed, the
                // pipeline can receive fixes from both.
                locationManager
                        .requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                0, 0, lBounce);
                
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, UPDATE_INTERVAL, 0, this);
                locationManager.addGpsStatusListener(gpsListener);
            } else {
                // Without a GPS provider no status listener is added, so satelliteCount stays at 0
                // and the loss and acquisition logic never runs.
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, UPDATE_INTERVAL, 0,
                        this);
                Log.e(LOG_TAG, "No GPS available, using Network...");
            }
        }
        return wasAdded;
    }

    // one-shot coarse location reader, removed after its first fix
    private android.location.LocationListener lCoarse = new android.location.LocationListener() {
        public void onLocationChanged(android.location.Location location) {
            handleLocationChanged(location);
            locationManager.removeUpdates(lCoarse);
        }

        public void onProviderDisabled(String provider) {}

        public void onProviderEnabled(String provider) {}

        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };

    // fast GPS reader, removed together with the coarse reader once an
    // accurate fix arrives
    private android.location.LocationListener lBounce = new android.location.LocationListener() {
        public void onLocationChanged(android.location.Location location) {
            handleLocationChanged(location);

            // Accuracy is in metres, so an 8 m fix ends the fast phase and removes both helper
            // readers, while a 12 m fix keeps them.
            if (location.getAccuracy() < 10) {
                locationManager.removeUpdates(lBounce);
                locationManager.removeUpdates(lCoarse);
            }
        }

        public void onProviderDisabled(String provider) {}

        public void onProviderEnabled(String provider) {}

        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };

    /**
     * Minimum time between updates for the steady registrations, in milliseconds.
     */
    private static final long UPDATE_INTERVAL = 1000;

    private LocationManager locationManager;

    public LocationService(Context context) {
        super(context);

        if (locationManager == null) {
            Log.d(LOG_TAG, "Starting location manager");
            locationManager = (LocationManager) context
                    .getApplicationContext().getSystemService(
                            Context.LOCATION_SERVICE);

            Criteria criteria = new Criteria();
            // The empty Criteria accepts any provider, and disabled ones are allowed. That
            // provider's cached fix seeds lastLocation, so getLastKnownLocation and the first
            // setVectorFrom have a prior fix.
            String currentProvider = locationManager.getBestProvider(criteria,
                    false);

            android.location.Location android_location = locationManager
                    .getLastKnownLocation(currentProvider);

            if (android_location != null) {
                this.lastLocation = LocationConverter.convert(android_location);
            }
        }
    }

    public void removeListener(LocationListener listener) {
        super.removeListener(listener);
        if (locationListeners.size() == 0) {
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(lBounce);
            locationManager.removeUpdates(lCoarse);
            locationManager.removeGpsStatusListener(gpsListener);
        }
    }

    private void handleLocationChanged(android.location.Location locationIn) {
        if (locationIn != null) {
            com.solviren.android.model.Location location = LocationConverter.convert(locationIn);

            // A time of 0 is treated as missing and is replaced with the current wall-clock
            // milliseconds.
            if (location.time == 0) {
                location.time = new Date().getTime();
            }

            // This is the most recent count from gpsListener, or 0 before the first satellite
            // status event.
            location.satellites = satelliteCount;

            locationChanged(location);
        }
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
        handleLocationChanged(location);
    }

    @Override
    public void onProviderDisabled(String provider) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    private GpsStatus.Listener gpsListener = new GpsStatus.Listener() {

        @Override
        public void onGpsStatusChanged(int event) {
            if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
                GpsStatus status = locationManager.getGpsStatus(null);
                int count = 0;
                // Only satellites marked usedInFix are counted; satellites that are visible but
                // unused do not raise the count.
                for (GpsSatellite gs : status.getSatellites()) {
                    if (gs.usedInFix()) {
                        count++;
                    }
                }
                setSatelliteCount(count);
            }
        }
    };

    @Override
    public void stop() {
        Log.d(LOG_TAG, "LocationService.stop()");
        // This service's own updates, the fast and coarse readers and the GPS status listener
        // are all removed.
        locationManager.removeUpdates(this);
        locationManager.removeUpdates(lBounce);
        locationManager.removeUpdates(lCoarse);
        locationManager.removeGpsStatusListener(gpsListener);

        // Clearing the list directly skips removeListener's last-listener cleanup, which is why
        // the provider updates are removed explicitly above.
        locationListeners.clear();

        super.stop();
    }

    private int satelliteCount = 0;

    public void setSatelliteCount(int count) {
        satelliteCount = count;

        // Example: after acquisition, a count that drops from 5 to 2 requests network updates and
        // calls onGpsSignalLoss once. Later counts of 0–2 do nothing more until the count is back
        // at 3.
        if (count < 3) {
            if (!signalLossNotification && hasAquired) {
                signalLossNotification = true;

                // set location manager to network update only
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, UPDATE_INTERVAL, 0,
                        this);

                // tell anyone who cares about GPS dropouts
                for (LocationListener ll : locationListeners) {
                    ll.onGpsSignalLoss();
                }
            }
        } else {
            if (!hasAquired) {
                hasAquired = true;
            }
            // On recovery, every registration of this service is removed before GPS is requested
            // again, then listeners get onGpsSignalAcquisition. A count of exactly 3 is enough to
            // recover.
            if (signalLossNotification) {
                signalLossNotification = false;
                // reset location manager to gps mode
                locationManager.removeUpdates(this);
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, UPDATE_INTERVAL, 0, this);

                // tell anyone who cares about aquisition
                for (LocationListener ll : locationListeners) {
                    ll.onGpsSignalAcquisition();
                }

            }
        }
    }
}
