/*
 * Fills the traffic displayer contract for camera collections, but each method body is empty, so
 * no call draws, clears or restyles anything.
 */
package com.solviren.android.ace.traffic.cameras;

import com.solviren.android.ace.traffic.TrafficDataDisplayer;

import java.util.Collection;

public class CameraDisplayer implements TrafficDataDisplayer<Collection<CameraData>> {

    @Override
    public void clearData() {

    }

    @Override
    public void displayData(Collection<CameraData> cameraDatas) {

    }

    @Override
    public void handleMapStyleChange() {

    }
}
