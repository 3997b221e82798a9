/*
 * Wraps another factory through Kotlin class delegation and overrides three of its maps. The
 * battery level is read only during construction, so a later change in battery level takes effect
 * only through a new factory. The if/else chains expect batteryLevelHighMin ≥ batteryLevelOkayMin
 * ≥ batteryLevelLowMin. If the thresholds are out of that order, a lower band can never be
 * reached.
 */
package com.solviren.observer.strategy.factory

import com.solviren.observer.common.hardware.ObBattery
import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.location.strategy.ObLocationStrategy
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategyMap
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategyMap
import com.solviren.observer.strategy.ObLocationWakeStrategyMap
import com.solviren.observer.strategy.ObStrategyManager

import java.util.concurrent.TimeUnit

/**
 * Adjusts the delegate's location scan, location wake and sensor scan strategies
 * according to the current battery level; all other strategies come from the delegate unchanged.
 */
class ObBatteryStrategyFactory(
    battery: ObBattery,
    batteryLevelHighMin: Int = 80,
    batteryLevelOkayMin: Int = 60,
    batteryLevelLowMin: Int = 15,
    triggerMode: ObStrategyManager.TriggerMode = ObStrategyManager.TriggerMode.ACTIVE,
    delegate: ObStrategyMapFactory = ObBaseStrategyFactory()
) : ObStrategyMapFactory by delegate {

    /**
     * These three overrides take the place of the delegated getters. The other eight properties
     * still forward to the delegate.
     */
    override val locationScanStrategy: ObLocationScanStrategyMap
    override val locationWakeStrategy: ObLocationWakeStrategyMap
    override val sensorScanStrategy: ObSensorScanStrategyMap

    init {
        // apply changes the delegate's own map object and returns that same object, so the
        // delegate sees these changes as well. For example, with the defaults a level of 70 fails
        // the ≥80 test, passes the ≥60 test and gives BALANCED_POWER_ACCURACY.
        locationScanStrategy = delegate.locationScanStrategy.apply {
            if (battery.currentLevel >= batteryLevelHighMin) {
                priority = ObLocationStrategy.Priority.HIGH_ACCURACY
            } else if (battery.currentLevel >= batteryLevelOkayMin) {
                priority = ObLocationStrategy.Priority.BALANCED_POWER_ACCURACY
            } else if (battery.currentLevel >= batteryLevelLowMin) {
                priority = ObLocationStrategy.Priority.LOW_POWER
            } else {
                // Below the low threshold, priority keeps whatever value the delegate had, and
                // only the setting is switched off.
                setting = ObStrategy.Setting.OFF
            }
        }

        locationWakeStrategy = delegate.locationWakeStrategy.apply {
            if (battery.currentLevel >= batteryLevelHighMin) {
                // In the high band, only ACTIVE mode changes these values. In any other mode the
                // delegate's values stay as they are.
                if (ObStrategyManager.TriggerMode.ACTIVE == triggerMode) {
                    priority = ObLocationStrategy.Priority.BALANCED_POWER_ACCURACY
                    minUpdateDistance = 100f
                    minUpdateInterval = TimeUnit.MINUTES.toMillis(1)
                }
            } else if (battery.currentLevel >= batteryLevelOkayMin) {
                // In the okay band, every mode except OFF applies the lower-power values.
                if (ObStrategyManager.TriggerMode.OFF != triggerMode) {
                    priority = ObLocationStrategy.Priority.LOW_POWER
                    minUpdateDistance = 500f
                    minUpdateInterval = TimeUnit.MINUTES.toMillis(5)
                }
            } else if (battery.currentLevel >= batteryLevelLowMin) {
                // In the low band, the values are applied whatever the trigger mode.
                priority = ObLocationStrategy.Priority.NO_POWER
                minUpdateDistance = 1000f
                minUpdateInterval = TimeUnit.MINUTES.toMillis(15)
            } else {
                setting = ObStrategy.Setting.OFF
            }
        }

        sensorScanStrategy = delegate.sensorScanStrategy.apply {
            // At a level of 59 with the defaults, sensor scanning is turned off. At 60 or above,
            // the setting is left as the delegate had it and is not forced on.
            if (battery.currentLevel < batteryLevelOkayMin) {
                setting = ObStrategy.Setting.OFF
            }
        }
    }
}
