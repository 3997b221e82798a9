/*
 * Turns a distance given in major units into display text or spoken text, and switches to minor
 * units below a cutoff. Subclasses set the protected unit fields in their constructors and
 * implement the four major/minor hooks. The base class picks the branch, converts to minor units
 * by multiplying by the ratio, and supplies the rounding helpers. Factory returns one shared
 * instance for each system: metric only for KILOMETERS, and imperial for any other value,
 * including null.
 */
package com.solviren.android.common.distance;

import com.solviren.android.common.config.DistanceUnits;

public abstract class DistanceFormatter {

    private static final MetricDistanceFormatter METRIC_FORMATTER = new MetricDistanceFormatter();
    private static final ImperialDistanceFormatter IMPERIAL_FORMATTER = new ImperialDistanceFormatter();

    protected String mMajorUnitSingular;
    protected String mMajorUnitPlural;
    protected String mMajorUnitAbbreviated;
    protected String mMinorUnitPlural;
    protected String mMinorUnitAbbreviated;
    protected double mMinorCutoff;
    protected double mMinorToMajorRatio;

    /**
     * Rounds the supplied {@code distance} to the nearest {@code multiple}
     */
    private int round(double distance, double multiple) {
        // Example: 137 with multiple 50 gives round(2.74) = 3, and 3 times 50 is 150, the nearest
        // multiple.
        return (int)(Math.round(distance / multiple) * multiple);
    }

    /**
     * Returns the display data for the given distance {@code distance} in major units
     */
    public DistanceData getDistanceDisplayData(double distance) {
        // Metric example: 0.4 km is below the cutoff of 1 and becomes 400 m, while 1.0 km stays in
        // kilometers.
        if (distance < mMinorCutoff) {
            return getDistanceDisplayDataForMinor(distance * mMinorToMajorRatio);
        }

        return getDistanceDisplayDataForMajor(distance);
    }

    /**
     * Returns the display string for the given distance {@code distance} in major units
     */
    public String getDistanceDisplayString(double distance) {
        DistanceData distanceData = getDistanceDisplayData(distance);
        // The number and unit are joined with one space, giving for example "1.3 km" or "250 ft".
        return distanceData.getDistanceString() + " " + distanceData.getUnitString();
    }

    /**
     * Returns the TTS string for the given distance {@code distance} in major units
     */
    public String getDistanceTtsString(double distance) {
        // The same cutoff and ratio as the display path are used here, so spoken and shown units
        // always agree.
        if (distance < mMinorCutoff) {
            return getDistanceTtsStringForMinor(distance * mMinorToMajorRatio);
        }

        return getDistanceTtsStringForMajor(distance);
    }

    protected int roundToNearestFifties(double rawDistance) {
        return round(rawDistance, 50);
    }

    protected int roundToNearestTens(double rawDistance) {
        return round(rawDistance, 10);
    }

    protected double roundToNearestTenth(double distance) {
        // Example: 2.345 times 10 rounds to 23, which divided by 10 gives 2.3.
        return (double) Math.round(distance * 10.0) / 10.0;
    }

    public abstract double getMetersPerMajorUnit();

    protected abstract DistanceData getDistanceDisplayDataForMajor(double rawDistance);

    protected abstract DistanceData getDistanceDisplayDataForMinor(double rawDistance);

    protected abstract String getDistanceTtsStringForMajor(double rawDistance);

    protected abstract String getDistanceTtsStringForMinor(double rawDistance);

    public static class Factory {
        public static DistanceFormatter createDistanceFormatter(DistanceUnits units) {
            if (units == DistanceUnits.KILOMETERS) {
                return METRIC_FORMATTER;
            } else {
                return IMPERIAL_FORMATTER;
            }
        }
    }

}
