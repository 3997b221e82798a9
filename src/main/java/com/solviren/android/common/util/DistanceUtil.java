package com.solviren.android.common.util;

import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.model.LatLng;

import java.util.List;

public class DistanceUtil {

    /**
     * Computes the distance in miles between all of the points in Address list. Takes the form of crow
     * flies distance so it will be the approximate distance as the crow flies, and will usually be much
     * LESS than the actual driving distance.
     *
     * @param addresses
     * @return distance in miles, or -1 if any address has no display point
     */
    public static double getApproximateCrowFliesDistance(List<Address> addresses) {

        double distance = 0d;

        // Sums the legs between consecutive addresses, so lists of 0 or 1 addresses give 0.
        for (int i = 0, size = addresses.size() - 1; i < size; i++) {
            LatLng firstLatLng = addresses.get(i).getDisplayGeoPoint();
            LatLng secondLatLng = addresses.get(i + 1).getDisplayGeoPoint();

            if (firstLatLng != null && secondLatLng != null) {
                distance += firstLatLng.arcDistanceMiles(secondLatLng);
            } else {
                // A single missing point makes the whole result -1 rather than a partial sum.
                distance = -1;
                break;
            }
        }
        return distance;
    }
}
