/*
 * Joins the location and wake strategy contracts without adding members; its default run check
 * delegates to the wake strategy's check, not to any location check.
 */
package com.solviren.observer.strategy;

import com.solviren.observer.location.strategy.ObLocationStrategy;
import com.solviren.observer.wake.core.triggers.strategy.ObWakeStrategy;

public interface ObLocationWakeStrategy extends ObLocationStrategy, ObWakeStrategy {
    final class DefaultImpls {
        public static boolean shouldStrategyRun(ObLocationWakeStrategy strategy) {
            return ObWakeStrategy.DefaultImpls.shouldStrategyRun((ObWakeStrategy) strategy);
        }
    }
}
