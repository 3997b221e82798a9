/*
 * Formats distances in kilometers and switches to meters below 1 km. Display text rounds
 * kilometers to a tenth and meters to tens or fifties. Spoken kilometers spell out halves, and any
 * distance under 50 meters becomes "a short distance".
 */
package com.solviren.android.common.distance;

public class MetricDistanceFormatter extends DistanceFormatter {

    protected MetricDistanceFormatter() {
        mMajorUnitSingular = "kilometer";
        mMajorUnitPlural = "kilometers";
        mMajorUnitAbbreviated = "km";
        mMinorUnitPlural = "meters";
        mMinorUnitAbbreviated = "m";
        mMinorCutoff = 1;
        mMinorToMajorRatio = 1000;
    }

    @Override
    public double getMetersPerMajorUnit() {
        return 1000;
    }

    @Override
    protected DistanceData getDistanceDisplayDataForMajor(double rawDistance) {
        return new DistanceData(String.valueOf(roundToNearestTenth(rawDistance)), mMajorUnitAbbreviated);
    }

    @Override
    protected DistanceData getDistanceDisplayDataForMinor(double rawDistance) {
        int distance;

        // Example: 640 m becomes 650 in steps of 50, and 47 m becomes 50 in steps of 10.
        if (rawDistance >= 100) {
            distance = roundToNearestFifties(rawDistance);
        } else {
            distance = roundToNearestTens(rawDistance);
        }
        return new DistanceData(String.valueOf(distance), mMinorUnitAbbreviated);
    }

    @Override
    protected String getDistanceTtsStringForMajor(double rawDistance) {
        StringBuilder builder = new StringBuilder();
        double roundedDistance = roundToNearestTenth(rawDistance);
        if (roundedDistance > 1) {
            // Examples: 1.5 reads "1 and one half kilometers", 2.0 reads "2 kilometers", and 3.7
            // reads "3.7 kilometers".
            if (roundedDistance % 0.5 == 0) {
                // Fraction is either .0 or .5
                builder.append((int) roundedDistance);
                builder.append(" ");
                if (roundedDistance % 1 != 0) {
                    builder.append("and one half ");
                }
            } else {
                builder.append(roundedDistance);
                builder.append(" ");
            }
        } else {  // distance must be less or equal 1 (including rounded)
            // The major path runs only for 1 km or more, and rounding to a tenth cannot drop below
            // 1.0 there, so this branch only ever produces "1 kilometer".
            builder.append((int) roundedDistance);
            builder.append(" ");
        }
        builder.append(roundedDistance > 1 ? mMajorUnitPlural : mMajorUnitSingular);
        return builder.toString();
    }

    @Override
    protected String getDistanceTtsStringForMinor(double rawDistance) {
        StringBuilder builder = new StringBuilder();
        // Above 100 meters the step is 50, and from 50 to 100 meters it is 10. For example, 320
        // reads "300 meters" and 84 reads "80 meters".
        if (rawDistance > 100) {
            builder.append(roundToNearestFifties(rawDistance));
            builder.append(" ");
            builder.append(mMinorUnitPlural);
        } else if (rawDistance >= 50) {
            builder.append(roundToNearestTens(rawDistance));
            builder.append(" ");
            builder.append(mMinorUnitPlural);
        } else {  // distance under 50m, call it a short distance
            builder.append("a short distance");  // TODO localize
        }

        return builder.toString();
    }
}
