package com.solviren.android.common.model;

import java.util.List;

/**
 * A lat/lng rectangle given by its minimum and maximum latitude and longitude, in degrees. A new
 * extent covers the whole world.
 */
public class LatLngExtent {

    private float mMinLat = -90;
    private float mMinLng = -180;
    private float mMaxLat = 90;
    private float mMaxLng = 180;

    public LatLngExtent() {
    }

    public LatLngExtent(List<LatLng> points) {
        set(points);
    }

    /**
     * Makes this the smallest extent holding all the points; an empty list leaves it unchanged.
     */
    public void set(List<LatLng> points) {
        if (points.isEmpty()) {
            return;
        }
        LatLng first = points.get(0);
        mMinLat = first.lat;
        mMaxLat = first.lat;
        mMinLng = first.lng;
        mMaxLng = first.lng;
        for (LatLng point : points) {
            mMinLat = Math.min(mMinLat, point.lat);
            mMaxLat = Math.max(mMaxLat, point.lat);
            mMinLng = Math.min(mMinLng, point.lng);
            mMaxLng = Math.max(mMaxLng, point.lng);
        }
    }

    /**
     * @return true when the other extent lies wholly inside this one, edges included
     */
    public boolean contains(LatLngExtent other) {
        return mMinLat <= other.mMinLat && other.mMaxLat <= mMaxLat
                && mMinLng <= other.mMinLng && other.mMaxLng <= mMaxLng;
    }

    public LatLng getCenter() {
        return new LatLng((mMinLat + mMaxLat) * 0.5f, (mMinLng + mMaxLng) * 0.5f);
    }

    public float getMinLat() {
        return mMinLat;
    }

    public float getMinLng() {
        return mMinLng;
    }

    public float getMaxLat() {
        return mMaxLat;
    }

    public float getMaxLng() {
        return mMaxLng;
    }

    public void setMinLat(float minLat) {
        mMinLat = minLat;
    }

    public void setMinLng(float minLng) {
        mMinLng = minLng;
    }

    public void setMaxLat(float maxLat) {
        mMaxLat = maxLat;
    }

    public void setMaxLng(float maxLng) {
        mMaxLng = maxLng;
    }
}
