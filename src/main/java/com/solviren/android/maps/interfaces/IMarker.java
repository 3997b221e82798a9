/*
 * Map marker contract covering visibility, selectability, a separate icon and anchor for the
 * selected state, title and snippet text, a LatLng position with bearing, an on-screen callback
 * and a string group key.
 */
package com.solviren.android.maps.interfaces;

import android.graphics.drawable.Drawable;

import com.solviren.android.commoncore.model.LatLng;

public interface IMarker {
    void setAnchor(float anchorX, float anchorY);

    void setZIndex(int zIndex);

    void setVisible(boolean visible);

    boolean isVisible();

    void setSelectable(boolean selectable);

    void setIcon(Drawable icon);

    Drawable getIcon();

    void setSelectedIcon(Drawable selectedIcon);

    Drawable getSelectedIcon();

    void setSelectedAnchor(float anchorX, float anchorY);

    void setTitle(String title);

    String getTitle();

    void setSnippet(String snippet);

    String getSnippet();

    void setSelected(boolean selected);

    boolean isSelected();

    void setInfoWindowShown(boolean shown);

    LatLng getLatLng();

    void setLatLng(LatLng latLng);

    float getBearingDegrees();

    void setBearingDegrees(float bearingDegrees);

    /**
     * The listener is told through onScreen whether the marker is currently on screen.
     */
    void setOnScreenListener(IMarker.OnScreenListener listener);

    String getGroupKey();

    void setGroupKey(String groupKey);

    /**
     * Callback type taken by setOnScreenListener; its single boolean carries the on-screen state.
     */
    public interface OnScreenListener {
        void onScreen(boolean onScreen);
    }
}
