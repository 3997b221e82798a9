/*
 * Callbacks that a DragLayout sends with layout-relative touch coordinates and the dragged view
 * when a drag starts, on each move and when it stops.
 */
package com.solviren.android.ace.dragndrop;

import android.view.View;

public interface DragListener {

    void onDrag(int x, int y, View view);

    void onStartDrag(int x, int y, View view);

    void onStopDrag(int x, int y, View view);
}
