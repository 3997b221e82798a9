package com.solviren.android.common.model;

import com.solviren.android.commoncore.model.LatLng;

/**
 * What a map marker carries: its place, position, texts, group and selection state.
 */
public interface MarkerData {

    Address getAddress();

    void setAddress(Address address);

    LatLng getLatLng();

    String getTitle();

    String getSnippet();

    String getGroupKey();

    boolean isSelected();

    void setSelected(boolean selected);

    /**
     * Whether the marker's info sheet offers a link to the place details.
     */
    default boolean showDetailsLink() {
        return true;
    }
}
