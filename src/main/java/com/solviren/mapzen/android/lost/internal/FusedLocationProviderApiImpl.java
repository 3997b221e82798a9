package com.solviren.mapzen.android.lost.internal;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.solviren.mapzen.android.lost.api.FusedLocationProviderApi;
import com.solviren.mapzen.android.lost.api.LocationListener;
import com.solviren.mapzen.android.lost.api.LocationRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link FusedLocationProviderApi} over Android's {@link LocationManager}: high accuracy requests
 * listen to the GPS and the network provider, balanced power requests to the network provider.
 */
public class FusedLocationProviderApiImpl implements FusedLocationProviderApi {

    private final LocationManager locationManager;

    private final Map<LocationListener, android.location.LocationListener> listeners =
            new HashMap<>();

    public FusedLocationProviderApiImpl(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public Location getLastLocation() {
        Location best = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    @Override
    public void requestLocationUpdates(LocationRequest request, final LocationListener listener) {
        removeLocationUpdates(listener);

        android.location.LocationListener forwarder = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        listeners.put(listener, forwarder);

        if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                && locationManager.getProvider(LocationManager.GPS_PROVIDER) != null) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    request.getFastestInterval(), request.getSmallestDisplacement(), forwarder,
                    Looper.getMainLooper());
        }
        if (locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    request.getFastestInterval(), request.getSmallestDisplacement(), forwarder,
                    Looper.getMainLooper());
        }
    }

    @Override
    public void removeLocationUpdates(LocationListener listener) {
        android.location.LocationListener forwarder = listeners.remove(listener);
        if (forwarder != null) {
            locationManager.removeUpdates(forwarder);
        }
    }

    /**
     * Removes the updates of every listener; called when the client disconnects.
     */
    public void shutdown() {
        for (android.location.LocationListener forwarder : listeners.values()) {
            locationManager.removeUpdates(forwarder);
        }
        listeners.clear();
    }
}
