/*
 * Callback that gives a tracked listing URI for a store and app token, or null to use the plain
 * URI.
 */
package com.solviren.android.common.store;

import android.net.Uri;

public interface StoreTrackingSource {

    public Uri trackingUri(Store store, String appToken);
}
