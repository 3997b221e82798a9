// Stand-in for the Amazon Motion Gestures SDK (not served): keeps listeners; without the device's sensor service no gesture is ever recognised.
package com.amazon.motiongestures;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class GestureManager {

    private final Map<GestureListener, Integer> mListeners = new LinkedHashMap<>();

    private GestureManager() {
    }

    public static GestureManager createInstance(Context context) {
        return new GestureManager();
    }

    public void registerListener(GestureListener listener, Gesture gesture, int directions) {
        mListeners.put(listener, directions);
    }

    public void unregisterListener(GestureListener listener) {
        mListeners.remove(listener);
    }
}
