package com.solviren.android.maps;

import com.solviren.android.commoncore.model.LatLng;

/**
 * Represents the viewable region of the map.
 */
public class VisibleRegion {

    private final LatLng mFarLeft;

    private final LatLng mFarRight;

    private final LatLng mNearRight;

    private final LatLng mNearLeft;

    /**
     * Converts each corner from the mapbox region into this package's LatLng type.
     */
    VisibleRegion(com.mapbox.mapboxsdk.geometry.VisibleRegion mapBoxVisibleRegion) {
        mFarLeft = MapUtils.toMapQuestLatLng(mapBoxVisibleRegion.farLeft);
        mFarRight = MapUtils.toMapQuestLatLng(mapBoxVisibleRegion.farRight);
        mNearRight = MapUtils.toMapQuestLatLng(mapBoxVisibleRegion.nearRight);
        mNearLeft = MapUtils.toMapQuestLatLng(mapBoxVisibleRegion.nearLeft);
    }

    /**
     * Constructor.
     *
     * @param farLeft {@code LatLng} of farLeft corner.
     * @param farRight {@code LatLng} of farRight corner.
     * @param nearRight {@code LatLng} of nearRight corner.
     * @param nearLeft {@code LatLng} of nearLeft corner.
     */
    public VisibleRegion(LatLng farLeft, LatLng farRight, LatLng nearRight, LatLng nearLeft) {
        // Stores the given corners without null checks.
        mFarLeft = farLeft;
        mFarRight = farRight;
        mNearRight = nearRight;
        mNearLeft = nearLeft;
    }

    /**
     * @return {@code LatLng} of farLeft corner.
     */
    public LatLng getFarLeft() {
        return mFarLeft;
    }

    /**
     * @return {@code LatLng} of farRight corner.
     */
    public LatLng getFarRight() {
        return mFarRight;
    }

    /**
     * @return {@code LatLng} of nearLeft corner.
     */
    public LatLng getNearLeft() {
        return mNearLeft;
    }

    /**
     * @return {@code LatLng} of nearRight corner.
     */
    public LatLng getNearRight() {
        return mNearRight;
    }
}
