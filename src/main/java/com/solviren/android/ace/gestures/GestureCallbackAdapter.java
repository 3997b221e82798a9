package com.solviren.android.ace.gestures;

/**
 * An adapter implementation of the {@link GestureCallback} interface. Developers
 * can choose to use this implementation if they are only interested in
 * implementing one of the methods within the interface.
 */
public class GestureCallbackAdapter implements GestureCallback
{
    /**
     * Shared no-op instance; being stateless, one copy serves every caller.
     */
    public static final GestureCallbackAdapter EMPTY = new GestureCallbackAdapter();

    /**
     * A convenience method that will either return the
     * {@code preferredCallback} if it is not null, or return {@link #EMPTY} as
     * a failover.
     *
     * @param preferredCallback the ideal callback to be returned, if it exists
     * @return either the given {@code preferredCallback} or an empty version
     */
    public static GestureCallback emptyIfNull(GestureCallback preferredCallback)
    {
        // Callers can use the result without null checks.
        return (preferredCallback == null) ? EMPTY : preferredCallback;
    }

    @Override
    public void onTiltLeft()
    {
    }

    @Override
    public void onTiltRight()
    {
    }
}
