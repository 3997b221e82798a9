/*
 * Formats kilometer distances for the screen and for speech, filling in the labels and thresholds
 * that DistanceFormatter reads. Values below 1 km reach the minor methods multiplied by 1000, as
 * meters, and all other values reach the major methods as kilometers.
 */
package com.solviren.android.navigation.distance;

import com.solviren.android.commoncore.util.GeoUtil;

public class MetricDistanceFormatter extends DistanceFormatter {

    protected MetricDistanceFormatter() {
        mMajorUnitSingular = "kilometer";
        mMajorUnitPlural = "kilometers";
        mMajorUnitAbbreviated = "km";

        mMinorUnitPlural = "meters";
        mMinorUnitAbbreviated = "m";

        mMinorCutoff = 1.0; // 1 km = 1000 m
        mMinorToMajorRatio = 1000;
    }

    @Override
    protected DistanceData getDistanceDisplayDataForMajor(double majorUnits) {
        return new DistanceData(String.valueOf(roundToNearestTenth(majorUnits)),
                mMajorUnitAbbreviated);
    }

    @Override
    protected DistanceData getDistanceDisplayDataForMinor(double minorUnits) {
        int displayDistance;
        // Meters at or above 100 snap to 50s and lower values to 10s, so 730 m shows "750 m" and
        // 42 m shows "40 m".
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
        // When reached through getDistanceTtsString, only values of at least 1 km arrive, so the
        // else branch handles a rounded 1.0, spoken as "1 kilometer". By the same trace, 3.5 gives
        // "3 and one half kilometers" and 2.7 gives "2.7 kilometers".
        if (roundedTenth > 1) {
            if (roundedTenth % 0.5 == 0) {
                ttsStringBuilder.append((int) roundedTenth).append(" ");
                if (roundedTenth % 1 != 0) {
                    ttsStringBuilder.append("and one half ");
                }
            } else {
                ttsStringBuilder.append(roundedTenth).append(" ");
            }
        } else {
            ttsStringBuilder.append((int) roundedTenth).append(" ");
        }

        ttsStringBuilder.append(roundedTenth > 1.0 ? mMajorUnitPlural : mMajorUnitSingular);

        return ttsStringBuilder.toString();
    }

    @Override
    protected String getDistanceTtsStringForMinor(double minorUnits) {
        StringBuilder ttsStringBuilder = new StringBuilder();
        // Above 100 m the count snaps to 50s and from 50 to 100 m it snaps to 10s. Below 50 m only
        // "a short distance" is spoken.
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
        return GeoUtil.metersToKilometers(meters);
    }

    @Override
    public double getMetersPerMajorUnit() {
        return GeoUtil.METERS_PER_KILOMETER;
    }
}
