/*
 * Declares Wi-Fi scan settings (a result cap, a passive flag and a turn-Wi-Fi-on flag) as getter
 * and setter pairs on the shared scan strategy contract.
 */
package com.solviren.observer.scanners.wifi.strategy;

import com.solviren.observer.common.strategy.ObScanStrategy;

public interface ObWifiScanStrategy extends ObScanStrategy {
    int getMaxResults();

    boolean isPassive();

    boolean isTurnWifiOn();

    void setMaxResults(int maxResults);

    void setPassive(boolean passive);

    void setTurnWifiOn(boolean turnWifiOn);

    final class DefaultImpls {
        public static boolean shouldStrategyRun(ObWifiScanStrategy strategy) {
            // The run check adds no Wi-Fi condition of its own and returns the base scan
            // strategy's answer.
            return ObScanStrategy.DefaultImpls.shouldStrategyRun((ObScanStrategy) strategy);
        }
    }
}
