/*
 * Wraps one page of content in a frame that sees its touches before its children do. The first
 * touch on an enabled page tells every registered listener, once, that the page was used. A fast
 * downward fling tells each listener to close the page. A disabled page consumes every touch, so
 * its content cannot react. Each page gets centred LinearLayout parameters so it can sit inside
 * the stack view.
 */
package com.solviren.android.utilitybelt.view;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BeltPageView extends FrameLayout {

    public static interface Callbacks {
        void onSwipeClose(BeltPageView page);

        void onFirstInteractedWith();
    }

    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_MIN_VELOCITY = 200;
    /**
     * Listeners are notified in the order they were added; a listener added twice is notified
     * twice.
     */
    List<Callbacks> mCallbacks = new ArrayList<>();
    private boolean mHasFirstInteraction;

    private GestureDetectorCompat mGestureDetector = new GestureDetectorCompat(getContext(),
            new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Example: a fling from y=100 to y=250, drifting 30 sideways at a vertical
                    // speed of 500, passes all three checks (150 >= 120, 30 <= 250, 500 >= 200).
                    // An upward fling always fails because its y difference is negative. The
                    // limits are compared with raw event coordinates, which are in pixels.
                    boolean isFollowingAxis = true;

                    double xDiff = Math.abs(e1.getX() - e2.getX());
                    boolean withinOkDistanceFromAxis = xDiff <= SWIPE_MAX_OFF_PATH;
                    boolean enoughMotionInRightDirection = e2.getY() - e1.getY() >= SWIPE_MIN_DISTANCE;
                    boolean enoughVelocity = Math.abs(velocityY) >= SWIPE_MIN_VELOCITY;

                    isFollowingAxis &= withinOkDistanceFromAxis;
                    isFollowingAxis &= enoughMotionInRightDirection;
                    isFollowingAxis &= enoughVelocity;
                    if (isFollowingAxis) {
                        // The loop runs over a copy so that a listener adding callbacks while it
                        // is notified cannot disturb the iteration.
                        List<Callbacks> callbackCopy = new ArrayList<>(mCallbacks);
                        for (Callbacks callback : callbackCopy) {
                            callback.onSwipeClose(BeltPageView.this);
                        }
                        return true;
                    }

                    return false;
                }
            });

    public BeltPageView(Context context) {
        this(context, null);
    }

    public BeltPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeltPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
        // LinearLayout parameters are used because the page is placed into the LinearLayout-based
        // stack view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
    }

    public BeltPageView(View pageRootView) {
        this(pageRootView.getContext(), null);
        addView(pageRootView);
        pageRootView.setClickable(true);
    }

    private void checkIfFirstInteraction() {
        if (!mHasFirstInteraction) {
            mHasFirstInteraction = true;
            for (Callbacks callback : mCallbacks) {
                callback.onFirstInteractedWith();
            }
        }
    }

    public void addCallbacks(Callbacks callbacks) {
        mCallbacks.add(callbacks);
    }

    public void inflateChild(int layoutId) {
        LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // a disabled page swallows all touches
        if (!isEnabled()) {
            return true;
        }
        checkIfFirstInteraction();
        // When the detector claims the gesture, returning true takes the rest of the touch stream
        // away from the children. Otherwise the event still passes through this view's own
        // onTouchEvent and stays available to the children.
        boolean handled = mGestureDetector.onTouchEvent(event);
        if (!handled) {
            onTouchEvent(event);
            return false;
        }
        return true;
    }
}
