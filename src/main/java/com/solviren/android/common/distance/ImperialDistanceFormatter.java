/*
 * Formats distances in miles and switches to feet below 0.1 mile, which is 528 feet. Display text
 * rounds miles to a tenth and feet to tens or fifties. Spoken text spells out halves and tenths of
 * a mile, and any distance under 50 feet becomes "a short distance".
 */
package com.solviren.android.common.distance;

public class ImperialDistanceFormatter extends DistanceFormatter {

    protected ImperialDistanceFormatter() {
        mMajorUnitSingular = "mile";
        mMajorUnitPlural = "miles";
        mMajorUnitAbbreviated = "mi";
        mMinorUnitPlural = "feet";
        mMinorUnitAbbreviated = "ft";
        mMinorCutoff = 0.1;
        mMinorToMajorRatio = 5280;
    }

    @Override
    public double getMetersPerMajorUnit() {
        return 1609.344f;
    }

    @Override
    protected DistanceData getDistanceDisplayDataForMajor(double rawDistance) {
        return new DistanceData(String.valueOf(roundToNearestTenth(rawDistance)), mMajorUnitAbbreviated);
    }

    @Override
    protected DistanceData getDistanceDisplayDataForMinor(double rawDistance) {
        int distance;

        // At 100 feet and above the step is 50, and below 100 it is 10. For example, 237 becomes
        // 250 and 73 becomes 70.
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
        // Examples: 2.5 passes the half check and reads "2 and one half miles", 3.0 reads "3
        // miles", and 2.3 fails the check and reads "2.3 miles".
        if (roundedDistance > 1) {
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
        } else if (roundedDistance == 1) {
            builder.append((int) roundedDistance);
            builder.append(" ");
        } else if (roundedDistance == 0.5) {
            // This branch is reached only when the distance is exactly 0.5 after rounding, and it
            // reads "a half mile".
            builder.append("a half ");
        } else if (roundedDistance == 0.1) {
            // 0.1 reads "1 tenth of a mile", using the singular "tenth".
            builder.append((int) (roundedDistance * 10));
            builder.append(" tenth of a ");
        } else {  // distance is some other number of tenths below one, so we say "tenths"
            // Example: 0.3 times 10 is cast to 3, giving "3 tenths of a mile".
            builder.append((int) (roundedDistance * 10));
            builder.append(" tenths of a ");
        }
        // The singular is used at 1 and below, as in "1 mile" or "tenths of a mile". The plural is
        // used only above 1.
        builder.append(roundedDistance > 1 ? mMajorUnitPlural : mMajorUnitSingular);

        return builder.toString();
    }

    @Override
    protected String getDistanceTtsStringForMinor(double rawDistance) {
        StringBuilder builder = new StringBuilder();
        // Exactly 100 feet takes the tens branch here but the fifties branch in the display path;
        // both give 100.
        if (rawDistance > 100) {
            builder.append(roundToNearestFifties(rawDistance));
            builder.append(" ");
            builder.append(mMinorUnitPlural);
        } else if (rawDistance >= 50) {
            builder.append(roundToNearestTens(rawDistance));
            builder.append(" ");
            builder.append(mMinorUnitPlural);
        } else {  // distance under 50ft, call it a short distance
            // Below 50 feet no number is spoken.
            builder.append("a short distance");  // TODO localize
        }

        return builder.toString();
    }
}
