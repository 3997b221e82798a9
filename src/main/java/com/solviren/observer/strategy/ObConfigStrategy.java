/*
 * Holds five on/off switches, one for resources and four for SDK battery, device, permission and
 * trigger handling, each as a getter and setter pair on the base strategy contract.
 */
package com.solviren.observer.strategy;

import com.solviren.observer.common.strategy.ObStrategy;

public interface ObConfigStrategy extends ObStrategy {
    boolean isResourceStrategyOn();

    boolean isSdkBatteryStrategyOn();

    boolean isSdkDeviceStrategyOn();

    boolean isSdkPermissionsStrategyOn();

    boolean isSdkTriggerStrategyOn();

    void setResourceStrategyOn(boolean resourceStrategyOn);

    void setSdkBatteryStrategyOn(boolean sdkBatteryStrategyOn);

    void setSdkDeviceStrategyOn(boolean sdkDeviceStrategyOn);

    void setSdkPermissionsStrategyOn(boolean sdkPermissionsStrategyOn);

    void setSdkTriggerStrategyOn(boolean sdkTriggerStrategyOn);

    final class DefaultImpls {
        public static boolean shouldStrategyRun(ObConfigStrategy strategy) {
            // None of the five switches is read here; the answer is the base strategy's run check.
            return ObStrategy.DefaultImpls.shouldStrategyRun((ObStrategy) strategy);
        }
    }
}
