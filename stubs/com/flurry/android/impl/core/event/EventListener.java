// Stand-in for the Flurry Analytics SDK event bus (not served): a listener for one named event.
package com.flurry.android.impl.core.event;

public interface EventListener<T> {
    void onEvent(T event);
}
