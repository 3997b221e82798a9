/*
 * Handles an intent whose "saved_key" string extra names a saved place. It looks up the home, work
 * or last-destination address through RfcClient and asks the action handler to route there from
 * the current location. It then publishes a deep-link-handled tracking event of type SAVED. The
 * intent counts as handled whenever the extra is non-blank, even if the key matches none of the
 * three known values.
 */
package com.solviren.android.ace.intent;

import android.app.Activity;
import android.content.Intent;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventPublicationService;

import org.apache.commons.lang3.StringUtils;

public class SavedIntentHandler implements IntentHandler {

    /**
     * Starts from an empty Address, so a non-blank key that matches none of the three values still
     * yields an empty address rather than null.
     */
    private Address getAddress(Activity context, Intent intent) {
        Address addressToRouteTo = new Address();

        if (isHomeIntent(intent)) {
            addressToRouteTo = RfcClient.getHomeAddress(context);
        } else if (isWorkIntent(intent)) {
            addressToRouteTo = RfcClient.getWorkAddress(context);
        } else if (isLastDestinationIntent(intent)) {
            addressToRouteTo = RfcClient.getLastDestinationAddress(context);
        }

        return addressToRouteTo;
    }

    private String getSavedKey(Intent intent) {
        return intent.getStringExtra("saved_key");
    }

    private boolean hasSavedKey(Intent intent) {
        return StringUtils.isNotBlank(getSavedKey(intent));
    }

    /**
     * Relies on hasSavedKey having passed first, since equals is called directly on the extra.
     */
    private boolean isHomeIntent(Intent intent) { return getSavedKey(intent).equals("saved_home"); }

    private boolean isLastDestinationIntent(Intent intent) {
        return getSavedKey(intent).equals("saved_last_destination");
    }

    private boolean isWorkIntent(Intent intent) {
        return getSavedKey(intent).equals("saved_work");
    }

    @Override
    public boolean handleIntent(Activity context, Intent intent, EndpointProvider endpointProvider,
            IntentActionHandler actionHandler) {
        boolean handled = hasSavedKey(intent);

        if (handled) {
            Address addressToRouteTo = getAddress(actionHandler.getActivity(), intent);
            // Avoidances are requested only for home and work; the last destination is routed
            // without them.
            boolean useAvoidances = isHomeIntent(intent) || isWorkIntent(intent);
            actionHandler.routeFromCurrentLocation(addressToRouteTo, false, useAvoidances);
            EventPublicationService.publish(
                    DeepLinkTrackingHelper.buildDeepLinkHandledEvent(intent, AceEventData.DeepLinkType.SAVED));
        }

        return handled;
    }
}
