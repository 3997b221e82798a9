package com.solviren.android.commoncore.model;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Represents a lat/lng square in the world.
 * The bounding box must be in the standard +lat = north, -lat = south, +lng = east, -lng = west
 */
public class BoundingBox {
    private LatLng mUpperLeft;
    private LatLng mLowerRight;

    /**
     * Creates a Bounding Box from its upper-left and lower-right corners, which must be
     * non-null and distinct.
     */
    public BoundingBox(final LatLng upperLeft, final LatLng lowerRight) {
        ParamUtil.validateParamsNotNull(upperLeft, lowerRight);
        ParamUtil.validateParamsNotEqual(upperLeft, lowerRight);
        mUpperLeft = upperLeft;
        mLowerRight = lowerRight;
    }

    /**
     * Returns a copy of the input bounding box expanded to include the given point.
     */
    public static BoundingBox expandBoundingBoxToIncludePoint(final BoundingBox boundingBox, final LatLng point) {
        // Copies the corners so the input box is left unchanged; the setters below still
        // range-check each value.
        LatLng upperLeft = new LatLng(boundingBox.getUpperLeft());
        LatLng lowerRight = new LatLng(boundingBox.getLowerRight());

        // Upper-left holds the max latitude and min longitude, lower-right the min latitude and
        // max longitude. For example, box (10,0)-(0,10) and point (20,-5) give (20,-5)-(0,10).
        if (point.getLatitude() > upperLeft.getLatitude()) {
            upperLeft.setLatitude(point.getLatitude());
        }
        if (point.getLongitude() < upperLeft.getLongitude()) {
            upperLeft.setLongitude(point.getLongitude());
        }
        if (point.getLatitude() < lowerRight.getLatitude()) {
            lowerRight.setLatitude(point.getLatitude());
        }
        if (point.getLongitude() > lowerRight.getLongitude()) {
            lowerRight.setLongitude(point.getLongitude());
        }

        // The constructor rejects equal corners, so expanding a box to a point already on it still
        // needs distinct corners.
        return new BoundingBox(upperLeft, lowerRight);
    }

    /**
     * Determines if two bounding boxes intersect.
     */
    public static boolean intersect(final BoundingBox boxA, final BoundingBox boxB) {
        // Overlap on both axes; shared edges count as intersecting because the comparisons are
        // inclusive.
        return boxB.mUpperLeft.getLatitude() >= boxA.mLowerRight.getLatitude()
                && boxB.mLowerRight.getLatitude() <= boxA.mUpperLeft.getLatitude()
                && boxB.mUpperLeft.getLongitude() <= boxA.mLowerRight.getLongitude()
                && boxB.mLowerRight.getLongitude() >= boxA.mUpperLeft.getLongitude();
    }

    /**
     * Returns the union of two BoundingBoxes as a BoundingBox. Hemisphere wrapping is not currently
     * supported.
     */
    public static BoundingBox union(BoundingBox boxA, BoundingBox boxB) {
        // Expanding by both corners of boxB covers all of boxB, since the box is axis-aligned.
        return expandBoundingBoxToIncludePoint(expandBoundingBoxToIncludePoint(boxA, boxB.getUpperLeft()), boxB.getLowerRight());
    }

    /**
     * Checks to see if this encloses the given bounding box.
     */
    public boolean contains(final BoundingBox box) {
        if (box == null) {
            return false;
        }

        // Despite the names, minLat is this box's north edge and maxLat its south edge; the checks
        // compare edge to edge.
        float minLat = this.getUpperLeft().getLatitude();
        float maxLat = this.getLowerRight().getLatitude();
        float minLng = this.getUpperLeft().getLongitude();
        float maxLng = this.getLowerRight().getLongitude();

        return minLat >= box.getUpperLeft().getLatitude()
                && minLng <= box.getUpperLeft().getLongitude()
                && maxLat <= box.getLowerRight().getLatitude()
                && maxLng >= box.getLowerRight().getLongitude();
    }

    public LatLng getCenter() {
        // A plain average, so a box crossing the antimeridian gets a center on the far side of the
        // globe.
        return new LatLng((this.mUpperLeft.getLatitude() + this.mLowerRight.getLatitude()) / 2f,
                (mUpperLeft.getLongitude() + this.mLowerRight.getLongitude()) / 2f);
    }

    /**
     * A variant on {@link #toString()} that allows, in this case, generating it in
     * lon-then-lat format. Use this format where necessary to communicate with external systems
     * that use this syntax.
     */
    public String toString(boolean latLng) {
        StringBuilder bounds = new StringBuilder();
        if (latLng) {
            bounds.append(mUpperLeft.getLatitude());
            bounds.append(",");
            bounds.append(mUpperLeft.getLongitude());
            bounds.append(",");
            bounds.append(mLowerRight.getLatitude());
            bounds.append(",");
            bounds.append(mLowerRight.getLongitude());
        } else {
            // Same four values as the lat-first form, with each corner's coordinates swapped.
            bounds.append(mUpperLeft.getLongitude());
            bounds.append(",");
            bounds.append(mUpperLeft.getLatitude());
            bounds.append(",");
            bounds.append(mLowerRight.getLongitude());
            bounds.append(",");
            bounds.append(mLowerRight.getLatitude());
        }
        return bounds.toString();
    }

    /**
     * Returns true if the provided coordinate falls within this bounding box.
     */
    public boolean contains(LatLng latLng) {
        // Inclusive on every edge, so points on the border are contained.
        return latLng.getLatitude() <= mUpperLeft.getLatitude()
                && latLng.getLatitude() >= mLowerRight.getLatitude()
                && latLng.getLongitude() <= mLowerRight.getLongitude()
                && latLng.getLongitude() >= mUpperLeft.getLongitude();
    }

    /**
     * Converts this bounding box to a string of the form
     * "upperLeft.latitude",  "upperLeft.longitude",  "lowerRight.latitude",  "lowerRight.longitude"
     */
    @Override
    public String toString() {
        return toString(true);
    }


    public LatLng getLowerRight() {
        return mLowerRight;
    }

    public LatLng getUpperLeft() {
        return mUpperLeft;
    }
}
