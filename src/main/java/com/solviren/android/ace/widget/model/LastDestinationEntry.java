/*
 * Builds the last-destination saved entry with the LAST_DESTINATION type, an icon URI from the
 * endpoint provider and a title from a string resource; among saved entries it sorts after HOME
 * and WORK.
 */
package com.solviren.android.ace.widget.model;

import android.content.Context;
import android.net.Uri;

import com.solviren.android.ace.R;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;

public class LastDestinationEntry extends SavedEntry {

    /**
     * Carries the "saved_" prefix that isSavedEntryIntent checks.
     */
    public static final String INTENT_DATA = "saved_last_destination";


    public LastDestinationEntry(Context context) {
        super(Type.LAST_DESTINATION,
              Uri.parse(EndpointProvider.getInstance(context)
                                        .get(ServiceUris.Property.WIDGET_SAVED_LAST_DESTINATION_ICON)),
              context.getString(R.string.widget_saved_last_destination_title),
              INTENT_DATA);
    }
}
