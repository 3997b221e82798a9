/*
 * Looks up an address from the intent's contact data and, if one is found, starts a map search for
 * it; returns whether a search began.
 */
package com.solviren.android.ace.intent;

import android.app.Activity;
import android.content.Intent;

import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.util.ContactsUtilFactory;

public class ContactIntentHandler implements IntentHandler {
    public boolean handleIntent(IMapView activity, Intent intent) {
        // The cast means the IMapView passed in must also be an Activity.
        String address = ContactsUtilFactory.getUtil().getAddressByData((Activity) activity, intent);
        boolean success = false;

        if (address != null) {
            activity.search(address);
            success = true;
        }

        return success;
    }

}
