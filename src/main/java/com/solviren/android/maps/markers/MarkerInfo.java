/*
 * Holds a marker's display position, an optional data payload and optional extra properties.
 * Equality and hash use only the position and data, not the custom properties. So two infos that
 * differ only in their properties count as equal, and a set of them keeps just the first one
 * added.
 */
package com.solviren.android.maps.markers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.commoncore.model.LatLng;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import java.util.Map;

public class MarkerInfo {
    @NonNull
    private final LatLng mDisplayLatLng;
    @Nullable
    private final Object mData;
    @Nullable
    private final Map<String, Object> mCustomProps;

    public MarkerInfo(@NonNull LatLng displayLatLng, @Nullable Object data, @Nullable Map<String, Object> customProps) {
        mDisplayLatLng = displayLatLng;
        mData = data;
        mCustomProps = customProps;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MarkerInfo that = (MarkerInfo) o;

        return new EqualsBuilder()
                .append(mDisplayLatLng, that.mDisplayLatLng)
                .append(mData, that.mData)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(mDisplayLatLng)
                .append(mData)
                .toHashCode();
    }

    /**
     * May be null. The map is returned as stored, without a copy.
     */
    @Nullable
    public Map<String, Object> getCustomProps() {
        return mCustomProps;
    }

    @Nullable
    public Object getData() {
        return mData;
    }

    @NonNull
    public LatLng getDisplayLatLng() {
        return mDisplayLatLng;
    }
}
