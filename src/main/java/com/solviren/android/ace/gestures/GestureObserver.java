package com.solviren.android.ace.gestures;

/**
 * A GestureObserver is a generic abstraction for an object that notifies
 * callbacks when gestures are observed.
 */
public abstract class GestureObserver
{
    /**
     * Does nothing on register and unregister and carries the empty callback, because the
     * constructor replaces a null callback.
     */
    public static final GestureObserver EMPTY = new GestureObserver(null)
    {
        @Override
        public void registerCallback()
        {
        }

        @Override
        public void unregisterCallback()
        {
        }
    };

    private final GestureCallback mCallback;

    /**
     * Constructs an immutable instance of the GestureObserver to be invoked on
     * the given {@code callback}.
     *
     * @param callback the callback to notify; an empty one is used if null
     */
    public GestureObserver(GestureCallback callback)
    {
        // Never null afterwards, so subclasses may call getCallback() methods without checking.
        mCallback = GestureCallbackAdapter.emptyIfNull(callback);
    }

    /**
     * Returns the given {@code preferredObserver} if not null, otherwise
     * returns a empty version (see {@link #EMPTY}).
     *
     * @param preferredObserver an ideal choice to be returned
     *
     * @return the preferred if not null, else empty version
     */
    public static GestureObserver emptyIfNull(GestureObserver preferredObserver)
    {
        return (preferredObserver == null) ? EMPTY : preferredObserver;
    }

    /**
     * Registers this observer to receive gesture events.
     */
    public abstract void registerCallback();

    /**
     * Unregisters this observer so it stops receiving gesture events.
     */
    public abstract void unregisterCallback();

    /**
     * Final so subclasses cannot bypass the null-to-empty substitution done in the constructor.
     */
    public final GestureCallback getCallback()
    {
        return mCallback;
    }
}
