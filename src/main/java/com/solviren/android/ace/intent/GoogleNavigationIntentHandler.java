/*
 * Reads a destination from a navigation intent's URI and routes to it from the current location.
 * Only the value of the first name=value pair in the scheme-specific part is used, and the name is
 * ignored.
 */
package com.solviren.android.ace.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.endpoints.EndpointProvider;

/**
 * Handles Google navigation intents by routing from the current location
 * to the destination given in the intent data.
 */
public class GoogleNavigationIntentHandler implements IntentHandler {

    private static final String LOG_TAG = "mq.ace.intent.googlenavigationintenthandler";

    public boolean handleIntent(Activity activity, Intent intent, EndpointProvider endpointProvider, IntentActionHandler actionHandler) {

        boolean handled = false;
        String destination = null;

        Uri data = intent.getData();
        Log.d(LOG_TAG, "Intent: " + data.toString() + ", " + data.getScheme());
        Log.d(LOG_TAG, "Intent data scheme specific: " + data.getSchemeSpecificPart());

        String scheme = data.getSchemeSpecificPart();
        // indexOf("=") > 0 requires at least one character before the equals sign. For "q=Main
        // St&mode=d", splitting on "&" keeps "q=Main St", and the limited split gives ["q", "Main
        // St"]. The limit of 2 keeps later equals signs in the value, so "q=a=b" yields "a=b".
        if ((scheme != null) && (scheme.indexOf("=") > 0)) {
            String [] nvp = scheme.split("&")[0].split("=", 2);
            String name = nvp[0];
            String value = nvp.length > 1 ? nvp[1] : null;

            destination = value;
        }

        // An empty value such as "q=" leaves the intent unhandled.
        if ((destination != null) && (destination.length() > 0)) {
            Address dest = new Address();
            dest.setUserInput(destination);
            actionHandler.routeFromCurrentLocation(dest, true, false);
            handled = true;
        }

        return handled;
    }
}
