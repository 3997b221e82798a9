/*
 * Holds a mutable set of location-scan settings with defaults that implements
 * ObLocationScanStrategy, so callers can read or reassign each value in place. Because it is a
 * data class, equals, hashCode, toString and copy cover all fifteen constructor properties.
 */
package com.solviren.observer.scanners.location.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.location.strategy.ObLocationStrategy
import java.util.concurrent.TimeUnit

/**
 * The default scan period is computed with TimeUnit: 8 seconds becomes 8000 ms. maxLocations is
 * nullable and defaults to 10. The accuracy fields all default to HIGH, and cost is disallowed.
 */
data class ObLocationScanStrategyData(
        override var setting: ObStrategy.Setting = ObStrategy.Setting.ON,
        override var scanPeriodMs: Long = TimeUnit.SECONDS.toMillis(8),
        override var maxLocations: Int? = 10,
        override var priority: ObLocationStrategy.Priority = ObLocationStrategy.Priority.HIGH_ACCURACY,
        override var minUpdateInterval: Long = 500,
        override var minUpdateDistance: Float = 0F,
        override var power: ObLocationStrategy.Power = ObLocationStrategy.Power.HIGH,
        override var isCostAllowed: Boolean = false,
        override var isAltitudeRequired: Boolean = true,
        override var isBearingRequired: Boolean = true,
        override var isSpeedRequired: Boolean = true,
        override var horizontalAccuracy: ObLocationStrategy.Accuracy = ObLocationStrategy.Accuracy.HIGH,
        override var verticalAccuracy: ObLocationStrategy.Accuracy = ObLocationStrategy.Accuracy.HIGH,
        override var bearingAccuracy: ObLocationStrategy.Accuracy = ObLocationStrategy.Accuracy.HIGH,
        override var speedAccuracy: ObLocationStrategy.Accuracy = ObLocationStrategy.Accuracy.HIGH
) : ObLocationScanStrategy
