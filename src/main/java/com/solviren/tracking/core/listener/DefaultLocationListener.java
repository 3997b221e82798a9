package com.solviren.tracking.core.listener;

import android.location.LocationListener;
import android.os.Bundle;

/** A location listener that ignores provider and status changes; subclasses handle the locations. */
public abstract class DefaultLocationListener implements LocationListener {
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
