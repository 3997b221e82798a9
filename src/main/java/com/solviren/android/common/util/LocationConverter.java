/*
 * Converts locations both ways between android.location.Location and the commoncore Location
 * model, copying position, accuracy, altitude, bearing, provider, time and speed. Each public
 * convert reads the API level through ApiUtil and hands it as booleans to a protected overload, so
 * the version-dependent branches can be driven directly. A null input never yields null: the
 * caller gets a fresh object holding its defaults.
 */
package com.solviren.android.common.util;

import android.annotation.TargetApi;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.common.util.ApiUtil;

/**
 * Helper for converting Location among Android, and MapQuest
 */
public final class LocationConverter {

    /**
     * Converts an Android location to a MapQuest Location.
     */
    public static Location convert(android.location.Location androidLocation) {
        // Both flags are read once here, so the overload never queries the device itself.
        return convert(androidLocation, ApiUtil.hasJellyBeanMr1(), ApiUtil.hasOreo());
    }

    /**
     * Converts an Android location to a MapQuest Location, with JellyBeanMR1 and Oreo checks.
     */
    @TargetApi(26)
    protected static Location convert(android.location.Location androidLocation,
                                      boolean isJellyBeanMR1,
                                      boolean hasOreo) {
        // Starting at 0.0, 0.0 means a null Android location comes back as this default model
        // location.
        Location mqLocation = new Location(0.0, 0.0);

        if (androidLocation != null) {
            // Latitude and longitude are narrowed to float before LatLng.toValidWrap, so any
            // precision beyond float is lost.
            final LatLng latLng = LatLng.toValidWrap((float) androidLocation.getLatitude(), (float) androidLocation.getLongitude());
            mqLocation.setLatitude(latLng.getLatitude());
            mqLocation.setLongitude(latLng.getLongitude());
            mqLocation.setAccuracy(androidLocation.getAccuracy());
            mqLocation.mAltitude = androidLocation.getAltitude();
            mqLocation.setBearingDegrees(androidLocation.getBearing());
            // Bearing accuracy only exists from Oreo (API 26), which is why the overload carries
            // @TargetApi(26).
            if (hasOreo) {
                mqLocation.setBearingAccuracyDegrees(androidLocation.getBearingAccuracyDegrees());
            }
            mqLocation.mProvider = androidLocation.getProvider();
            mqLocation.mUtcTimeMillis = androidLocation.getTime();

            // Without a reported speed the model's speed is removed rather than set to zero; speed
            // accuracy is copied only when a speed exists and on Oreo.
            if (androidLocation.hasSpeed()) {
                mqLocation.setSpeed(androidLocation.getSpeed());

                if (hasOreo) {
                    mqLocation.setSpeedAccuracyMetersPerSecond(androidLocation.getSpeedAccuracyMetersPerSecond());
                }
            } else {
                mqLocation.removeSpeed();
            }

            // Elapsed realtime nanos needs API 17; below it the model field keeps its default.
            if (isJellyBeanMR1) {
                mqLocation.mElapsedRealtimeNanos = androidLocation.getElapsedRealtimeNanos();
            }
        }
        return mqLocation;
    }

    /**
     * Converts a MapQuest Location to an Android Location.
     */
    public static android.location.Location convert(Location mqLocation) {
        return convert(mqLocation, ApiUtil.hasJellyBeanMr1());
    }

    /**
     * Converts a MapQuest Location to an Android Location, with JellyBeanMR1 check
     */
    @TargetApi(17)
    protected static android.location.Location convert(Location mqLocation, boolean isJellyBeanMR1) {
        // The provider starts null; a null model location returns this empty Android location.
        android.location.Location androidLocation = new android.location.Location((String) null);
        if (mqLocation != null) {
            androidLocation.setLatitude(mqLocation.getLatitude());
            androidLocation.setLongitude(mqLocation.getLongitude());
            androidLocation.setAccuracy(mqLocation.getAccuracy());
            // This direction copies no bearing or speed accuracy.
            androidLocation.setAltitude(mqLocation.mAltitude);
            androidLocation.setBearing(mqLocation.getBearingDegrees());
            androidLocation.setProvider(mqLocation.mProvider);
            androidLocation.setTime(mqLocation.mUtcTimeMillis);

            // Mirrors the other direction: no speed on the model clears speed on the Android
            // location.
            if (mqLocation.hasSpeed()) {
                androidLocation.setSpeed(mqLocation.getSpeed());
            } else {
                androidLocation.removeSpeed();
            }

            if (isJellyBeanMR1) {
                androidLocation.setElapsedRealtimeNanos(mqLocation.mElapsedRealtimeNanos);
            }
        }

        return androidLocation;
    }
}
