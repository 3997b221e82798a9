/*
 * Holds one marker's position, title, snippet and two icons (normal and selected), each wrapped in
 * a PaddedDrawableWrapper with its own anchor, and turns them into Mapbox MarkerOptions through a
 * MarkerIconCache. Once the created Mapbox Marker is handed back via setMarker, selectMarker swaps
 * that marker's icon between the two drawables. setOnScreen tracks whether the marker is on screen
 * and notifies an optional listener. The address, bearing, visibility and z-index members keep no
 * state: their getters return null, 0 or false and their setters do nothing.
 */
package com.solviren.android.maps;

import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.MarkerData;
import com.solviren.android.commoncore.drawable.PaddedDrawableWrapper;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.interfaces.IMarker;
import com.solviren.android.maps.MarkerIconCache;

/**
 * A map marker shows a user assigned icon, title and snippet in a location represented
 * by latitude and longitude.
 */
public class MapMarker implements IMarker, MarkerData {

    /**
     * Null until setMarker is called; selectMarker dereferences it whenever the selection changes,
     * so setMarker must come before such a call.
     */
    private Marker mMarker;

    /**
     * Null until setIcon or setSelectedIcon runs; buildMarkerOptions and selectMarker pass
     * whichever one matches the selection to the icon cache.
     */
    protected PaddedDrawableWrapper mIcon;
    protected PaddedDrawableWrapper mSelectedIcon;

    private OnScreenListener mOnScreenListener;

    private LatLng mLatLng;
    private String mGroupKey;
    private String mTitle;
    private String mSnippet;

    private boolean mSelectable = true;

    private boolean mOnScreen = false;

    private boolean mSelected;

    private boolean mShowInfoWindow = false;

    /**
     * Defaults center the unselected icon at (0.5, 0.5) and put the selected icon's anchor at its
     * horizontal center and bottom edge (0.5, 1.0).
     */
    private float mUnselectedAnchorX = 0.5f;
    private float mUnselectedAnchorY = 0.5f;
    private float mSelectedAnchorX = 0.5f;
    private float mSelectedAnchorY = 1.0f;

    public MapMarker(LatLng latLng, String title, String snippet) {
        // A null position is rejected here, and setLatLng keeps the same rule, so mLatLng is never
        // null after construction.
        ParamUtil.validateParamNotNull(latLng);
        mLatLng = latLng;
        if (title != null) {
            mTitle = title;
        }
        if (snippet != null) {
            mSnippet = snippet;
        }
    }

    MarkerOptions buildMarkerOptions(MarkerIconCache markerIconCache) {
        MarkerOptions markerOptions = new MarkerOptions();
        if (mLatLng != null) {
            markerOptions.position(MapUtils.toMapBoxLatLng(mLatLng));
        }
        // Choosing by the current flag lets a marker built while already selected show its
        // selected icon straight away.
        Drawable drawable = isSelected() ? getSelectedIcon() : getIcon();
        markerOptions.icon(markerIconCache.getIcon(drawable));
        return markerOptions;
    }

    @Override
    public String getGroupKey() {
        return mGroupKey;
    }

    @Override
    public Drawable getIcon() {
        return mIcon;
    }

    @Override
    public Address getAddress() {
        return null;
    }

    @Override
    public LatLng getLatLng() {
        return mLatLng;
    }

    Marker getMarker() {
        return mMarker;
    }

    @Override
    public Drawable getSelectedIcon() {
        return mSelectedIcon;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public float getBearingDegrees() {
        return 0;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    public void selectMarker(boolean selected, MarkerIconCache markerIconCache) {
        // The icon is only swapped when the flag actually changes, so repeating the same value
        // never touches mMarker; setSelected, by contrast, records the flag without updating the
        // map icon.
        if (mSelected != selected) {
            mSelected = selected;
            Drawable markerDrawable = selected ? mSelectedIcon : mIcon;
            Icon icon = markerIconCache.getIcon(markerDrawable);
            mMarker.setIcon(icon);
        }
    }

    @Override
    public void setAddress(Address address) {
    }

    @Override
    public void setAnchor(float anchorX, float anchorY) {
        // The stored anchor is used for icons set later, while an existing wrapper is updated in
        // place, so calling setAnchor before or after setIcon ends with the same anchor.
        mUnselectedAnchorX = anchorX;
        mUnselectedAnchorY = anchorY;
        if (mIcon != null) {
            mIcon.updatePadding(anchorX, anchorY);
        }
    }

    @Override
    public void setBearingDegrees(float bearingDegrees) {
    }

    @Override
    public void setGroupKey(String groupKey) {
        mGroupKey = groupKey;
    }

    @Override
    public void setIcon(Drawable icon) {
        // Each call builds a new wrapper using the anchor stored at that moment, discarding any
        // padding applied to the previous wrapper.
        mIcon = new PaddedDrawableWrapper(icon, mUnselectedAnchorX, mUnselectedAnchorY);
    }

    @Override
    public void setInfoWindowShown(boolean value) {
        mShowInfoWindow = value;
    }

    @Override
    public void setLatLng(LatLng latLng) {
        ParamUtil.validateParamNotNull(latLng);
        mLatLng = latLng;
    }

    protected void setMarker(Marker marker) {
        mMarker = marker;
    }

    @Override
    public void setOnScreenListener(OnScreenListener listener) {
        mOnScreenListener = listener;
    }

    protected void setOnScreen(boolean onScreenNow) {
        // For example, moving from false to true calls onScreen(true), while a later true-to-true
        // call does nothing.
        boolean onScreenBefore = mOnScreen;
        mOnScreen = onScreenNow;
        // The listener fires only on a change.
        if (onScreenBefore != onScreenNow && mOnScreenListener != null) {
            mOnScreenListener.onScreen(onScreenNow);
        }
    }

    @Override
    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public void setSelectedAnchor(float anchorX, float anchorY) {
        mSelectedAnchorX = anchorX;
        mSelectedAnchorY = anchorY;
        if (mSelectedIcon != null) {
            mSelectedIcon.updatePadding(anchorX, anchorY);
        }
    }

    @Override
    public void setSelectedIcon(Drawable selectedIcon) {
        mSelectedIcon = new PaddedDrawableWrapper(selectedIcon, mSelectedAnchorX, mSelectedAnchorY);
    }

    @Override
    public void setSnippet(String snippet) {
        this.mSnippet = snippet;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public void setZIndex(int zIndex) {
    }

}
