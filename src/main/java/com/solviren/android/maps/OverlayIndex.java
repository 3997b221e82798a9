package com.solviren.android.maps;

/**
 * Z-order for overlays: lower values draw first, higher ones draw on top.
 */
public enum OverlayIndex {
    //walk through the list of order items from low to high
    TRAFFIC_FLOW(1000),
    MY_LOCATION_ACCURACY_HALO(2000),
    ROUTE_RIBBON(3000),
    ROUTE_MANUVER_HALO(4000),
    ROUTE_MANUVER_ARROW(5000),
    TRAFFIC_INCIDENT(6000),
    /**
     * Shares 6000 with TRAFFIC_INCIDENT, so this value alone gives those two no fixed order.
     */
    TRAFFIC_CAMERA(6000),
    ROUTE_VIA(7000),
    POI_CAROUSEL(8000),
    POI_USER_SEARCH(9000),
    ROUTE_POI(10000),
    POI_USER_CREATED(11000),
    MY_LOCATION_ICON(12000),
    /**
     * Highest value, so the bubble draws above every other overlay.
     */
    BUBBLE_OVERLAY(13000);

    //internal order index linked to the real index
    // order of an overlay at the index location
    private int index = 0;

    OverlayIndex(int idx) {
        index =idx;
    }

    public int value() {
        return index;
    }

}
