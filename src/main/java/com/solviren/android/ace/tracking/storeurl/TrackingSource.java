/*
 * Maps each source constant to its own path segment, used to build store tracking URIs. For the
 * Google store, trackingUri appends the source's segment, the fixed "g" segment and the referred
 * parameter to a fixed base URI. Any other store yields null, so callers must handle a missing
 * URI.
 */
package com.solviren.android.ace.tracking.storeurl;

import android.net.Uri;

import com.solviren.android.common.store.Store;
import com.solviren.android.common.store.StoreTrackingSource;

/**
 * Enum of different sources, which are used to generate different tracking URLs.
 */
public enum TrackingSource implements StoreTrackingSource {
    MAIN_MENU("36rdspul"),
    INTERSTITIAL("v9l8xr7v");

    private static final String OMNITURE_TRACKING_URL_ADDITIONAL_PATH = "g";
    private static final Uri OMNITURE_TRACKING_BASE_URI = Uri.parse("http://c00.adobe.com/APP_ID_PLACEHOLDER");

    private String mCustomPathSegment;

    TrackingSource(String customPathSegment) {
        mCustomPathSegment = customPathSegment;
    }

    /**
     * For MAIN_MENU and referredParam r, the result is the base URI followed by /36rdspul/g/r;
     * appendPath encodes r, so a slash in it does not add a segment.
     */
    @Override
    public Uri trackingUri(Store store, String referredParam) {
        switch (store) {
            case GOOGLE:
                return OMNITURE_TRACKING_BASE_URI.buildUpon()
                        .appendPath(mCustomPathSegment)
                        .appendPath(OMNITURE_TRACKING_URL_ADDITIONAL_PATH)
                        .appendPath(referredParam)
                        .build();
            default:
                return null;
        }
    }

}
