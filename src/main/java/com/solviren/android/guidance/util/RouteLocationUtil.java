/*
 * Builds an Address from a route location, copying the display point plus street, postal code,
 * country, state, county, city and geocode quality into the matching address fields.
 */
package com.solviren.android.guidance.util;

import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.guidance.model.Routelocation;

public class RouteLocationUtil {

    public static Address toAddress(Routelocation.RouteLocation routeLocation) {
        Address address = new Address();
        // The clamped point is the fallback that stays when either display coordinate is missing,
        // and it is built from whatever the getters return.
        LatLng latLng = LatLng.toValidClamp(routeLocation.getDisplayLat(), routeLocation
                .getDisplayLng());
        address.setDisplayGeoPoint(latLng);
        // When both coordinates are present, the clamped point is replaced by an unclamped LatLng
        // of the same values.
        if (routeLocation.hasDisplayLat() && routeLocation.hasDisplayLng()) {
            address.setDisplayGeoPoint(new LatLng(routeLocation.getDisplayLat(), routeLocation
                    .getDisplayLng()));
        }
        address.setStreet(routeLocation.getStreet());
        address.setPostalCode(routeLocation.getPostalCode());
        address.setCountryCode(routeLocation.getCountry());
        address.setRegionCode(routeLocation.getState());
        address.setCounty(routeLocation.getCounty());
        address.setLocality(routeLocation.getCity());
        address.setGeoQuality(routeLocation.getGeocodeQualityCode());
        return address;
    }
}
