package com.solviren.android.vector;

import java.util.Comparator;

/**
 * Orders markers by zIndex only, highest first; equal zIndex compares as 0, so the list sort keeps
 * insertion order among ties.
 */
class MapCanvasView$MarkerComparator implements Comparator<Marker> {
    /**
     * Stored but not used by compare.
     */
    final MapCanvasView canvasView;

    MapCanvasView$MarkerComparator(MapCanvasView mapCanvasView) {
        canvasView = mapCanvasView;
    }

    public int compare(Marker m1, Marker m2) {
        int result = 0;
        if (m1.getzIndex() != m2.getzIndex()) {
            if (m1.getzIndex() > m2.getzIndex()) {
                // sort in decreasing z order, so higher zIndices come first in the list
                result = -1;
            } else if (m1.getzIndex() < m2.getzIndex()) {
                result = 1;
            }
        }
        return result;
    }
}
