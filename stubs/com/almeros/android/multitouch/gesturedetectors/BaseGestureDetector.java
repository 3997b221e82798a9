// Stand-in for the almeros android-gesture-detectors library (not served): tracks the previous
// and current MotionEvent of a gesture and hands them to the subclass.
package com.almeros.android.multitouch.gesturedetectors;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseGestureDetector {
    protected final Context mContext;
    protected boolean mGestureInProgress;
    protected MotionEvent mPrevEvent;
    protected MotionEvent mCurrEvent;

    public BaseGestureDetector(Context context) {
        mContext = context;
    }

    public boolean onTouchEvent(MotionEvent event) {
        final int actionCode = event.getActionMasked();
        if (!mGestureInProgress) {
            handleStartProgressEvent(actionCode, event);
        } else {
            handleInProgressEvent(actionCode, event);
        }
        return true;
    }

    protected abstract void handleStartProgressEvent(int actionCode, MotionEvent event);

    protected abstract void handleInProgressEvent(int actionCode, MotionEvent event);

    protected void updateStateByEvent(MotionEvent curr) {
        if (mCurrEvent != null) {
            mCurrEvent.recycle();
        }
        mCurrEvent = MotionEvent.obtain(curr);
    }

    protected void resetState() {
        if (mPrevEvent != null) {
            mPrevEvent.recycle();
            mPrevEvent = null;
        }
        if (mCurrEvent != null) {
            mCurrEvent.recycle();
            mCurrEvent = null;
        }
        mGestureInProgress = false;
    }

    public boolean isInProgress() {
        return mGestureInProgress;
    }

    public long getTimeDelta() {
        return mCurrEvent == null || mPrevEvent == null ? 0 : mCurrEvent.getEventTime() - mPrevEvent.getEventTime();
    }

    public long getEventTime() {
        return mCurrEvent == null ? 0 : mCurrEvent.getEventTime();
    }
}
