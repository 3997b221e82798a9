/*
 * Builds the work saved entry with the WORK type, an icon URI from the endpoint provider's
 * WIDGET_SAVED_WORK_ICON property and a title from a string resource.
 */
package com.solviren.android.ace.widget.model;

import android.content.Context;
import android.net.Uri;

import com.solviren.android.ace.R;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;

public class WorkEntry extends SavedEntry {

    /**
     * Starts with "saved_", so isSavedEntryIntent accepts it.
     */
    public static final String INTENT_DATA = "saved_work";


    public WorkEntry(Context context) {
        super(Type.WORK,
              Uri.parse(EndpointProvider.getInstance(context)
                                        .get(ServiceUris.Property.WIDGET_SAVED_WORK_ICON)),
              context.getString(R.string.widget_saved_work_title),
              INTENT_DATA);
    }
}
