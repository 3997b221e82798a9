package com.solviren.android.common.model;

/**
 * A lat/lng rectangle given by its upper-left (north-west) and lower-right (south-east) corners.
 */
public class BoundingBox {

    public LatLng ul;
    public LatLng lr;

    public BoundingBox(LatLng ul, LatLng lr) {
        this.ul = ul;
        this.lr = lr;
    }

    public LatLng getUpperLeft() {
        return ul;
    }

    public LatLng getLowerRight() {
        return lr;
    }

    /**
     * @return true when the point lies inside the box or on its edge
     */
    public boolean contains(LatLng point) {
        return point != null
                && point.lat <= ul.lat && point.lat >= lr.lat
                && point.lng >= ul.lng && point.lng <= lr.lng;
    }
}
