/*
 * Picks the location service for a context: getLocationService rejects a null context through
 * ParamUtil and otherwise returns a new MapzenLocationService on every call.
 */
package com.solviren.android.location.service;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.solviren.android.commoncore.util.ParamUtil;

public class LocationServiceSelector {

    public static LocationService getLocationService(Context context) {
        ParamUtil.validateParamsNotNull(context);

        return new MapzenLocationService(context);
    }

    private static boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        // The check passes only when Play services reports ConnectionResult.SUCCESS; any other
        // code counts as unavailable.
        return result == ConnectionResult.SUCCESS;
    }

}
