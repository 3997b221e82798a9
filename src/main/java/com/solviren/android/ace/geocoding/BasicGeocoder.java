/*
 * Forwards each reverse-geocode request straight to a GeocodePerformer with no caching, cancelling
 * any request still in flight first.
 */
package com.solviren.android.ace.geocoding;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * The most simple kind of Geocoder, just wraps a GeocodePerformer.
 */
public class BasicGeocoder implements Geocoder {

    private final GeocodePerformer mGeocodePerformer;

    /**
     * The performer must be non-null.
     */
    public BasicGeocoder(GeocodePerformer performer) {
        ParamUtil.validateParamNotNull(performer);
        mGeocodePerformer = performer;
    }

    @Override
    public void reverseGeocode(LatLng latLng, GeocodePerformer.GeocodeCallbacks callback) {
        // Cancelling first means only the newest request's callback should answer.
        mGeocodePerformer.cancelGeocodeRequest();
        mGeocodePerformer.makeGeocodeRequest(latLng, callback);
    }
}
