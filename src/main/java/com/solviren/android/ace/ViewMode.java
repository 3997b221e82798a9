/*
 * Each view mode pairs a fixed index with the id of the view it shows. The indices 0 to 8 follow
 * declaration order.
 */
package com.solviren.android.ace;

public enum ViewMode {
    MAP(0, R.id.mapView),
    NARRATIVE(1, R.id.narrativeView),
    AMBIGUITY(2, R.id.ambiguityList),
    SEARCH(3, R.id.searchListView),
    EDIT_ROUTE(4, R.id.editRoute),
    ADD_LOCATION(5, R.id.addLocationView),
    DETAILS(6, R.id.detailsView),
    BUGREPORT(7, R.id.bugReportView),
    FAVORITES(8, R.id.favoritesView);

    private final int index;
    private final int id;

    ViewMode(int index, int id) {
        this.index = index;
        this.id = id;
    }

    public int value() {
        return index;
    }

    public int id() {
        return id;
    }
}
