/*
 * A read-only view of a location for building a short link: address parts, an optional Data record
 * with id, name and phone, and a geopoint.
 */
package com.solviren.android.ace.share;

import com.solviren.android.commoncore.model.LatLng;

public interface TinyUrlAddressInfo {

    String getCountry();

    Data getData();

    LatLng getGeoPoint();

    String getLocality();

    String getPostalCode();

    String getRegion();

    String getStreet();

    public interface Data {

        String getId();

        String getName();

        String getPhone();
    }


}
