/*
 * Pairs a Group with a MarkerInfo to hand a marker to callers. The package-private constructor
 * limits creation to this package. Two markers are equal when their groups match and their infos
 * match on position and data.
 */
package com.solviren.android.maps.markers;

import androidx.annotation.NonNull;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Marker {
    @NonNull
    private final Group mGroup;
    @NonNull
    private final MarkerInfo mMarkerInfo;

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

        return new EqualsBuilder()
                .append(mGroup, marker.mGroup)
                .append(mMarkerInfo, marker.mMarkerInfo)
                .isEquals();
    }

    /**
     * Returns the data payload stored in the MarkerInfo, which may be null.
     */
    public Object getEntry() {
        return mMarkerInfo.getData();
    }

    /**
     * This is the stored display position, not a position recomputed from the map.
     */
    public LatLng getLatLng() {
        return mMarkerInfo.getDisplayLatLng();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(mGroup)
                .append(mMarkerInfo)
                .toHashCode();
    }

    @NonNull
    public Group getGroup() {
        return mGroup;
    }
}
