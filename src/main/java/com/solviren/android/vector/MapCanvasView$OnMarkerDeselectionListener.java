/*
 * Callback interface that MapCanvasView.deselectMarker calls once a selected marker has been
 * cleared.
 */
package com.solviren.android.vector;

public interface MapCanvasView$OnMarkerDeselectionListener {
    void onMarkerDeselected();
}
