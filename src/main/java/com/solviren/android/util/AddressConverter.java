/*
 * Converts a platform geocoder address into the app's Address model, copying its place fields,
 * adding a GeoPoint when coordinates exist, and then letting the model set its geocode quality.
 */
package com.solviren.android.util;

import com.solviren.android.common.util.GeoUtil;

import com.solviren.android.maps.GeoPoint;
import com.solviren.android.model.Address;

public class AddressConverter {

    public static Address convert(android.location.Address adr) {
        Address mqAddress = new Address();
        mqAddress.country = adr.getCountryName();
        mqAddress.region = adr.getAdminArea();
        mqAddress.locality = adr.getLocality();
        mqAddress.street = adr.getFeatureName() + " " + adr.getThoroughfare();
        mqAddress.postalCode = adr.getPostalCode();
        mqAddress.county = adr.getSubAdminArea();

        // The GeoPoint is built only when both coordinates are present; otherwise geoPoint keeps
        // whatever value the new Address started with.
        if (adr.hasLatitude() && adr.hasLongitude()) {
            mqAddress.geoPoint = new GeoPoint(GeoUtil.to1E6(adr.getLatitude()), GeoUtil.to1E6(adr.getLongitude()));
        }
        // Called last, after geoPoint and every address field have been assigned.
        mqAddress.setGeoQuality();
        return mqAddress;
    }
}
