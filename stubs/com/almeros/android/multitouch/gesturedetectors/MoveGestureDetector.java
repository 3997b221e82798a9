// Stand-in for the almeros android-gesture-detectors library (not served): one-finger moves; the
// focus delta is the shift of the pointers' mean position between two events.
package com.almeros.android.multitouch.gesturedetectors;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveGestureDetector extends BaseGestureDetector {

    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);

        boolean onMoveBegin(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }

        public boolean onMoveBegin(MoveGestureDetector detector) {
            return true;
        }

        public void onMoveEnd(MoveGestureDetector detector) {
        }
    }

    private final OnMoveGestureListener mListener;
    private PointF mFocusExternal = new PointF();
    private PointF mFocusDeltaExternal = new PointF();

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void handleStartProgressEvent(int actionCode, MotionEvent event) {
        if (actionCode == MotionEvent.ACTION_DOWN) {
            resetState();
            mPrevEvent = MotionEvent.obtain(event);
            mFocusExternal = focus(event);
            mFocusDeltaExternal = new PointF();
            mGestureInProgress = mListener.onMoveBegin(this);
        }
    }

    @Override
    protected void handleInProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mListener.onMoveEnd(this);
                resetState();
                break;
            case MotionEvent.ACTION_MOVE:
                updateStateByEvent(event);
                if (mListener.onMove(this)) {
                    mPrevEvent.recycle();
                    mPrevEvent = MotionEvent.obtain(event);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void updateStateByEvent(MotionEvent curr) {
        super.updateStateByEvent(curr);
        PointF prevFocus = focus(mPrevEvent);
        PointF currFocus = focus(curr);
        // a pointer going up or down moves the mean: no delta for that event
        mFocusDeltaExternal = mPrevEvent.getPointerCount() != curr.getPointerCount()
                ? new PointF() : new PointF(currFocus.x - prevFocus.x, currFocus.y - prevFocus.y);
        mFocusExternal = new PointF(mFocusExternal.x + mFocusDeltaExternal.x, mFocusExternal.y + mFocusDeltaExternal.y);
    }

    private static PointF focus(MotionEvent event) {
        float x = 0;
        float y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        return new PointF(x / count, y / count);
    }

    public float getFocusX() {
        return mFocusExternal.x;
    }

    public float getFocusY() {
        return mFocusExternal.y;
    }

    public PointF getFocusDelta() {
        return mFocusDeltaExternal;
    }
}
