package com.solviren.android.navigation.distance;

/**
 * Immutable pair of display strings kept apart so a view can style the number and the unit label
 * separately.
 */
public class DistanceData {

    private final String mDistanceString;
    private final String mUnitString;

    public DistanceData(String distanceString, String unitString) {
        mDistanceString = distanceString;
        mUnitString = unitString;
    }

    /**
     * @return String for the amount of distance. Depending on DistanceFormatter implementation, this may be pre-rounded.
     * No unit labels are included.
     */
    public String getDistanceString() {
        return mDistanceString;
    }

    /**
     * @return the label corresponding to the amount of distance. Depending on DistanceFormatter implementation, this
     * may vary based on the size of the original distance value.
     */
    public String getUnitString() {
        return mUnitString;
    }
}
