/*
 * Supplies device locations through the Google Play fused location provider behind the
 * BaseLocationService contract. The constructor builds a GoogleApiClient with this object as
 * connection and failure callback, plus a LocationRequest whose priority depends on the device
 * hardware. serviceStartListening only starts connecting; the update request itself is made later
 * in onConnected, which also seeds the inherited last location and tells listeners the signal is
 * acquired. Each fused update is converted and handed to the inherited locationChanged, and
 * checkAndPromptForLocationSettings separately asks the user to fix the device location settings.
 */
package com.solviren.android.location.service;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.solviren.android.common.util.LocationConverter;
import com.solviren.android.common.util.LocationProviderChecker;
import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.location.LocationListener;

public class PlayLocationService extends BaseLocationService implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener {

    /**
     * Request code passed to startResolutionForResult; the calling activity sees this value, 1, in
     * onActivityResult for the settings dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;

    /**
     * Built once in the constructor and reused across start and stop cycles; the settings check
     * also runs against it.
     */
    private GoogleApiClient mLocationClient;

    // A request object to store parameters for requests to the FusedLocationProviderApi.
    private LocationRequest mLocationRequest;

    public PlayLocationService(Context context) {
        super(context);
        // Registers this object for connection and failure callbacks; fused location updates are
        // registered separately in onConnected, once the client is connected.
        mLocationClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();

        // The interval comes from the inherited UPDATE_INTERVAL_MS, and the priority is fixed at
        // construction.
        mLocationRequest = LocationRequest.create()
                .setInterval(UPDATE_INTERVAL_MS)
                .setSmallestDisplacement(0F) // always send locations, even if they're in the same location
                .setPriority(getLocationRequestPriority(context));
    }

    private int getLocationRequestPriority(Context context) {
        return LocationProviderChecker.forContext(context).hasGpsHardware() ? LocationRequest.PRIORITY_HIGH_ACCURACY : LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
    }

    @Override
    public void onLocationChanged(Location location) {
        locationChanged(LocationConverter.convert(location));
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The last known fix can be null, so the inherited mLastLocation is only replaced when a
        // fix exists.
        Location location = LocationServices.FusedLocationApi.getLastLocation(mLocationClient);
        if (location != null) {
            mLastLocation = LocationConverter.convert(location);
        }
        // Updates can only be requested on a connected client, which is why the request is made
        // here and not in serviceStartListening.
        LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, mLocationRequest, this);
        for (LocationListener listener : mLocationListeners) {
            listener.onGpsSignalAcquisition();
        }

    }

    @Override
    public void onConnectionSuspended(int i) {
        // Suspension is reported to every listener as a signal loss; updates are not requested
        // again here.
        for (LocationListener listener : mLocationListeners) {
            listener.onGpsSignalLoss();
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Failures are only logged; listeners hear nothing and no resolution is attempted.
        HockeyAppLogger.logException(new HockeyAppLoggingException("onConnectionFailed - connectionResult:" + connectionResult));
    }

    @Override
    protected void serviceStartListening() {
        mLocationClient.connect();
    }

    @Override
    protected void serviceStopListening() {
        // Removing updates needs a connected client, so a stop while not connected skips both the
        // removal and the disconnect.
        if (mLocationClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
            mLocationClient.disconnect();
        }
    }

    /**
     * Checks asynchronously whether device settings satisfy mLocationRequest and, when the user
     * can fix them, shows the system dialog from the given activity. Success and
     * SETTINGS_CHANGE_UNAVAILABLE both end with no action.
     */
    public void checkAndPromptForLocationSettings(final Activity activity) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mLocationClient,
                        builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied, but this can not be fixed
                        // by showing the user a dialog.
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the
                        // user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // A failure to launch the dialog is logged and otherwise ignored.
                            HockeyAppLogger.logException(new HockeyAppLoggingException("PromptForLocationSettings", e));
                        }
                        break;
                }
            }
        });
    }
}
