/*
 * Forwards location fixes carried in broadcast intents to the OatController. Intents with no
 * location extra, or flagged as active location updates, are dropped.
 */
package com.solviren.android.ace.oat.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.solviren.android.ace.oat.controller.OatController;

public class LocationUpdateReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean hasLocation = intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED);

        boolean isActiveLocationUpdate = false;
        // A missing flag leaves the default of false, so an intent without this extra is treated
        // as a passive update and forwarded.
        if (intent.hasExtra("intent_extra_is_active_location_update")) {
            isActiveLocationUpdate = intent.getBooleanExtra("intent_extra_is_active_location_update", false);
        }
        // Both conditions must hold: a location is present and the update is not an active one.
        if (hasLocation && !isActiveLocationUpdate) {
            Location location = (Location) intent.getExtras().get(LocationManager.KEY_LOCATION_CHANGED);
            OatController oatController = OatController.get(context);
            oatController.handleLocationUpdateReceived(location);
        }
    }
}
