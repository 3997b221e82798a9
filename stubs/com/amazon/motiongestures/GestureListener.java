// Stand-in for the Amazon Motion Gestures SDK (not served): receives gesture events.
package com.amazon.motiongestures;

public interface GestureListener {

    void onGestureEvent(GestureEvent event);
}
