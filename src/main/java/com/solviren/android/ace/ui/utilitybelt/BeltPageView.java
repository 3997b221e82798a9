package com.solviren.android.ace.ui.utilitybelt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.GestureDetectorCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that lives in the utility belt hierarchy and represents physical piece of
 * UI in the belt.  These are managed by BeltStackPresenter and BeltStackView.
 */
public class BeltPageView extends FrameLayout {
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_MIN_VELOCITY = 200;
    private List<Callbacks> mCallbacks = new ArrayList<>();
    private boolean mHasFirstInteraction;

    /**
     * Interface that can be registered with a BeltPageView, to receive notifications
     * when the belt is closed, etc.
     */
    public interface Callbacks {
        // When the page is swiped down.
        public void onSwipeClose(BeltPageView belt);

        // When some ui is interacted with for the first time (clicked, swiped down, etc).
        public void onFirstInteractedWith();
    }
    /**
     * A downward fling closes the page only if it moves at least 120px down, at most 250px
     * sideways, and at 200px/s or faster vertically.
     */
    private GestureDetectorCompat mGestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // small enough horizontal move
            final boolean goodXMove = Math.abs(e1.getX() - e2.getX()) <= SWIPE_MAX_OFF_PATH;
            // big enough downward vertical move
            final boolean goodYMove = (e2.getY() - e1.getY()) >= SWIPE_MIN_DISTANCE;
            // high enough vertical velocity
            final boolean goodVelocity = Math.abs(velocityY) >= SWIPE_MIN_VELOCITY;

            if(goodXMove && goodYMove && goodVelocity) {
                // Callbacks are iterated over a copy, since closing a page may add or remove
                // callbacks during the loop.
                List<Callbacks> callbacksCopy = new ArrayList<>(mCallbacks);
                for(Callbacks callback : callbacksCopy) {
                    callback.onSwipeClose(BeltPageView.this);
                }
                return true;
            }
            return false;
        }
    });

    public BeltPageView(Context context) { this(context, null); }

    public BeltPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeltPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setClickable(true);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
                                                                              );
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        setLayoutParams(layoutParams);
    }

    /**
     * Wraps an existing layout; it is made clickable so its touches are consumed instead of
     * falling through to views beneath.
     */
    public BeltPageView(View existingLayout) {
        this(existingLayout.getContext(), null);
        addView(existingLayout);
        existingLayout.setClickable(true);
    }

    /**
     * Notifies callbacks once per page lifetime, on the first intercepted touch.
     */
    private void checkIfFirstInteraction() {
        if(!mHasFirstInteraction) {
            mHasFirstInteraction = true;
            for(Callbacks callback : mCallbacks) {
                callback.onFirstInteractedWith();
            }
        }
    }

    public void addCallbacks(Callbacks callbacks) {
        mCallbacks.add(callbacks);
    }

    public void inflateChild(int layout) {
        LayoutInflater.from(getContext()).inflate(layout, this);
    }

    // This prevents the map from receiving touches when this component is on top.
    // We also watch for touches to see if they are for doing the closing swipe.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A disabled page intercepts and swallows every touch, so its children get nothing.
        if(!isEnabled()) {
            return true;
        }
        checkIfFirstInteraction();
        if(mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        // The event is also fed to this view's own handler, yet children still receive it because
        // false is returned.
        onTouchEvent(event);
        return false;
    }
}
