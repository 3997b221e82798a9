/*
 * Feeds locations from the LOST fused API into BaseLocationService. Each fix arrives in
 * onLocationChanged, is converted to the app's Location and is passed to locationChanged, which
 * filters and smooths it and hands it to the listeners. The client, the request and the GPS status
 * listener are built once in the constructor. The base class calls serviceStartListening and
 * serviceStopListening only when its listening state flips, so start and stop alternate. Start
 * connects the client, seeds the last location, requests updates and registers for GPS status
 * events.
 */
package com.solviren.android.location.service;

import android.content.Context;
import android.location.GpsStatus;
import android.location.LocationManager;

import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.common.util.DeprecationUtil.CompatibleGpsStatusListener;
import com.solviren.android.common.util.LocationConverter;
import com.solviren.android.common.util.LocationProviderChecker;
import com.solviren.android.location.LocationListener;
import com.solviren.mapzen.android.lost.api.LocationRequest;
import com.solviren.mapzen.android.lost.api.LocationServices;
import com.solviren.mapzen.android.lost.api.LostApiClient;

/**
 * A {@link LocationService} implementation that uses the Mapzen LOST location API.
 */
public class MapzenLocationService extends BaseLocationService
        implements com.solviren.mapzen.android.lost.api.LocationListener {

    private LostApiClient mLocationClient;

    private LocationRequest mLocationRequest;

    private final LocationManager mLocationManager;

    private final CompatibleGpsStatusListener mGpsListener;

    public MapzenLocationService(Context context) {
        super(context);
        mLocationClient = new LostApiClient.Builder(context).build();

        // The fastest interval is one second, and the smallest displacement is zero metres, so
        // even a tiny move can produce an update.
        mLocationRequest = LocationRequest.create()
                .setFastestInterval(UPDATE_INTERVAL_MS)
                .setSmallestDisplacement(UPDATE_SMALLEST_DISPLACEMENT_IN_METERS)
                .setPriority(getLocationRequestPriority(context));

        mLocationManager = getLocationManager(context);
        mGpsListener = newGpsListener();
    }

    private LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    // We want to use GPS when possible, and if it's not available, balanced power accuracy is fine.
    private int getLocationRequestPriority(Context context) {
        // Devices with GPS hardware ask for high accuracy; all others fall back to balanced power
        // accuracy.
        if (LocationProviderChecker.forContext(context).hasGpsHardware()) {
            return LocationRequest.PRIORITY_HIGH_ACCURACY;
        } else {
            return LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        }
    }

    private CompatibleGpsStatusListener newGpsListener() {
        // The listener reads the enclosing service's current listener list, so listeners added
        // later also get signal events.
        return new CompatibleGpsStatusListener() {
            @Override
            public void onGpsStatusChanged(int event) {
                switch (event) {
                    case GpsStatus.GPS_EVENT_STARTED:
                        for (LocationListener locationListener : mLocationListeners) {
                            locationListener.onGpsSignalAcquisition();
                        }
                        break;
                    case GpsStatus.GPS_EVENT_STOPPED:
                        for (LocationListener locationListener : mLocationListeners) {
                            locationListener.onGpsSignalLoss();
                        }
                        break;
                    default:
                        // Other GPS status events, such as first fix or satellite status, are
                        // ignored.
                        break;
                }
            }
        };
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
        // Listeners receive the converted location after stability, filtering and bearing and
        // speed smoothing.
        locationChanged(LocationConverter.convert(location));
    }

    @Override
    protected void serviceStartListening() {
        mLocationClient.connect();
        // The seeded fix is stored directly, bypassing filtering and smoothing, so
        // getLastKnownLocation may return it unprocessed before the first update.
        android.location.Location lastLocation = LocationServices.FusedLocationApi.getLastLocation();
        if (lastLocation != null) {
            mLastLocation = LocationConverter.convert(lastLocation);
        }
        // Registering this object routes updates to onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(mLocationRequest, this);
        DeprecationUtil.addGpsStatusListener(mLocationManager, mGpsListener);
    }

    @Override
    protected void serviceStopListening() {

        // Updates are removed and the client disconnected only while it is connected; the GPS
        // status listener is removed in every case.
        if (mLocationClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(this);
            mLocationClient.disconnect();
        }

        DeprecationUtil.removeGpsStatusListener(mLocationManager, mGpsListener);
    }
}
