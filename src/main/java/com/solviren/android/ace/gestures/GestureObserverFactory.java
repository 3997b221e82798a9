package com.solviren.android.ace.gestures;

import android.app.Activity;

/**
 * A factory for creating platform specific {@link GestureObserver}
 * implementations based on the current device the app is being utilized on.
 */
public abstract class GestureObserverFactory
{

    /**
     * Never returns null: devices without motion gestures get the shared EMPTY observer, which
     * ignores the given callback.
     */
    public static GestureObserver create(GestureCallback callback, Activity activity)
    {
        if(AmazonGestureObserver.isAvailable(activity))
        {
            return new AmazonGestureObserver(callback, activity);
        }
        else
        {
            return GestureObserver.EMPTY;
        }
    }

    /**
     * Private constructor signals to the world that this class should only be
     * instantiated internally.
     */
    private GestureObserverFactory()
    {
    }
}
