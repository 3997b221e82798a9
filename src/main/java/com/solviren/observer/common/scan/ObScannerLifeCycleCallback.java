package com.solviren.observer.common.scan;

/**
 * Told when a scanner starts and when it stops; each onStart is followed by an onStop.
 */
public interface ObScannerLifeCycleCallback {
    void onStart();

    void onStop();
}
