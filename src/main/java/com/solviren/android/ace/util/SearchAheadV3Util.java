package com.solviren.android.ace.util;

import com.solviren.android.common.util.ExtendedStringUtils;

/**
 * A collection of utility methods and constants specifically designed to provide data (constants) or operations that can be used
 * on data returned from the SearchAhead API version 3.
 */
public class SearchAheadV3Util {

    /**
     * Identifies an "Address" place/POI in v3 SearchAhead.
     */
    public static final String      ADDRESS_RECORD_TYPE_STRING = "Address";

    /**
     * Zoom level for addresses.
     */
    public static final int      ADDRESS_ZOOM_LEVEL = 16;

    /**
     * Identifies an "Airport" place/POI in v3 SearchAhead.
     */
    public static final String      AIRPORT_RECORD_TYPE_STRING = "Airport";

    /**
     * Zoom level for airports.
     */
    public static final int         AIRPORT_ZOOM_LEVEL = 11;

    /**
     * Identifies a "Category" place/POI in v3 SearchAhead.
     */
    public static final String      CATEGORY_RECORD_TYPE_STRING = "Category";

    /**
     * Zoom level for "Category" POIs.
     */
    public static final int         CATEGORY_ZOOM_LEVEL = 13;

    /**
     * Identifies a "City" place/POI in v3 SearchAhead.
     */
    public static final String      CITY_RECORD_TYPE_STRING = "City";

    /**
     * Zoom level for city places/POIs.
     */
    public static final int         CITY_ZOOM_LEVEL = 12;

    /**
     * Identifies the "Country" place/POI in v3 SearchAhead.
     */
    public static final String      COUNTRY_RECORD_TYPE_STRING = "Country";

    /**
     * Zoom level for country places/POIs.
     */
    public static final int         COUNTRY_ZOOM_LEVEL = 5;

    /**
     * Identifies a "County" place/POI in v3 SearchAhead.
     */
    public static final String      COUNTY_RECORD_TYPE_STRING = "County";

    /**
     * Zoom level for county places/POIs.
     */
    public static final int         COUNTY_ZOOM_LEVEL = 9;

    /**
     * Identifies a "Franchise" place/POI in v3 SearchAhead.
     */
    public static final String      FRANCHISE_RECORD_TYPE_STRING = "Franchise";

    /**
     * Zoom level for franchise places/POIs.
     */
    public static final int         FRANCHISE_ZOOM_LEVEL = 13;

    /**
     * Identifies a "Landmark" place/POI in v3 SearchAhead.
     */
    public static final String      LANDMARK_RECORD_TYPE_STRING = "Landmark";

    /**
     * Zoom level for landmark places/POIs.
     */
    public static final int         LANDMARK_ZOOM_LEVEL = 16;

    /**
     * Identifies a "Neighborhood" place/POI in v3 SearchAhead.
     */
    public static final String      NEIGHBORHOOD_RECORD_TYPE_STRING = "Neighborhood";

    /**
     * Zoom level for neighborhood places/POIs.
     */
    public static final int         NEIGHBORHOOD_ZOOM_LEVEL = 15;

    /**
     * Identifies a "Place" place/POI in v3 SearchAhead.
     */
    public static final String      PLACE_RECORD_TYPE_STRING = "Place";

    /**
     * Zoom level for place/POI.
     */
    public static final int         PLACE_ZOOM_LEVEL = 15;

    /**
     * Identifies a "POI" place/POI in v3 SearchAhead.
     */
    public static final String      POI_RECORD_TYPE_STRING = "POI";

    /**
     * Zoom level for POIs.
     */
    public static final int         POI_ZOOM_LEVEL = 16;

    /**
     * Identifies a "Postal Code" place/POI in v3 SearchAhead.
     */
    public static final String      POSTAL_CODE_RECORD_TYPE_STRING = "PostalCode";

