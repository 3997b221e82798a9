package com.yahoo.uda.yi13n.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.yahoo.actorkit.QueueBase;
import com.yahoo.uda.yi13n.internal.LocationData;

import org.json.JSONArray;

import java.util.Properties;

/**
 * Provides the newest last known location of the device's providers. Without a location
 * permission, or when no provider knows a location, nothing is reported.
 */
public class LocationDataProvider extends ProviderBase {
    public LocationDataProvider(String name, QueueBase impl, Properties properties, Context context) {
        super(name, impl, properties, context);
    }

    @Override
    protected void checkActorThread() {
        super.checkActorThread();

        Location location = lastKnownLocation();
        if (location != null) {
            data = new LocationData(location.getLatitude(), location.getLongitude(),
                    location.getAltitude(), location.getAccuracy(), location.getSpeed(),
                    location.getBearing(), location.getTime(), new JSONArray());
            notifyObservers();
        }
    }

    @SuppressLint("MissingPermission")
    private Location lastKnownLocation() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException e) {
                Logger.error("LocationDataProvider", "No access to " + provider, e);
            }
        }
        return newest;
    }
}
