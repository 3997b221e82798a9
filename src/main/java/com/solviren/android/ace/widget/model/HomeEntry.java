/*
 * Builds the home saved entry with the HOME type, an icon URI read from the endpoint provider and
 * a title from a string resource.
 */
package com.solviren.android.ace.widget.model;

import android.content.Context;
import android.net.Uri;

import com.solviren.android.ace.R;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;

public class HomeEntry extends SavedEntry {

    /**
     * Starts with "saved_", so SavedEntry.isSavedEntryIntent accepts it.
     */
    public static final String INTENT_DATA = "saved_home";


    public HomeEntry(Context context) {
        super(Type.HOME,
              Uri.parse(EndpointProvider.getInstance(context)
                                        .get(ServiceUris.Property.WIDGET_SAVED_HOME_ICON)),
              context.getString(R.string.widget_saved_home_title),
              INTENT_DATA);
    }
}
