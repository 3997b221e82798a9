/*
 * Holds a formatted distance number and its unit label as two strings fixed at construction, so
 * display code can style the number and the unit separately.
 */
package com.solviren.android.common.distance;

public class DistanceData {

    private final String mDistanceString;
    private final String mUnitString;

    public DistanceData(String distanceString, String unitString) {
        mDistanceString = distanceString;
        mUnitString = unitString;
    }

    public String getDistanceString() {
        return mDistanceString;
    }

    public String getUnitString() {
        return mUnitString;
    }
}
