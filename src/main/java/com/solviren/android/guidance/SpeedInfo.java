package com.solviren.android.guidance;

import com.solviren.android.common.model.AbstractModel;

/**
 * The anticipated speed on the road within a route. Speed details may include road speed limit,
 * speed limit in a school zone, and recommended speed.
 *
 */
public class SpeedInfo extends AbstractModel implements Comparable<SpeedInfo> {
    private final int mShapeIndex;
    private final float mSpeed;
    private final Integer mSpeedLimit;
    private final int mSchoolZoneSpeed;
    private final int mRecommendedSpeed;

    /**
     * Gets the recommended speed; a value of 0 or less means no recommended speed is available
     *
     * @return the recommended speed
     */
    public int getRecommendedSpeed() {
        return mRecommendedSpeed;
    }

    /**
     * Gets the school zone speed limit; a value of 0 or less means no speed is available
     *
     * @return The school zone speed limit
     */
    public int getSchoolZoneSpeed() {
        return mSchoolZoneSpeed;
    }

    /**
     * Gets the shape index, a zero-based index into the session's list of LatLng points in the
     * shape array.
     *
     * @return int shape index
     */
    public int getShapeIndex() {
        return mShapeIndex;
    }

    /**
     * Gets the road speed.
     *
     * @return float road speed
     */
    public float getSpeed() {
        return mSpeed;
    }

    /**
     * Gets the speed limit, or null if there is not a speed limit.
     *
     * @return the speed limit or null if there is not a speed limit
     */
    public Integer getSpeedLimit() {
        return mSpeedLimit;
    }

    /**
     * Zero or negative means no recommended speed is available.
     */
    public boolean hasRecommendedSpeed() {
        return mRecommendedSpeed > 0;
    }

    public boolean hasSchoolZoneSpeed() {
        return mSchoolZoneSpeed > 0;
    }

    /**
     * @param builder the builder used in the creation of this object
     */
    private SpeedInfo(final Builder builder) {
        mShapeIndex = builder.mShapeIndex;
        mSpeed = builder.mSpeed;
        mSpeedLimit = builder.mSpeedLimit;
        mSchoolZoneSpeed = builder.mSchoolZoneSpeed;
        mRecommendedSpeed = builder.mRecommendedSpeed;
    }

    // sort by shape index
    @Override
    public int compareTo(final SpeedInfo another) {
        // Subtraction is safe while both indexes are non-negative; indexes of opposite sign and
        // large size could overflow and reverse the order.
        return mShapeIndex - another.mShapeIndex;
    }

    /**
     * Builder for the speed info object.
     */
    public static class Builder {
        /**
         * Fields left unset default to 0, or null for the speed limit, which reads as no school
         * zone, no recommended speed and no limit.
         */
        int mShapeIndex;
        float mSpeed;
        Integer mSpeedLimit;
        int mSchoolZoneSpeed;
        int mRecommendedSpeed;

        /**
         * The shape index is the one required value and cannot be changed after construction.
         */
        public Builder(final int shapeIndex) {
            mShapeIndex = shapeIndex;
        }

        public SpeedInfo build() {
            return new SpeedInfo(this);
        }

        public Builder recommendedSpeed(final int recommendedSpeed) {
            mRecommendedSpeed = recommendedSpeed;
            return this;
        }

        public Builder schoolZoneSpeed(final int schoolZoneSpeed) {
            mSchoolZoneSpeed = schoolZoneSpeed;
            return this;
        }

        public Builder speed(final float speed) {
            mSpeed = speed;
            return this;
        }

        public Builder speedLimit(final Integer speedLimit) {
            mSpeedLimit = speedLimit;
            return this;
        }
    }
}
