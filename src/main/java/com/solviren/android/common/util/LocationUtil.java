package com.solviren.android.common.util;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;

import java.util.Collection;
import java.util.Iterator;

/**
 * Location related utilities.
 */
public class LocationUtil {

    /**
     * If two sequential locations are closer than this amount (in meters), the prior location's bearing is kept.
     */
    private static final float PRIOR_DISTANCE_TOLERANCE_METERS = 1;

    /**
     * Normalize a bearing such that it lies within a range of [0, 360)
     */
    public static float normalizeBearingDegrees(float bearingDegrees) {
        // The first % keeps the sign, so 360 is added and taken mod again: -90 gives (-90 + 360) %
        // 360 = 270.
        return (bearingDegrees % 360 + 360) % 360;
    }

    /**
     * Circular mean: each bearing is unwrapped to within 180 of the previous one before summing,
     * e.g. 350 and 10 become 350 and 370, averaging 360 and normalising to 0. An empty collection
     * returns 0.
     */
    public static float averageBearing(Collection<Float> bearingsDegrees) {
        if (bearingsDegrees.isEmpty()) {
            return 0;
        }
        Iterator<Float> iter = bearingsDegrees.iterator();
        float prior = iter.next();
        float priorUnwrapped = prior;
        float sum = priorUnwrapped;
        while (iter.hasNext()) {
            float curr = iter.next();
            float currUnwrapped = curr - priorUnwrapped;
            if (currUnwrapped < -180) {
                currUnwrapped += 360;
            } else if (currUnwrapped > 180) {
                currUnwrapped -= 360;
            }
            currUnwrapped += priorUnwrapped;
            sum += currUnwrapped;
            priorUnwrapped = currUnwrapped;
        }

        float average = sum / bearingsDegrees.size();

        return normalizeBearingDegrees(average);
    }

    public static float averageSpeed(Collection<Float> speeds) {
        float sum = 0;
        for (Float speed : speeds) {
            sum += speed;
        }
        // Returns 0 for an empty collection instead of dividing by zero.
        return !speeds.isEmpty() ? sum / speeds.size() : 0;
    }

    private static float calculateSecondsDeltaBetweenLocations(Location currentLocation, Location priorLocation) {
        return TimeConversionUtil.millisToSeconds(Location.millisBetween(currentLocation, priorLocation));
    }

    /**
     * @param aDegrees a bearing in degrees to determine if within the given range of another bearing
     * @param bDegrees another bearing in degrees
     * @param delta    maximum delta an a and b to consider them to be within the same range. (small differences between positive and
     *                 negative values shall be taken into consideration)
     * @return true if the range between the two angles is not greater than delta
     */
    public static boolean isBearingWithingRange(float aDegrees, float bDegrees, float delta) {
        return shortestDistanceBetweenAngles(aDegrees, bDegrees) <= delta;
    }

    public static boolean isNorthUp(float bearing) {
        // North-up means within half a degree of 0, on either side.
        return LocationUtil.isBearingWithingRange(bearing, 0f, 0.5f);
    }

    /**
     * Sets the speed/bearing/distance of the current location from a prior location.
     *
     * @param priorLocation
     * @param currentLocation
     */
    public static void setVectorFrom(Location priorLocation, Location currentLocation) {
        // Writes distance, speed and possibly bearing into currentLocation; priorLocation is only
        // read.
        currentLocation.mDistance = currentLocation.arcDistanceMeters(priorLocation);

        float secondsDelta = calculateSecondsDeltaBetweenLocations(currentLocation, priorLocation);

        float speed = 0;
        // Equal timestamps give speed 0 instead of a division by zero.
        if (secondsDelta != 0) {
            speed = (float) (currentLocation.mDistance / secondsDelta);
        }
        currentLocation.setSpeed(speed);

        // The bearing is left unchanged when the prior location has none.
        if (priorLocation.hasBearing()) {
            if (currentLocation.mDistance > PRIOR_DISTANCE_TOLERANCE_METERS && currentLocation.hasBearing()) {
                // take the direction from lat/lon when distance between points is large enough
                // when the distance is small, use the direction in the prior location
                currentLocation.setBearingDegrees(priorLocation.bearing(currentLocation));
            } else {
                currentLocation.setBearingDegrees(priorLocation.getBearingDegrees());
            }
        }
    }

    /**
     * Computes the shortest distance in degrees between two angles, in the range [0, 180].
     */
    public static float shortestDistanceBetweenAngles(float a, float b) {
        // Example: a=350, b=10 gives c=340, so 360 - 340 = 20.
        float c = Math.abs(b - a) % 360;
        return c > 180 ? 360 - c : c;
    }

    public static LatLng toLatLng(android.location.Location location) {
        return new LatLng((float) location.getLatitude(), (float) location.getLongitude());
    }

    private LocationUtil() {
    }

}
