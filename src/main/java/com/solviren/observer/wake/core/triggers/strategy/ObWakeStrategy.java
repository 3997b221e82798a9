/*
 * Parent of the alarm, location and power-connected wake contracts; it adds no members, and its
 * run check returns the base strategy's answer.
 */
package com.solviren.observer.wake.core.triggers.strategy;

import com.solviren.observer.common.strategy.ObStrategy;

public interface ObWakeStrategy extends ObStrategy {
    final class DefaultImpls {
        public static boolean shouldStrategyRun(ObWakeStrategy strategy) {
            return ObStrategy.DefaultImpls.shouldStrategyRun((ObStrategy) strategy);
        }
    }
}