    /**
     * Zoom level for postal code places/POIs.
     */
    public static final int         POSTAL_CODE_ZOOM_LEVEL = 13;

    /**
     * Identifies a "State" place/POI in v3 SearchAhead.
     */
    public static final String      STATE_RECORD_TYPE_STRING = "State";

    /**
     * Zoom level for state places/POIs.
     */
    public static final int         STATE_ZOOM_LEVEL = 7;

    /**
     * Given a v3 SearchAhead <code>recordType</code>, determines the appropriate zoom level.
     * @param recordType    A v3 SearchAhead record type value.
     * @return              An int representation of a zoom level appropriate for the given record type. If the given
     *                      record type is empty or doesn't match one of the known record type
     *                      values from v3 SearchAhead, then the zoom level for a general place is returned.
     */
    public static int   getZoomLevelForRecordType(String    recordType) {

        // Default for null, empty or unknown types. It is also the value for "Place", so that
        // branch changes nothing.
        int         zoomLevel = PLACE_ZOOM_LEVEL;

        // Comparison ignores case, so "airport" and "AIRPORT" both match. Lower numbers mean wider
        // zoom: 5 for a country up to 16 for an address.
        if (ExtendedStringUtils.equalsIgnoreCase(recordType, AIRPORT_RECORD_TYPE_STRING)) {
            zoomLevel = AIRPORT_ZOOM_LEVEL;
        } else if (ExtendedStringUtils.equalsIgnoreCase(recordType, ADDRESS_RECORD_TYPE_STRING)) {
            zoomLevel = ADDRESS_ZOOM_LEVEL;
        } else if (ExtendedStringUtils.equalsIgnoreCase(recordType, CATEGORY_RECORD_TYPE_STRING)) {
            zoomLevel = CATEGORY_ZOOM_LEVEL;
        } else if (ExtendedStringUtils.equalsIgnoreCase(recordType, LANDMARK_RECORD_TYPE_STRING)) {
            zoomLevel = LANDMARK_ZOOM_LEVEL;
        } else if (ExtendedStringUtils.equalsIgnoreCase(recordType, FRANCHISE_RECORD_TYPE_STRING)) {
            zoomLevel = FRANCHISE_ZOOM_LEVEL;
        } else if (ExtendedStringUtils.equalsIgnoreCase(recordType, PLACE_RECORD_TYPE_STRING)) {
            zoomLevel = PLACE_ZOOM_LEVEL;
        } else if (ExtendedStringUtils.equalsIgnoreCase(recordType, POI_RECORD_TYPE_STRING)) {
            zoomLevel = POI_ZOOM_LEVEL;
        } else if (ExtendedStringUtils.equalsIgnoreCase(recordType, NEIGHBORHOOD_RECORD_TYPE_STRING)) {
            zoomLevel = NEIGHBORHOOD_ZOOM_LEVEL;
        } else if (ExtendedStringUtils.equalsIgnoreCase(recordType, CITY_RECORD_TYPE_STRING)) {
            zoomLevel = CITY_ZOOM_LEVEL;
        } else if (ExtendedStringUtils.equalsIgnoreCase(recordType, COUNTY_RECORD_TYPE_STRING)) {
            zoomLevel = COUNTY_ZOOM_LEVEL;
        } else if (ExtendedStringUtils.equalsIgnoreCase(recordType, STATE_RECORD_TYPE_STRING)) {
            zoomLevel = STATE_ZOOM_LEVEL;
        } else if (ExtendedStringUtils.equalsIgnoreCase(recordType, COUNTRY_RECORD_TYPE_STRING)) {
            zoomLevel = COUNTRY_ZOOM_LEVEL;
        } else if (ExtendedStringUtils.equalsIgnoreCase(recordType, POSTAL_CODE_RECORD_TYPE_STRING)) {
            zoomLevel = POSTAL_CODE_ZOOM_LEVEL;
        }

        return zoomLevel;
    }
}
