/*
 * Connects the platform motion-gesture manager to a GestureCallback. The constructor builds a
 * manager from the activity and one listener. registerCallback subscribes that listener to the
 * tilt gesture in both directions, and each event's direction is routed to onTiltLeft or
 * onTiltRight. unregisterCallback detaches the same listener, so calls to register and unregister
 * should be paired.
 */
package com.solviren.android.ace.gestures;

import android.app.Activity;
import android.content.Context;

import com.amazon.motiongestures.Gesture;
import com.amazon.motiongestures.GestureEvent;
import com.amazon.motiongestures.GestureListener;
import com.amazon.motiongestures.GestureManager;
import com.solviren.android.common.util.FeatureUtil;

/**
 * An Amazon specific implementation of {@link GestureObserver} that will
 * listen for tilt left/right events.
 */
public class AmazonGestureObserver extends GestureObserver {

    private final GestureManager mManager;
    /**
     * One listener instance is kept so that unregisterCallback removes exactly the one that was
     * registered.
     */
    private final GestureListener mListener;

    public AmazonGestureObserver(GestureCallback callback, Activity activity) {
        super(callback);
        mManager = createManager(activity);
        mListener = createGestureListener();
    }

    private GestureListener createGestureListener() {
        return new GestureListener() {
            public void onGestureEvent(GestureEvent event) {
                // Direction values other than 1 or 2 match no case and are ignored.
                switch (event.direction) {
                    case 1: // left
                        // getCallback never returns null, because the base constructor substitutes
                        // an empty adapter.
                        getCallback().onTiltLeft();
                        break;
                    case 2: // right
                        getCallback().onTiltRight();
                        break;
                }
            }
        };
    }

    private GestureManager createManager(Activity activity) {
        return GestureManager.createInstance(activity);
    }

    /**
     * The factory checks this before constructing an observer, because the constructor always
     * creates a manager.
     */
    public static boolean isAvailable(Context context) {
        return FeatureUtil.hasMotionGestures(context);
    }

    private Gesture tiltGesture() {
        // gesture id 0 is the tilt gesture
        @SuppressWarnings("deprecation") Gesture tilt = Gesture.getGestureFromId(0);
        return tilt;
    }

    @Override
    public void registerCallback() {
        mManager.registerListener(mListener, tiltGesture(), leftOrRightDirection());
    }

    @Override
    public void unregisterCallback() {
        mManager.unregisterListener(mListener);
    }

    private int leftOrRightDirection() {
        // left (1) | right (2)
        return 3;
    }
}
