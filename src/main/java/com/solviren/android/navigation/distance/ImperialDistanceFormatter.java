/*
 * Formats mile distances for the screen and for speech, filling in the labels and thresholds that
 * DistanceFormatter reads. The base class sends any value under 0.1 mile here multiplied by 5280,
 * so the minor methods get feet and the major methods get miles.
 */
package com.solviren.android.navigation.distance;

import com.solviren.android.commoncore.util.GeoUtil;

public class ImperialDistanceFormatter extends DistanceFormatter {

    protected ImperialDistanceFormatter() {
        mMajorUnitSingular = "mile";
        mMajorUnitPlural = "miles";
        mMajorUnitAbbreviated = "mi";

        mMinorUnitPlural = "feet";
        mMinorUnitAbbreviated = "ft";

        mMinorCutoff = .1; // .1 mi = ~500 ft
        mMinorToMajorRatio = 5280;

    }

    @Override
    protected DistanceData getDistanceDisplayDataForMajor(double majorUnits) {
        return new DistanceData(String.valueOf(roundToNearestTenth(majorUnits)),
                mMajorUnitAbbreviated);
    }

    @Override
    protected DistanceData getDistanceDisplayDataForMinor(double minorUnits) {
        int displayDistance;
        // Feet at or above 100 snap to multiples of 50 and smaller values to multiples of 10, so
        // 237 ft shows "250" and 73 ft shows "70".
        if (minorUnits >= 100.0) {
            displayDistance = roundToNearestFifties(minorUnits);
        } else {
            displayDistance = roundToNearestTens(minorUnits);
        }
        return new DistanceData(String.valueOf(displayDistance), mMinorUnitAbbreviated);
    }

    @Override
    protected String getDistanceTtsStringForMajor(double majorUnits) {
        StringBuilder ttsStringBuilder = new StringBuilder();
        double roundedTenth = roundToNearestTenth(majorUnits);
        // Traced from the rounded tenth: 2.5 gives "2 and one half miles", 2.3 gives "2.3 miles",
        // 1.0 gives "1 mile", 0.5 gives "a half mile", 0.1 gives "1 tenth of a mile" and 0.4 gives
        // "4 tenths of a mile".
        if (roundedTenth > 1.0) {
            if (roundedTenth % 0.5 == 0) {
                ttsStringBuilder.append((int) roundedTenth).append(" ");
                if (roundedTenth % 1 != 0) {
                    ttsStringBuilder.append("and one half ");
                }
            } else {
                ttsStringBuilder.append(roundedTenth).append(" ");
            }
        } else {
            if (roundedTenth == 1.0) {
                ttsStringBuilder.append((int) roundedTenth).append(" ");
            } else if (roundedTenth == 0.5) {
                ttsStringBuilder.append("a half ");
            } else if (roundedTenth == 0.1) {
                ttsStringBuilder.append((int) (roundedTenth * 10)).append(" tenth of a ");
            } else {
                ttsStringBuilder.append((int) (roundedTenth * 10)).append(" tenths of a ");
            }
        }

        // The plural follows the rounded value, so 1.04 miles, which rounds to 1.0, is still
        // spoken in the singular.
        ttsStringBuilder.append(roundedTenth > 1.0 ? mMajorUnitPlural : mMajorUnitSingular);

        return ttsStringBuilder.toString();
    }

    @Override
    protected String getDistanceTtsStringForMinor(double minorUnits) {
        StringBuilder ttsStringBuilder = new StringBuilder();
        // Spoken feet above 100 snap to 50s and values from 50 to 100 snap to 10s. Anything under
        // 50 becomes "a short distance" with no number.
        if (minorUnits > 100) {
            ttsStringBuilder.append(roundToNearestFifties(minorUnits)).append(" ")
                    .append(mMinorUnitPlural);
        } else if (minorUnits >= 50) {
            ttsStringBuilder.append(roundToNearestTens(minorUnits)).append(" ")
                    .append(mMinorUnitPlural);
        } else {
            ttsStringBuilder.append("a short distance");
        }

        return ttsStringBuilder.toString();
    }

    @Override
    public double toMajorUnits(double meters) {
        return GeoUtil.metersToMiles(meters);
    }

    @Override
    public double getMetersPerMajorUnit() {
        return GeoUtil.METERS_PER_MILE;
    }
}
