package com.solviren.android.ace.util;

import android.content.res.Resources;

import com.solviren.android.ace.R;
import com.solviren.android.ace.localstorage.SearchDbModel;

/**
 * Concrete implementation of {@link CurrentLocationHelper} that uses localized resource strings.
 */
public class ResourcesBasedCurrentLocationHelper extends CurrentLocationHelper {

    public ResourcesBasedCurrentLocationHelper(String mCurrentLocationName) {
        super(mCurrentLocationName);
    }

    /**
     * Factory to create an instance configured from the given resources.
     */
    public static ResourcesBasedCurrentLocationHelper forResources(Resources resources) {

        // The placeholder text is localized, so matching depends on the device locale.
        return new ResourcesBasedCurrentLocationHelper(resources.getString(R.string.current_location));
    }

    /**
     * Determines if the given search attempt has as its address a "Current Location" placeholder.
     *
     * @return  true if we have a search attempt for "Current Location".
     */
    public boolean isCurrentLocationPlaceholder(SearchDbModel searchAttempt) {

        // Matching happens only on the stored address string.
        return isCurrentLocationPlaceholder(searchAttempt.getAddress());
    }
}
