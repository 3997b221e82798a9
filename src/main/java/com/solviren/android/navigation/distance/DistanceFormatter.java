package com.solviren.android.navigation.distance;

/**
 * Converts a distance in major units (miles or kilometers) into display and spoken text, switching
 * to the minor unit below mMinorCutoff.
 */
public abstract class DistanceFormatter {

    private static final MetricDistanceFormatter METRIC_FORMATTER = new MetricDistanceFormatter();
    private static final ImperialDistanceFormatter IMPERIAL_FORMATTER = new ImperialDistanceFormatter();

    /**
     * Subclass constructors must set every unit field and the cutoff and ratio, or both public
     * paths switch and scale on zero or null.
     */
    protected String mMajorUnitSingular;
    protected String mMajorUnitPlural;
    protected String mMajorUnitAbbreviated;

    protected String mMinorUnitPlural;
    protected String mMinorUnitAbbreviated;

    protected double mMinorCutoff;
    protected double mMinorToMajorRatio;

    protected abstract DistanceData getDistanceDisplayDataForMajor(double majorUnits);

    protected abstract DistanceData getDistanceDisplayDataForMinor(double minorUnits);

    protected abstract String getDistanceTtsStringForMajor(double majorUnits);

    protected abstract String getDistanceTtsStringForMinor(double minorUnits);

    public abstract double toMajorUnits(double meters);

    public abstract double getMetersPerMajorUnit();

    static ImperialDistanceFormatter getImperialFormatter() {
        return IMPERIAL_FORMATTER;
    }

    static MetricDistanceFormatter getMetricFormatter() {
        return METRIC_FORMATTER;
    }

    /**
     * Input must already be in major units. With the metric values, 0.35 km is below the 1.0
     * cutoff and becomes 350 m.
     */
    public DistanceData getDistanceDisplayData(double majorUnits) {
        if (majorUnits < mMinorCutoff) {
            return getDistanceDisplayDataForMinor(majorUnits * mMinorToMajorRatio);
        } else {
            return getDistanceDisplayDataForMajor(majorUnits);
        }
    }

    /**
     * @param majorUnits the distance to maneuver in major units
     * @return String representation of the distance and the corresponding unit label (no TTS friendly modifiers such
     * as "and a half") Examples: "5.5 mi", "0.5 km", "100 ft"
     */
    public String getDistanceDisplayString(double majorUnits) {
        DistanceData distanceData = getDistanceDisplayData(majorUnits);
        return distanceData.getDistanceString() + " " + distanceData.getUnitString();
    }

    /**
     * @param majorUnits the distance to maneuver in major units
     * @return String representation of the distance that can be parsed by TTS engines. (including words like "and
     * one half", "tenth of a" etc.) Examples: "2 and one half miles", "a half mile", "4 tenths of a mile", "3
     * kilometers"
     */
    public String getDistanceTtsString(double majorUnits) {
        // Uses the same cutoff test as getDistanceDisplayData, so the spoken and shown units
        // always agree for one distance.
        if (majorUnits < mMinorCutoff) {
            return getDistanceTtsStringForMinor(majorUnits * mMinorToMajorRatio);
        } else {
            return getDistanceTtsStringForMajor(majorUnits);
        }
    }

    /**
     * @param value value to be rounded
     * @return value rounded to the nearest tenth
     */
    protected double roundToNearestTenth(double value) {
        // Math.round rounds halves up, so 2.25 gives 22.5, rounds to 23, and returns 2.3. Negative
        // halves round toward positive infinity.
        value = Math.round(value * 10);
        return value / 10.0;
    }

    /**
     * @param value value to be rounded
     * @return value rounded to nearest 10s place
     */
    protected int roundToNearestTens(double value) {
        return round(value, 10);
    }

    /**
     * @param value value to be rounded
     * @return value rounded to nearest 50s place
     */
    protected int roundToNearestFifties(double value) {
        return round(value, 50);
    }

    // Rounds value to the nearest multiple of scalar
    private int round(double value, double scalar) {
        // The result is cast to int, so values beyond the int range saturate. For example, 137
        // with scalar 50 gives round(2.74) = 3, which returns 150.
        value = Math.round((value / scalar)) * scalar;
        return (int) value;
    }

    public static class Factory {

        /**
         * Every value other than KILOMETERS, null included, falls back to the shared imperial
         * instance. Both instances are static singletons.
         */
        public static DistanceFormatter createDistanceFormatter(DistanceUnits units) {
            if (units == DistanceUnits.KILOMETERS) {
                return getMetricFormatter();
            } else {
                return getImperialFormatter();
            }
        }
    }
}
