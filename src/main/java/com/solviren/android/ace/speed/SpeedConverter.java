/*
 * Converts speeds between meters per second and per-hour units using fixed factors.
 */
package com.solviren.android.ace.speed;

import com.solviren.android.navigation.distance.DistanceUnits;

/**
 * Utility class for converting between speed units
 */
public class SpeedConverter {
    private static final float METERS_PER_SECOND_TO_KPH_CONVERSION = 3.6f;
    private static final float METERS_PER_SECOND_TO_MPH_CONVERSION = 2.2369363f;

    /**
     * KILOMETERS uses 3.6 and any other value uses the mph factor. For example, 10 m/s gives 36
     * km/h or about 22.37 mph.
     */
    public static float metersPerSecondToUnitsPerHour(float metersPerSecond, DistanceUnits unitsPerHour) {
        return metersPerSecond * (unitsPerHour == DistanceUnits.KILOMETERS
                ? METERS_PER_SECOND_TO_KPH_CONVERSION
                : METERS_PER_SECOND_TO_MPH_CONVERSION);
    }

    /**
     * The inverse of the method above: 36 km/h divided by 3.6 gives 10 m/s.
     */
    public static float unitsPerHourToMetersPerSecond(float unitsPerHour, DistanceUnits units) {
        return unitsPerHour / (units == DistanceUnits.KILOMETERS
                ? METERS_PER_SECOND_TO_KPH_CONVERSION
                : METERS_PER_SECOND_TO_MPH_CONVERSION);
    }
}
