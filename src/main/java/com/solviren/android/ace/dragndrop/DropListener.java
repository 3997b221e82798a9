package com.solviren.android.ace.dragndrop;

/**
 * An interface for drop event notifications.
 * 
 */
public interface DropListener {

    /**
     * This will be called on drop event.
     * 
     * @param fromPosition
     *            The position where the item is removed.
     * @param toPosition
     *            The postition where the item is inserted.
     */
    void onDrop(int fromPosition, int toPosition);
}
