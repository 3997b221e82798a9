/*
 * Adds a readable and writable alert interval in milliseconds to the wake strategy contract; its
 * default run check returns the base wake strategy's answer unchanged.
 */
package com.solviren.observer.strategy;

import com.solviren.observer.wake.core.triggers.strategy.ObWakeStrategy;

public interface ObAlarmWakeStrategy extends ObWakeStrategy {
    long getAlertIntervalMs();

    void setAlertIntervalMs(long alertIntervalMs);

    final class DefaultImpls {
        public static boolean shouldStrategyRun(ObAlarmWakeStrategy strategy) {
            return ObWakeStrategy.DefaultImpls.shouldStrategyRun((ObWakeStrategy) strategy);
        }
    }
}
