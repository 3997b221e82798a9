/*
 * Chooses where in an ordered list of stops a new Address should be inserted so that the summed
 * leg distance, as GeoUtil.distanceTo measures it, grows the least.
 */
package com.solviren.android.util;

import com.solviren.android.common.util.GeoUtil;

import android.util.Log;

import com.solviren.android.model.Address;

import java.util.List;

public class DistanceUtil {

    private static final String LOG_TAG = "mq.distanceutil";

    /**
     * Finds the position in the route at which inserting the given location adds the least total distance
     */
    public static int calculateRouteIndex(Address inputLocation, List<Address> result) {

        int calculatedRouteIndex = 0;

        // A null input or an empty route yields index 0.
        if (inputLocation == null || result == null || result.size() == 0) {
            return calculatedRouteIndex;
        }

        try {
            double totalDistance = 0;

            for (int i = 0; i < result.size() - 1; i++) {
                totalDistance += GeoUtil.distanceTo(result.get(i).geoPoint, result.get(i + 1).geoPoint);
            }

            // The starting candidate is insertion at the front, index 0: the current route plus
            // one leg from the new point to the first stop.
            double minDistance = totalDistance + GeoUtil.distanceTo(inputLocation.geoPoint, result.get(0).geoPoint);

            for (int j = 0; j < result.size() - 1; j++) {
                double tmpDistance = totalDistance;

                // Inserting between j and j+1 removes that leg and adds the legs j→new and
                // new→j+1. For route A,B,C with the new point on segment AB, the total stays the
                // same, so the method returns 1.
                tmpDistance -= GeoUtil.distanceTo(result.get(j).geoPoint, result.get(j + 1).geoPoint);
                tmpDistance += GeoUtil.distanceTo(result.get(j).geoPoint, inputLocation.geoPoint);
                tmpDistance += GeoUtil.distanceTo(inputLocation.geoPoint, result.get(j + 1).geoPoint);

                if (tmpDistance < minDistance) {
                    minDistance = tmpDistance;
                    calculatedRouteIndex = j + 1;
                }
            }

            // Appending after the last stop adds one leg. It wins only when strictly shorter, and
            // ties keep the earlier index; a one-stop route therefore returns 0.
            double tmpDistance = totalDistance;
            tmpDistance += GeoUtil.distanceTo(inputLocation.geoPoint, result.get(result.size() - 1).geoPoint);
            if (tmpDistance < minDistance) {
              calculatedRouteIndex = result.size();
            }
        } catch (Exception e) {
            // On any exception, the method returns the best index found so far.
            Log.e(LOG_TAG, "Error computing route index: " + e.getMessage());
        }

        return calculatedRouteIndex;
    }
}
