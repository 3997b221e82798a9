package com.solviren.android.maps;

/**
 * Defines the padding to be respected relative to a map extent.
 */
public class MapExtentPadding {

    private int mTopPaddingDip;

    private int mBottomPaddingDip;

    private int mLeftPaddingDip;

    private int mRightPaddingDip;

    /**
     * Values are copied from the builder, so later builder changes do not affect an instance that
     * has already been built.
     */
    private MapExtentPadding(Builder builder) {
        mTopPaddingDip = builder.mTopPaddingDip;
        mBottomPaddingDip = builder.mBottomPaddingDip;
        mLeftPaddingDip = builder.mLeftPaddingDip;
        mRightPaddingDip = builder.mRightPaddingDip;
    }

    /**
     * @return Padding below the map extent.
     */
    public int getBottomPaddingDip() {
        return mBottomPaddingDip;
    }

    /**
     * @return Padding to the left of the map extent.
     */
    public int getLeftPaddingDip() {
        return mLeftPaddingDip;
    }

    /**
     * @return Padding to the right of the map extent.
     */
    public int getRightPaddingDip() {
        return mRightPaddingDip;
    }

    /**
     * @return Padding above the map extent.
     */
    public int getTopPaddingDip() {
        return mTopPaddingDip;
    }

    /**
     * Every side defaults to 0 dip when its setter is not called. Later calls overwrite earlier
     * ones, so uniformPadding(8).topPadding(0) gives a top padding of 0 and 8 on the other sides.
     */
    public static class Builder {
        private int mTopPaddingDip;

        private int mBottomPaddingDip;

        private int mLeftPaddingDip;

        private int mRightPaddingDip;

        /**
         * Sets the padding to be uniform for all sides.
         *
         * @param paddingDip Desired padding in dip.
         * @return This builder for chaining further calls to it.
         */
        public Builder uniformPadding(int paddingDip) {
            // No range check is made, so negative padding passes through unchanged.
            return topPadding(paddingDip)
                    .bottomPadding(paddingDip)
                    .leftPadding(paddingDip)
                    .rightPadding(paddingDip);
        }

        public Builder bottomPadding(int bottomPaddingDip) {
            this.mBottomPaddingDip = bottomPaddingDip;
            return this;
        }

        public Builder leftPadding(int leftPaddingDip) {
            this.mLeftPaddingDip = leftPaddingDip;
            return this;
        }

        public Builder rightPadding(int rightPaddingDip) {
            this.mRightPaddingDip = rightPaddingDip;
            return this;
        }

        public Builder topPadding(int topPaddingDip) {
            this.mTopPaddingDip = topPaddingDip;
            return this;
        }

        public MapExtentPadding build() {
            return new MapExtentPadding(this);
        }
    }
}
