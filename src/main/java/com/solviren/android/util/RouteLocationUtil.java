package com.solviren.android.util;

import com.solviren.Routelocation;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.LatLng;

/**
 * Utility class for basic transformations of {@link com.solviren.Routelocation.RouteLocation}.
 *
 */
public class RouteLocationUtil {

    /**
     * Transform a {@link com.solviren.Routelocation.RouteLocation} object to an {@link Address} object.
     * @param routeLocation that will be transform to an {@link Address}
     * @return transformed object of type {@link Address}
     */
    public static Address toAddress(Routelocation.RouteLocation routeLocation) {

        Address address = new Address();

        // The routing point always comes from lat/lng; the display point is only set when both
        // display coordinates are present.
        address.geoPoint = new LatLng(routeLocation.getLat(), routeLocation.getLng());

        if (routeLocation.hasDisplayLat() && routeLocation.hasDisplayLng()) {
            address.displayGeoPoint = new LatLng(routeLocation.getDisplayLat(), routeLocation.getDisplayLng());
        }

        address.street = routeLocation.getStreet();
        address.postalCode = routeLocation.getPostalCode();
        address.country = routeLocation.getCountry();
        // The source's state maps to region and city maps to locality.
        address.region = routeLocation.getState();
        address.county = routeLocation.getCounty();
        address.locality = routeLocation.getCity();
        address.setGeoQuality(routeLocation.getGeocodeQualityCode());

        return address;
    }
}
