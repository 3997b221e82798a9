package com.solviren.android.util;

import com.solviren.android.maps.BoundingBox;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.model.Address;

import java.util.List;

public class AddressUtils {


    public static float getStarRating(double inputRating) {
        // The +0.1 nudges values just below an integer up before flooring, then halving maps to
        // half stars. For example, 7.95 becomes 8.05, floor gives 8, and the result is 4.0. 7.8
        // becomes 7.9, floor gives 7, and the result is 3.5.
        double rating = inputRating + .1;
        float roundedRating;
        double roundedRatingDouble = 0;

        roundedRatingDouble = Math.floor(rating);
        roundedRatingDouble = roundedRatingDouble / 2.0;
        roundedRating = (float) roundedRatingDouble;

        return roundedRating;
    }

    /**
     * Walks through the list of locations for multiple places and if any state or
     * province is the same it will return true
     *
     * @param locations A list of {@link Address} items that has potential multiple
     *                  places in the same state or province.
     * @return boolean. True if the locations appear to be in the same province/state
     */
    public static boolean searchForDuplicateRegion(List<Address> locations) {
        boolean hasSameState = false;
        if (locations == null) {
            return hasSameState;
        }
        int listLen = locations.size();
        // All pairs are compared. The outer loop stops once a match is found, and lists of size 0
        // or 1 return false.
        for (int i = 0; i < (listLen - 1) && !hasSameState; i++) {
            Address mqLoc = locations.get(i);
            for (int j = (i + 1); j < listLen; j++) {
                // Null regions never match each other.
                if (mqLoc.region != null && mqLoc.region.equals(locations.get(j).region)) {
                    hasSameState = true;
                }
            }
        }
        return hasSameState;
    }

    public static boolean isInternational(List<Address> locations) {
        if (locations == null) {
            return false;
        }
        boolean isInternational = false;
        // This is true as soon as any single address reports itself as international.
        for (Address mqLoc : locations) {
            if (mqLoc.isInternational()) {
                isInternational = true;
                break;
            }
        }
        return isInternational;
    }

    /**
     * Method to calculate the bounding box for a list of {@link Address} items based on geocodes
     *
     * @param addresses a list of {@link Address} items
     * @return a BoundingBox of the {@link Address} items
     */
    public static BoundingBox calculateBoundingBox(List<Address> addresses) {

        // An empty or null list yields a degenerate box at 0,0.
        int minLat = 0;
        int maxLat = 0;
        int minLong = 0;
        int maxLong = 0;

        if (addresses != null && addresses.size() > 0) {

            // Starting from the first point rather than from 0 keeps 0,0 from being pulled into
            // the box. Every address must have a non-null geoPoint.
            Address firstMqLoc = addresses.get(0);
            maxLat = firstMqLoc.geoPoint.getLatitudeE6();
            minLat = maxLat;
            maxLong = firstMqLoc.geoPoint.getLongitudeE6();
            minLong = maxLong;

            for (Address mqLoc : addresses) {
                GeoPoint geoPoint = mqLoc.geoPoint;
                // The else-if is sufficient because the min and max start equal, so one value
                // cannot be both the new max and the new min.
                if (geoPoint.getLatitudeE6() > maxLat) {
                    maxLat = geoPoint.getLatitudeE6();
                } else if (geoPoint.getLatitudeE6() < minLat) {
                    minLat = geoPoint.getLatitudeE6();
                }
                if (geoPoint.getLongitudeE6() < minLong) {
                    minLong = geoPoint.getLongitudeE6();
                } else if (geoPoint.getLongitudeE6() > maxLong) {
                    maxLong = geoPoint.getLongitudeE6();
                }
            }
        }

        // The corners are given as top-left (maxLat, minLong) and bottom-right (minLat, maxLong).
        BoundingBox boundingBox = new BoundingBox(new GeoPoint(maxLat, minLong), new GeoPoint(minLat, maxLong));

        return boundingBox;
    }

}
