package com.solviren.android.common.model;

/**
 * A latitude/longitude pair in degrees with public fields, as the older map, traffic and route
 * code reads and writes it. Distances and wrapping are those of
 * {@link com.solviren.android.commoncore.model.LatLng}.
 */
public class LatLng {

    private static final float LL_TOLERANCE = 0.000005f;

    public float lat;
    public float lng;

    public LatLng(float lat, float lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public LatLng(LatLng other) {
        this(other.lat, other.lng);
    }

    public static LatLng toValidWrap(float latitude, float longitude) {
        com.solviren.android.commoncore.model.LatLng valid =
                com.solviren.android.commoncore.model.LatLng.toValidWrap(latitude, longitude);
        return new LatLng(valid.getLatitude(), valid.getLongitude());
    }

    /**
     * @return the arc distance to the other point, in meters
     */
    public float arcDistance(LatLng other) {
        return toCore().arcDistanceMeters(other.toCore());
    }

    /**
     * @return the arc distance to the other point, in miles
     */
    public float arcDistanceMiles(LatLng other) {
        return toCore().arcDistanceMiles(other.toCore());
    }

    private com.solviren.android.commoncore.model.LatLng toCore() {
        return com.solviren.android.commoncore.model.LatLng.toValidWrap(lat, lng);
    }

    public float getLatitude() {
        return lat;
    }

    public float getLongitude() {
        return lng;
    }

    public void setLatitude(float latitude) {
        lat = latitude;
    }

    public void setLongitude(float longitude) {
        lng = longitude;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) obj;
        return Math.abs(other.lat - lat) < LL_TOLERANCE && Math.abs(other.lng - lng) < LL_TOLERANCE;
    }

    @Override
    public int hashCode() {
        // Points are equal within a tolerance, so only a constant hash agrees with equals.
        return 0;
    }
}
