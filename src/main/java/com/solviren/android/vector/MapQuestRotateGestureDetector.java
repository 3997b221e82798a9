/*
 * Adapts the library rotate detector by switching off its sloppy-gesture check, so rotations the
 * base class would otherwise reject as sloppy are reported to the listener.
 */
package com.solviren.android.vector;

import android.content.Context;
import android.view.MotionEvent;

import com.almeros.android.multitouch.gesturedetectors.RotateGestureDetector;
import com.almeros.android.multitouch.gesturedetectors.RotateGestureDetector.OnRotateGestureListener;

public class MapQuestRotateGestureDetector extends RotateGestureDetector
{
	public MapQuestRotateGestureDetector(Context context, OnRotateGestureListener listener)
	{
		super(context, listener);
	}

	@Override
	protected boolean isSloppyGesture(MotionEvent event)
	{
		// Rotate gestures are never treated as sloppy.
		return false;
	}
}
