/*
 * Callback that receives the new zoom value whenever it changes.
 */
package com.solviren.android.util;

public interface OnZoomListener {

    public void onZoomChange(float zoom);
}
