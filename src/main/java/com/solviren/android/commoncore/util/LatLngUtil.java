package com.solviren.android.commoncore.util;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;

import com.solviren.android.common.util.MathUtil;

public class LatLngUtil {

    /**
     * Checks if two LatLng values can be considered the same by comparing the lat and lng values with
     * the ones passed in within the respective tolerances
     *
     * @param latLng1 First LatLng for comparison
     * @param latLng2 Second LatLng for comparison
     * @param latTolerance Delta for latitude values that can be withheld
     * @param lngTolerance Delta for longitude values that can be withheld
     * @return true if lat and lng comparisons of the two LatLng fall within the tolerances, false otherwise
     */
    public static boolean equalsWithTolerance(final LatLng latLng1,
                                              final LatLng latLng2,
                                              final float latTolerance,
                                              final float lngTolerance) {

        // A null on either side is never treated as a match, even when both are null.
        if (latLng1 == null || latLng2 == null) {
            return false;
        }

        // Both latitude and longitude must fall within their own tolerance; the longitude check is
        // skipped once latitude fails.
        return MathUtil.isWithinTolerance(latLng1.getLatitude(), latLng2.getLatitude(), latTolerance)
            && MathUtil.isWithinTolerance(latLng1.getLongitude(), latLng2.getLongitude(),
                                              lngTolerance);
    }

    /**
     * Checks if two Locations can be considered the same by comparing the lat, lng, and bearing
     * 
     * @param location1 First Location for comparison
     * @param location2 Second Location for comparison
     * @param latTolerance Delta for latitude values that can be withheld
     * @param lngTolerance Delta for longitude values that can be withheld
     * @param bearingTolerance Delta for bearing values that can be withheld
     * @return true if lat, lng, and bearing comparisons of the two Locations fall within the tolerances, false otherwise
     */
    public static boolean latLngBearingEqualsWithTolerance(final Location location1,
                                                           final Location location2,
                                                           final float latTolerance,
                                                           final float lngTolerance,
                                                           final float bearingTolerance) {

        // A Location is passed where a LatLng is expected, so the null guard above also protects
        // the bearing reads that follow.
        return equalsWithTolerance(location1, location2, latTolerance, lngTolerance)
            && MathUtil.isWithinTolerance(location1.getBearingDegrees(),
                // lat + long check will return false if either location is null
                location2.getBearingDegrees(), bearingTolerance);
    }
}
