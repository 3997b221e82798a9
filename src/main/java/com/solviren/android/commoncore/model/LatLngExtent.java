package com.solviren.android.commoncore.model;

import com.solviren.android.common.util.MathUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Rectangular latitude/longitude extent.
 */
public class LatLngExtent implements Serializable {
    // Southern bound.
    private float mMinLat = -90;

    // Western bound.
    private float mMinLng = -180;

    // Northern bound.
    private float mMaxLat = 90;

    // Eastern bound.
    private float mMaxLng = 180;

    public LatLngExtent() {
        super();
    }

    public LatLngExtent(float minLat, float minLng, float maxLat, float maxLng) {
        super();
        this.mMinLat = minLat;
        this.mMinLng = minLng;
        this.mMaxLat = maxLat;
        this.mMaxLng = maxLng;
    }

    public LatLngExtent(List<LatLng> points) {
        super();
        set(points);
    }
    /**
     * Constructs a new {@link LatLngExtent} given another bounds object as a
     * template.
     */
    public LatLngExtent(LatLngExtent rhs) {
        super();
        mMinLat = rhs.mMinLat;
        mMinLng = rhs.mMinLng;
        mMaxLat = rhs.mMaxLat;
        mMaxLng = rhs.mMaxLng;
    }

    private void extendWith(Collection<LatLng> points) {
        for (LatLng point : points) {
            // The else-if is sound only when min is at most max; a point beyond max is never below
            // min then.
            if (point.getLatitude() < mMinLat) {
                mMinLat = point.getLatitude();
            } else if (point.getLatitude() > mMaxLat) {
                mMaxLat = point.getLatitude();
            }

            if (point.getLongitude() < mMinLng) {
                mMinLng = point.getLongitude();
            } else if (point.getLongitude() > mMaxLng) {
                mMaxLng = point.getLongitude();
            }
        }
    }

    private void set(List<LatLng> points) {
        // An empty list leaves the default whole-world extent in place.
        if (points.size() == 0) {
            return;
        }
        LatLng firstPoint = points.get(0);
        mMinLat = firstPoint.getLatitude();
        mMaxLat = firstPoint.getLatitude();
        mMinLng = firstPoint.getLongitude();
        mMaxLng = firstPoint.getLongitude();

        // The first point seeds all four bounds, so the rest only need extending.
        List<LatLng> otherPoints = points.subList(1, points.size());
        extendWith(otherPoints);
    }

    public boolean contains(LatLngExtent test) {
        // Both corners of test must fall inside, edges inclusive.
        return (mMinLat <= test.getMinLat() && test.getMinLat() <= mMaxLat)
                && (mMinLat <= test.getMaxLat() && test.getMaxLat() <= mMaxLat)
                && (mMinLng <= test.getMinLng() && test.getMinLng() <= mMaxLng)
                && (mMinLng <= test.getMaxLng() && test.getMaxLng() <= mMaxLng);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LatLngExtent)) {
            return false;
        }
        LatLngExtent other = (LatLngExtent) obj;
        // Compares exact bits, consistent with hashCode; use equalsWithTolerance for nearly equal
        // extents.
        if (Float.floatToIntBits(mMaxLat) != Float.floatToIntBits(other.mMaxLat)) {
            return false;
        }
        if (Float.floatToIntBits(mMaxLng) != Float.floatToIntBits(other.mMaxLng)) {
            return false;
        }
        if (Float.floatToIntBits(mMinLat) != Float.floatToIntBits(other.mMinLat)) {
            return false;
        }
        if (Float.floatToIntBits(mMinLng) != Float.floatToIntBits(other.mMinLng)) {
            return false;
        }
        return true;
    }

    public boolean equalsWithTolerance(LatLngExtent that, float tolerance) {
        return equalsWithTolerance(that, tolerance, tolerance);
    }

    public boolean equalsWithTolerance(LatLngExtent that, float latTol, float lngTol) {
        return (MathUtil.fuzzyEquals(mMinLat, that.getMinLat(), latTol)
                && MathUtil.fuzzyEquals(mMaxLat, that.getMaxLat(), latTol)
                && MathUtil.fuzzyEquals(mMinLng, that.getMinLng(),lngTol)
                && MathUtil.fuzzyEquals(mMaxLng, that.getMaxLng(), lngTol));
    }

    public LatLngExtent extendedToInclude(Collection<LatLng> points) {
        ParamUtil.validateParamNotNull(points);
        // Works on a copy, so this extent is left unchanged.
        LatLngExtent result = new LatLngExtent(this);
        result.extendWith(points);
        return result;
    }

    public LatLng getCenter() {
        // Clamping keeps the LatLng constructor from throwing on an extent that leaves the valid
        // range.
        return LatLng.toValidClamp((mMinLat + mMaxLat)* 0.5f, (mMinLng + mMaxLng)* 0.5f);
    }

    public float getMaxLat() {
        return mMaxLat;
    }

    public float getMaxLng() {
        return mMaxLng;
    }

    public float getMinLat() {
        return mMinLat;
    }

    public float getMinLng() {
        return mMinLng;
    }

    /**
     * Gets the lower-right corner of the extent (max longitude, min latitude). Will always be valid.
     * This will not function for a very large extent that crosses over a pole.
     */
    public LatLng getLowerRight() {
        return LatLng.toValidClamp(mMinLat, mMaxLng);
    }

    /**
     * Gets the upper-left corner of the extent (min longitude, max latitude). Will always be valid.
     * This will not function for a very large extent that crosses over a pole.
     */
    public LatLng getUpperLeft() {
        return LatLng.toValidClamp(mMaxLat, mMinLng);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Float.floatToIntBits(mMaxLat);
        result = prime * result + Float.floatToIntBits(mMaxLng);
        result = prime * result + Float.floatToIntBits(mMinLat);
        result = prime * result + Float.floatToIntBits(mMinLng);
        return result;
    }

    public boolean intersect(LatLngExtent other) {
        // Touching edges count as an intersection.
        return !(other.getMinLng() > mMaxLng)
                && !(other.getMaxLng() < mMinLng)
                && !(other.getMinLat() > mMaxLat)
                && !(other.getMaxLat() < mMinLat);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Checks to see if this {@link LatLngExtent} contains the given
     * latitude/longitude pair.
     *
     * @param latitude
     *            The latitude of the point to check for containment within this
     *            LatLngExtent
     * @param longitude
     *            The longitude of the point to check for containment within
     *            this LatLngExtent
     * @return Whether the point is contained within this LatLngExtent
     */
    public boolean within(float latitude, float longitude) {
        // Inclusive on the min edges, exclusive on the max edges, so adjacent extents never both
        // claim a point on their shared edge.
        return latitude >= mMinLat && longitude >= mMinLng && latitude < mMaxLat && longitude < mMaxLng;
    }

    /**
     * Wraps {@link #within(float, float)} for call sites that are working with
     * {@link LatLng} objects instead of primitive numeric types.
     */
    public boolean within(LatLng latLng) {
        if (latLng == null) {
            // A null point is logged and treated as outside instead of throwing.
            ErrorConditionLogger.logException(new ErrorLoggingException("Null parameter."));
            return false;
        }
        return within(latLng.getLatitude(), latLng.getLongitude());
    }
}
