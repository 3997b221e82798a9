/*
 * Holds a map camera's state (center coordinate, focal offset in screen units, zoom, heading and
 * elevation) and applies absolute sets or relative deltas to it. The elevation, heading and
 * delta-zoom setters pass their value through private validators that clamp or wrap the stored
 * field, while isValid checks every range without changing anything. Center and focal offset are
 * mutable objects that getters return by reference, and copy writes into those same instances, so
 * outside holders see later updates.
 */
package com.solviren.android.vector;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.vector.geometry.Point2;

/**
 * Camera Position carries all of the information wrt center, focal offset, elevation,
 * zoom and heading.
 */
public class CameraPosition {

    /**
     * Core components of the CameraPosition
     */
    private float mHeading;
    private float mZoom;
    private float mElevation;
    private LatLng mCenter;
    private Point2 mFocalOffset;


    /**
     * Public frame id that copy, both copying constructors, equals and hashCode all leave out.
     */
    public int mFrameId;

    /**
     * Default camera: zero focal offset, center (39, -77), zoom 16, heading 0 and elevation 90,
     * which is the top of the elevation range.
     */
    public CameraPosition() {
        mFocalOffset = new Point2(0.0f, 0.0f);
        mCenter = new LatLng(39.0f, -77.0f);
        mZoom = 16.0f;
        mHeading = 0.0f;
        mElevation = 90.0f;
    }

    /**
     * Builds new Point2 and LatLng objects from the source's, so later copy or delta calls on
     * either camera change only its own center and offset.
     */
    public CameraPosition(final CameraPosition position) {
        mFocalOffset = new Point2(position.mFocalOffset);
        mCenter = new LatLng(position.mCenter);
        mZoom = position.mZoom;
        mHeading = position.mHeading;
        mElevation = position.mElevation;
    }

    public CameraPosition(final Point2 focalOffset, final LatLng center, final float zoom, final float heading,
                          final float elevation) {
        mFocalOffset = new Point2(focalOffset);
        mCenter = new LatLng(center);
        mZoom = zoom;
        mHeading = heading;
        mElevation = elevation;
    }

    /**
     * Validate && truncate elevation
     */
    private void validateElevation() {
        // Clamps to [30, 90], e.g. 95 becomes 90 and 10 becomes 30; NaN fails both comparisons and
        // is stored unchanged.
        if (mElevation > 90.0f) {
            mElevation = 90.0f;
        } else if (mElevation < 30.0f) {
            mElevation = 30.0f;
        }
    }

    /**
     * Validate heading && wrap it by one turn into [0, 360)
     */
    private void validateHeading() {
        // Adds or removes one full turn only, e.g. -30 becomes 330 and 370 becomes 10, but -400
        // becomes -40 and 800 becomes 440.
        if (mHeading < 0.0f) {
            mHeading += 360.0f;
        } else if (mHeading >= 360.0f) {
            mHeading -= 360.0f;
        }

    }

    /**
     * Validate && truncate zoom
     */
    private void validateZoom() {
        // Clamps to [1, 18]; NaN passes through unchanged.
        if (mZoom < 1.0f) {
            mZoom = 1.0f;
        } else if (mZoom > 18.0f) {
            mZoom = 18.0f;
        }

    }

    /**
     * Writes into the existing offset and center objects rather than replacing them, so anyone
     * holding them from getCenter or getFocalOffset sees the new values; both must be non-null on
     * each side.
     */
    public void copy(final CameraPosition position) {
        mFocalOffset.x = position.mFocalOffset.x;
        mFocalOffset.y = position.mFocalOffset.y;

        mCenter.setLatitude(position.mCenter.getLatitude());
        mCenter.setLongitude(position.mCenter.getLongitude());

        mZoom = position.mZoom;
        mHeading = position.mHeading;
        mElevation = position.mElevation;
    }

    /**
     * Treats the argument as an offset and adds it component-wise with no wrapping or clamping,
     * e.g. (10, 20) plus (1, -2) gives (11, 18).
     */
    public void deltaCenter(final LatLng center) {
        mCenter.setLatitude(mCenter.getLatitude() + center.getLatitude());
        mCenter.setLongitude(mCenter.getLongitude() + center.getLongitude());
    }

