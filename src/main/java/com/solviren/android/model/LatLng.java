package com.solviren.android.model;

/**
 * A latitude/longitude pair in degrees with public fields, the base of the oldest location model.
 * Distances and bearings are those of {@link com.solviren.android.commoncore.model.LatLng}.
 */
public class LatLng implements Cloneable {
    public double lat;
    public double lng;

    public LatLng() {
    }

    private com.solviren.android.commoncore.model.LatLng toCore() {
        return new com.solviren.android.commoncore.model.LatLng((float) lat, (float) lng);
    }

    /**
     * @return the arc distance to the other point, in meters
     */
    public float distanceTo(LatLng other) {
        return toCore().arcDistanceMeters(other.toCore());
    }

    /**
     * @return the initial bearing towards the other point, in degrees
     */
    public float bearingTo(LatLng other) {
        return toCore().bearing(other.toCore());
    }

    @Override
    public LatLng clone() {
        try {
            return (LatLng) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
