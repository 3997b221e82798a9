// Stand-in for the Amazon Motion Gestures SDK (not served): a gesture kind by id; no sensor behind it.
package com.amazon.motiongestures;

public final class Gesture {

    private final int mId;

    private Gesture(int id) {
        mId = id;
    }

    @Deprecated
    public static Gesture getGestureFromId(int id) {
        return new Gesture(id);
    }
}
