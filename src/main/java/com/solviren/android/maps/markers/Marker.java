package com.solviren.android.maps.markers;

import androidx.annotation.NonNull;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import builder.EqualityBuilder;
import builder.HashBuilder;

/**
 * Pairs a group with one marker's info; equal when both parts are equal.
 */
public class Marker {
    @NonNull
    private final Group mGroup;
    @NonNull
    private final MarkerInfo mMarkerInfo;

    /**
     * Package-private so markers are created only by this package, from stored infos.
     */
    Marker(@NonNull Group group, @NonNull MarkerInfo markerInfo) {
        ParamUtil.validateParamsNotNull(group, markerInfo);
        mGroup = group;
        mMarkerInfo = markerInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Marker marker = (Marker) o;

        return new EqualityBuilder()
                .append(mGroup, marker.mGroup)
                .append(mMarkerInfo, marker.mMarkerInfo)
                .isEqual();
    }

    public Object getEntry() {
        return mMarkerInfo.getData();
    }

    public LatLng getLatLng() {
        return mMarkerInfo.getDisplayLatLng();
    }

    @Override
    public int hashCode() {
        return new HashBuilder(17, 37)
                .append(mGroup)
                .append(mMarkerInfo)
                .toHash();
    }

    @NonNull
    public Group getGroup() {
        return mGroup;
    }
}
