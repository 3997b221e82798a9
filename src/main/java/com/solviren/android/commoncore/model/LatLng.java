package com.solviren.android.commoncore.model;

import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.common.util.MathUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.io.Serializable;

/**
 * A latitude and longitude pair, in degrees.
 */
public class LatLng implements Serializable {

    private static final float MILES_TO_METERS_RATIO = 1609.34f;

    // Upper (north) and lower (south) bounds for valid latitudes, in
    // degrees. Attempts to set greater or lesser latitudes will fail.
    public static void assertLatIsValid(float lat) {
        // Throws IllegalArgumentException, so the constructor and setters never hold an
        // out-of-range latitude.
        if (!latIsInRange(lat)) {
            throw new IllegalArgumentException("Invalid latitude: " + lat + " expected range -90 to 90");
        }
    }

    // Left (west) and right (east) bounds for valid longitudes, in
    // degrees. Attempts to set greater or lesser longitudes will fail.
    public static void assertLngIsValid(float lng) {
        if (!lngIsInRange(lng)) {
            throw new IllegalArgumentException("Invalid longitude: " + lng + " expected range -180 to 180");
        }
    }

    public static boolean latIsInRange(float lat) {
        return !MathUtil.outOfRange(lat, -90.0, 90.0);
    }

    public static boolean lngIsInRange(float lng) {
        return !MathUtil.outOfRange(lng, -180.0, 180.0);
    }

    public static LatLng toValidClamp(float latitude, float longitude) {
        return new LatLng(
                MathUtil.clamp(latitude, -90f, 90f),
                MathUtil.clamp(longitude, -180f, 180f)
        );
    }

    public static LatLng toValidWrap(float latitude, float longitude) {
        //check for infinity first
        ParamUtil.validateParamFalse("lat cannot be +infinity", latitude == Float.POSITIVE_INFINITY);
        ParamUtil.validateParamFalse("lat cannot be -infinity", latitude == Float.NEGATIVE_INFINITY);
        ParamUtil.validateParamFalse("lng cannot be +infinity", longitude == Float.POSITIVE_INFINITY);
        ParamUtil.validateParamFalse("lng cannot be -infinity", longitude == Float.NEGATIVE_INFINITY);

        //if lat is out of valid range, reflect it back across the nearer pole until it is in range.
        float lat = latitude;
        while (MathUtil.outOfRange(lat, -90.0, 90.0)) {
            int sign = MathUtil.sign(lat);
            // Reflects across the pole on the value's side: 100 becomes 80, and -95 becomes -85.
            // The loop repeats for values beyond 270 degrees.
            lat += -sign * 2 * (sign * lat - 90f);
        }

        float lng = (float) GeoUtil.normalizeLng(longitude);

        return new LatLng(lat, lng);
    }

    // A rough value for pi, suitable for light-weight use in calculations.
    private static final float PI_FLOAT = new Double(Math.PI).floatValue();

    private static final float LL_TOLERANCE = 0.000005f;

    // Earth radius in miles.
    private static float EARTH_RADIUS_MILES = 3963.205f;

    private float mLatitude; // (degrees)
    private float mLongitude; // (degrees)

