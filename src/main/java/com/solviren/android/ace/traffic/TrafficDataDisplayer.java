/*
 * Shows, clears and restyles one kind of traffic data on the map.
 */
package com.solviren.android.ace.traffic;

public interface TrafficDataDisplayer<T> {

    void clearData();

    void displayData(T data);

    void handleMapStyleChange();

}
