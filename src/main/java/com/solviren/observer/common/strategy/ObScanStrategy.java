package com.solviren.observer.common.strategy;

/** A strategy that describes how something will be scanned. */
public interface ObScanStrategy extends ObStrategy {
    /** Gets the period between scans. */
    long getScanPeriodMs();

    /** Sets the period between scans. */
    void setScanPeriodMs(long scanPeriodMs);

    final class DefaultImpls {
        /**
         * Delegates to the ObStrategy rule, so scan strategies run whenever their setting is not
         * OFF.
         */
        public static boolean shouldStrategyRun(ObScanStrategy $this) {
            return ObStrategy.DefaultImpls.shouldStrategyRun((ObStrategy) $this);
        }
    }
}
