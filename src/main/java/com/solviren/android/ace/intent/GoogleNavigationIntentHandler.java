package com.solviren.android.ace.intent;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.address.Address;

/**
 * Handles Google navigation intents by routing from the current location
 * to the destination given in the intent data.
 */
public class GoogleNavigationIntentHandler implements IntentHandler {

    private static final String LOG_TAG = "mq.ace.intent.googlenavigationintenthandler";

    public boolean handleIntent(IMapView activity, Intent intent) {

        boolean handled = false;
        String destination = null;

        Uri data = intent.getData();
        Log.d(LOG_TAG, "Intent: " + data.toString() + ", " + data.getScheme());
        Log.d(LOG_TAG, "Intent data scheme specific: " + data.getSchemeSpecificPart());

        String scheme = data.getSchemeSpecificPart();
        // Requires an "=" after at least one character; for "q=Boston" the destination is
        // "Boston".
        if ((scheme != null) && (scheme.indexOf("=") > 0)) {
            String [] nvp = scheme.split("=");
            String name = nvp[0];
            // With "q=" the value is missing, leaving the destination null and the intent
            // unhandled.
            String value = nvp.length > 1 ? nvp[1] : null;

            destination = value;
        }

        if ((destination != null) && (destination.length() > 0)) {
            Address dest = new Address();
            dest.userInput = destination;
            ((IMapView)activity).getRouteManager().routeFromCurrentLocation(dest, null, true);
            handled = true;
        }

        return handled;
    }
}
