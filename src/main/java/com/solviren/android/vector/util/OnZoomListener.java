/*
 * Callback interface that receives a zoom value whenever it changes.
 */
package com.solviren.android.vector.util;

public interface OnZoomListener {
	public void onZoomChange(float zoom);
}
