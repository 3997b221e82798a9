package com.solviren.android.vector.labels;

/**
 * A generic interface used for notifying cooperating object of collision
 * testing status updates.
 *
 */
public interface ICollisionListener {
    
    /**
     * Called from setStatus when the status changes.
     */
    void notifyUpdate();
    
}
