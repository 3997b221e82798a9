/*
 * Holds a list of bounding boxes and answers which one contains a given point; a nested builder
 * collects the boxes, skipping duplicates, and build hands them to the private constructor.
 */
package com.solviren.android.ace.parking.config;

import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

public class ParkingBoundsConfig {

    private final List<BoundingBox> mBounds;

    private ParkingBoundsConfig(List<BoundingBox> bounds) {
        mBounds = bounds;
    }

    /**
     * Scans the boxes in insertion order and returns the first that contains the point, so for
     * overlapping boxes the earlier-added one wins; returns null when none contains it.
     */
    public BoundingBox getBounds(LatLng forLatLng) {
        ParamUtil.validateParamNotNull(forLatLng);
        for (BoundingBox bounds : mBounds) {
            if (bounds.contains(forLatLng)) {
                return bounds;
            }
        }
        return null;
    }

    public static class Builder {

        private List<BoundingBox> mBounds;

        public Builder() {
            mBounds = new ArrayList<>();
        }

        public Builder addBounds(BoundingBox bounds) {
            ParamUtil.validateParamNotNull(bounds);
            if (!mBounds.contains(bounds)) {
                mBounds.add(bounds);
            }
            return this;
        }

        public ParkingBoundsConfig build() {
            return new ParkingBoundsConfig(mBounds);
        }
    }
}
