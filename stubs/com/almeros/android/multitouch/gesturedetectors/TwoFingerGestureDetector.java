// Stand-in for the almeros android-gesture-detectors library (not served): keeps the vector
// between the first two pointers of the previous and current events.
package com.almeros.android.multitouch.gesturedetectors;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class TwoFingerGestureDetector extends BaseGestureDetector {
    private final float mEdgeSlop;
    protected float mPrevFingerDiffX;
    protected float mPrevFingerDiffY;
    protected float mCurrFingerDiffX;
    protected float mCurrFingerDiffY;

    public TwoFingerGestureDetector(Context context) {
        super(context);
        mEdgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    protected void updateStateByEvent(MotionEvent curr) {
        super.updateStateByEvent(curr);
        MotionEvent prev = mPrevEvent;
        if (prev.getPointerCount() > 1 && curr.getPointerCount() > 1) {
            mPrevFingerDiffX = prev.getX(1) - prev.getX(0);
            mPrevFingerDiffY = prev.getY(1) - prev.getY(0);
            mCurrFingerDiffX = curr.getX(1) - curr.getX(0);
            mCurrFingerDiffY = curr.getY(1) - curr.getY(0);
        }
    }

    /** A gesture whose second finger starts within the edge slop of the screen is sloppy. */
    protected boolean isSloppyGesture(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return true;
        }
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        float rightSlop = metrics.widthPixels - mEdgeSlop;
        float bottomSlop = metrics.heightPixels - mEdgeSlop;
        for (int i = 0; i < 2; i++) {
            float x = event.getRawX() + event.getX(i) - event.getX();
            float y = event.getRawY() + event.getY(i) - event.getY();
            if (x < mEdgeSlop || y < mEdgeSlop || x > rightSlop || y > bottomSlop) {
                return true;
            }
        }
        return false;
    }
}