    public LatLng(float latitude, float longitude) {
        assertLatIsValid(latitude);
        assertLngIsValid(longitude);
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public LatLng(LatLng latLng) {
        // Copies the fields without validation; the source was already validated when built.
        mLatitude = latLng.mLatitude;
        mLongitude = latLng.mLongitude;
    }

    /**
     * Calculates the distance between this {@link LatLng} and another, in
     * meters.
     *
     * @param other
     *            The terminus coordinate
     * @return The arc distance between these points
     */
    public float arcDistanceMeters(final LatLng other) {
        return arcDistanceMiles(other) * MILES_TO_METERS_RATIO;
    }

    /**
     * Calculates the distance between this {@link LatLng} and another, in
     * miles.
     *
     * @param other
     *            The terminus coordinate
     * @return The arc distance between these points
     */
    public float arcDistanceMiles(final LatLng other) {
        // Uses the tolerant equals, so points within 0.000005 degrees are 0 miles apart.
        if (equals(other)) {
            return 0;
        }
        float deltaLng = other.mLongitude - mLongitude;
        double lat1rad = Math.toRadians(mLatitude);
        double lat2rad = Math.toRadians(other.mLatitude);
        double thetaRad = Math.toRadians(deltaLng);

        // Spherical law of cosines; rounding can push dist just past the range of acos, so both
        // ends are clamped below.
        double dist = Math.sin(lat1rad) * Math.sin(lat2rad) + Math.cos(lat1rad) * Math.cos(lat2rad) * Math.cos(thetaRad);

        if (dist < -1) {
            // dist below -1 means antipodal points, half the circumference: radius times pi.
            return EARTH_RADIUS_MILES * PI_FLOAT;
        }
        if (dist >= 1) {
            return 0;
        }
        return (float) (EARTH_RADIUS_MILES * Math.acos(dist));
    }

    /**
     * Calculates the bearing between {@link LatLng} points.
     *
     * @param other
     *            The terminus coordinate
     * @return The bearing
     */
    public float bearing(LatLng other) {
        if (equals(other)) {
            return 0;
        }

        double lat1rad = Math.toRadians(mLatitude);
        double lat2rad = Math.toRadians(other.mLatitude);
        double deltaLngrad = Math.toRadians(other.mLongitude - mLongitude);
        double y = Math.sin(deltaLngrad) * Math.cos(lat2rad);
        double x = Math.cos(lat1rad) * Math.sin(lat2rad) - Math.sin(lat1rad) * Math.cos(lat2rad) * Math.cos(deltaLngrad);
        // atan2 yields -180..180 with 0 as north; shifting negatives gives 0..360, so -90 becomes
        // 270.
        float bearing = (float)Math.toDegrees(Math.atan2(y, x));
        // map (-180->180) to (0->360)
        return (bearing < 0) ? bearing + 360 : bearing;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;

        // With equals overloaded, this cast makes the call go to the tolerant LatLng overload.
        return equals((LatLng)obj);
    }

    /**
     * Checks to see if this LatLng is equal to another LatLng, with a tolerance of
     * .000005 degrees on both latitude and longitude.
     */
    public boolean equals(LatLng latLng) {
        if (latLng == null) {
            return false;
        }
        // The NaN clause makes two NaN coordinates compare equal, unlike ==.
        boolean latResult = Math.abs(latLng.mLatitude - mLatitude) < LL_TOLERANCE
                || (Float.isNaN(latLng.mLatitude) && Float.isNaN(mLatitude));
        boolean lonResult = Math.abs(latLng.mLongitude - mLongitude) < LL_TOLERANCE
                || (Float.isNaN(latLng.mLongitude) && Float.isNaN(mLongitude));
        return latResult && lonResult;
    }

    public float getLatitude() {
        return mLatitude;
    }

    public float getLongitude() {
        return mLongitude;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses exact bits while equals uses a tolerance, so near-equal points can hash
        // differently.
        result = prime * result + Float.floatToIntBits(mLatitude);
        result = prime * result + Float.floatToIntBits(mLongitude);
        return result;
    }

    public LatLng interpolate(LatLng other, float percent) {
        ParamUtil.validateParamNotNull("other lat lng must not be null ", other);
        ParamUtil.validateParamFalse("percent must not be NaN", Float.isNaN(percent));
        ParamUtil.validateParamFalse("percent must not be infinite", Float.isInfinite(percent));

        // Percent outside 0..1 extrapolates; the constructor throws if the result leaves the valid
        // range.
        return new LatLng(mLatitude + (other.mLatitude - mLatitude) * percent, mLongitude + (other.mLongitude - mLongitude) * percent);
    }

    public void setLatitude(float latitude) {
        assertLatIsValid(latitude);
        mLatitude = latitude;
    }

    public void setLongitude(float longitude) {
        assertLngIsValid(longitude);
        mLongitude = longitude;
    }

    @Override
    public String toString() {
        return mLatitude + "," + mLongitude;
    }

}
