package com.solviren.android.ace.dragndrop;

/**
 * An interface for remove event notifications.
 * 
 */
public interface RemoveListener<T> {

    /**
     * This will be called on remove event.
     */
    void onRemove(T item);
}
