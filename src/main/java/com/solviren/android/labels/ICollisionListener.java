package com.solviren.android.labels;

/**
 * Listens for events from a manager that signify something has changed and it needs to be rendered.
 */
public interface ICollisionListener
  {
    /**
     * Called when something has changed and needs rendering again.
     */
    public void notifyUpdate();
  }
