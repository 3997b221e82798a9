package com.solviren.android.common.model.tinyurl;

import com.solviren.android.commoncore.model.LatLng;

/**
 * Read-only view of an address as used for tiny URLs; every getter except those in Data may return
 * null.
 */
public interface TinyUrlAddressInfo {

    /**
     * Returns the country two letter code.  This may be {@code null}.
     *
     * @return the country code
     */
    String getCountry();

    /**
     * Returns the data node of the address.  This may be {@code null}.
     *
     * @return the data node
     */
    Data getData();

    /**
     * Returns the geopoint of the address.  This may be {@code null}.
     *
     * @return the geopoint of the address
     */
    LatLng getGeoPoint();

    /**
     * Returns the locality (city) the address is in.  This may be {@code null}.
     *
     * @return the locality (city) the address is in
     */
    String getLocality();

    /**
     * Returns the postal code of the address.  This may be {@code null}.
     *
     * @return the postal code of the address
     */
    String getPostalCode();

    /**
     * Returns the region code (two letter) of address.  This may be {@code null}.
     *
     * @return the region code (two letter) of address
     */
    String getRegion();

    /**
     * Returns the street address (i.e. {@code 100 Main St}).  This may be {@code null}.
     *
     * @return the street address
     */
    String getStreet();

    /**
     * Simple data node for {@link TinyUrlAddressInfo}.
     */
    interface Data {

        /**
         * Returns the identifier ({@code poi_id}).
         *
         * @return the identifier
         */
        String getId();

        /**
         * Returns the name.
         *
         * @return the name
         */
        String getName();

        /**
         * Returns the raw phone number.  This may be {@code null}.
         *
         * @return the raw phone number
         */
        String getPhone();
    }
}
