/*
 * A wake strategy with no settings of its own; its default run check returns exactly the base wake
 * strategy's answer.
 */
package com.solviren.observer.strategy;

import com.solviren.observer.wake.core.triggers.strategy.ObWakeStrategy;

public interface ObPowerConnectedWakeStrategy extends ObWakeStrategy {
    final class DefaultImpls {
        public static boolean shouldStrategyRun(ObPowerConnectedWakeStrategy strategy) {
            return ObWakeStrategy.DefaultImpls.shouldStrategyRun((ObWakeStrategy) strategy);
        }
    }
}