    public void deltaElevation(final float elevation) {
        mElevation += elevation;
        validateElevation();
    }

    public void deltaHeading(final float heading) {
        mHeading += heading;
        validateHeading();
    }

    public void deltaZoom(final float zoom) {
        this.mZoom += zoom;
        validateZoom();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        CameraPosition other = (CameraPosition) o;
        if (mCenter == null) {
            if (other.mCenter != null)
                return false;
        } else if (!mCenter.equals(other.mCenter))
            return false;
        // Compares float bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, matching
        // hashCode.
        if (Float.floatToIntBits(mElevation) != Float.floatToIntBits(other.mElevation))
            return false;
        if (mFocalOffset == null) {
            if (other.mFocalOffset != null)
                return false;
        } else if (!mFocalOffset.equals(other.mFocalOffset))
            return false;
        if (Float.floatToIntBits(mHeading) != Float.floatToIntBits(other.mHeading))
            return false;
        if (Float.floatToIntBits(mZoom) != Float.floatToIntBits(other.mZoom))
            return false;
        return true;
    }

    /**
     * Returns the live object, so changing it moves this camera.
     */
    public LatLng getCenter() {
        return mCenter;
    }

    public float getElevation() {
        return mElevation;
    }

    public Point2 getFocalOffset() {
        return mFocalOffset;
    }

    public float getHeading() {
        return mHeading;
    }

    public float getZoom() {
        return mZoom;
    }

    /**
     * True when either component is non-zero.
     */
    public boolean hasFocalOffset() {
        return mFocalOffset.x != 0.0f || mFocalOffset.y != 0.0f;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Mixes the same five fields with the same bit-pattern float rule as equals, keeping equal
        // cameras at equal hashes.
        result = prime * result + ((mCenter == null) ? 0 : mCenter.hashCode());
        result = prime * result + Float.floatToIntBits(mElevation);
        result = prime * result + ((mFocalOffset == null) ? 0 : mFocalOffset.hashCode());
        result = prime * result + Float.floatToIntBits(mHeading);
        result = prime * result + Float.floatToIntBits(mZoom);
        return result;
    }

    /**
     * Utility query to determine whether position fields are valid
     * @return true if position parameters are valid, false otherwise
     */
    public boolean isValid() {
        boolean valid = !Float.isNaN(mElevation);
        valid = valid && !(mElevation > 90.0f);
        valid = valid && !(mElevation < 30.0f);

        valid = valid && !Float.isNaN(mHeading);
        // Accepts heading in [-360, 360], a wider range than validateHeading produces.
        valid = valid && !(mHeading > 360.0f);
        valid = valid && !(mHeading < -360.0f);

        valid = valid && !(mZoom > 18.0f);
        valid = valid && !(mZoom < 1.0f);

        valid = valid && !Float.isNaN(mCenter.getLatitude());
        valid = valid && !(mCenter.getLatitude() > 90.0f);
        valid = valid && !(mCenter.getLatitude() < -90.0f);

        valid = valid && !Float.isNaN(mCenter.getLongitude());
        valid = valid && !(mCenter.getLongitude() > 180.0f);
        valid = valid && !(mCenter.getLongitude() < -180.0f);

        return valid;
    }

    /**
     * Stores the given object itself, and later copy or deltaCenter calls change it in place.
     */
    public void setCenter(final LatLng center) {
        this.mCenter = center;
    }

    public void setElevation(final float elevation) {
        mElevation = elevation;
        validateElevation();
    }

    public void setFocalOffset(final Point2 focalOffset) {
        this.mFocalOffset = focalOffset;
    }

    public void setHeading(final float heading) {
        mHeading = heading;
        validateHeading();
    }

    /**
     * Unlike deltaZoom, stores the value without clamping, so an out-of-range zoom shows up only
     * through isValid.
     */
    public void setZoom(final float zoom) {
        this.mZoom = zoom;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Camera Position: ");
        builder.append("Center[" + mCenter.getLatitude() + "," + mCenter.getLongitude() + "]");
        builder.append(" Zoom[" + mZoom + "]");
        builder.append("Heading[" + mHeading + "]");
        builder.append("Elevation[" + mElevation + "]");
        builder.append("FocalOffset[" + mFocalOffset.x + "," + mFocalOffset.y + "]");
        return builder.toString();
    }

}
