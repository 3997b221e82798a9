// Stand-in for the Amazon Motion Gestures SDK (not served): one recognised gesture and its direction bits.
package com.amazon.motiongestures;

public class GestureEvent {

    public final Gesture gesture;
    public final int direction;

    public GestureEvent(Gesture gesture, int direction) {
        this.gesture = gesture;
        this.direction = direction;
    }
}
