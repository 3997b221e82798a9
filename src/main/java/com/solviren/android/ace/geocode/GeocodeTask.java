/*
 * Geocodes a free-text place string with the Android Geocoder as a network request, asking for at
 * most ten US-locale matches. Failures reported through onNetworkError go to the owning activity
 * as a general network error. onSuccess does nothing here, so result handling is left to
 * subclasses. clone yields a fresh task with the same activity and input, so the request can be
 * issued again.
 */
package com.solviren.android.ace.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.network.NetworkHandler;
import com.solviren.android.network.NetworkRequest;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 *  Network task implemented to perform Android geocoding.
 */
public class GeocodeTask extends NetworkRequest {

    private static final String LOG_TAG = "mq.android.geocode";

    protected MainActivity activity;
    protected Context applicationContext;
    protected String input;

    public GeocodeTask(MainActivity activity, String input) {
        this.activity = activity;
        applicationContext = activity.getApplicationContext();
        this.input = input;
    }

    @Override
    public void onNetworkError() {
        activity.handleNetworkError(NetworkHandler.NetworkError.GENERAL);
    }

    @Override
    // Default implementation, subclasses should override
    public void onSuccess(Object result) {

    }

    @Override
    protected List<Address> networkCall() {
        Log.d(LOG_TAG, "GeocodeTask.networkCall: " + input);

        // Use Android geocoding engine
        Geocoder geocoder = new Geocoder(applicationContext, Locale.US);
        List<Address> locations = null;
        try {
            // Several matches are only logged, not rejected, and the whole list is returned.
            locations = geocoder.getFromLocationName(input, 10);
            if (locations.size() > 1) {
                Log.d(LOG_TAG, "Geocode error: not a unique result.  Locations found: " + locations.size());
            }
        } catch (IOException ioe) {
            Log.e(LOG_TAG, "Geocoder error: " + ioe.getMessage());
        }

        // This is null when the geocoder threw an IOException; otherwise it is the match list,
        // which may hold more than one address.
        return locations;
    }

    @Override
    public GeocodeTask clone() {
        // Builds a new instance rather than calling super.clone, so only the activity and the
        // input string carry over.
        GeocodeTask task = new GeocodeTask(activity, input);
        return task;
    }

}
