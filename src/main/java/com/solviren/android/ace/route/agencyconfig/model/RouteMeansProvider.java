/*
 * Describes one provider of a means, identified by an id with an optional capacity and an optional
 * tag line; a null field means the value was never set, which hasCapacity and hasTagLine report.
 * Equality and hash use the id only.
 */
package com.solviren.android.ace.route.agencyconfig.model;

import com.solviren.android.commoncore.util.ParamUtil;

public class RouteMeansProvider {
    private final String mId;
    /**
     * Boxed so that null can mark an unset capacity.
     */
    private final Integer mCapacity;
    private final String mTagLine;

    public RouteMeansProvider(Builder builder) {
        mId = builder.mId;
        mCapacity = builder.mCapacity;
        mTagLine = builder.mTagLine;
    }

    public String getId() {
        return mId;
    }

    public boolean hasCapacity() {
        return mCapacity != null;
    }

    public Integer getCapacity() {
        return mCapacity;
    }

    public boolean hasTagLine() {
        return mTagLine != null;
    }

    public String getTagLine() {
        return mTagLine;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RouteMeansProvider)) {
            return false;
        }
        return ((RouteMeansProvider) other).mId.equals(mId);
    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }

    public static class Builder {
        private final String mId;
        private Integer mCapacity;
        private String mTagLine;

        public Builder(String id) {
            ParamUtil.validateParamsNotBlank(id);
            mId = id;
        }

        public Builder capacity(int capacity) {
            // Zero and negative capacities fail the check: 0 is refused, 1 is accepted.
            ParamUtil.validateParamTrue("capacity must be > 0", capacity > 0);
            mCapacity = capacity;
            return this;
        }

        public Builder tagLine(String tagLine) {
            ParamUtil.validateParamNotNull(tagLine);
            mTagLine = tagLine;
            return this;
        }

        public RouteMeansProvider build() {
            return new RouteMeansProvider(this);
        }
    }
}
