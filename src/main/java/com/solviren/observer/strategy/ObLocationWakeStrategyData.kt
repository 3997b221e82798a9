package com.solviren.observer.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.location.strategy.ObLocationStrategy
import java.util.concurrent.TimeUnit

/**
 * Mutable settings for the location wake strategy.
 * @see ObLocationWakeStrategy
 */
data class ObLocationWakeStrategyData (

    override var setting: ObStrategy.Setting = ObStrategy.Setting.ON,
    override var maxLocations: Int? = null,
    override var priority: ObLocationStrategy.Priority = ObLocationStrategy.Priority.BALANCED_POWER_ACCURACY,
    override var minUpdateInterval: Long = TimeUnit.SECONDS.toMillis(30L),
    override var minUpdateDistance: Float = 41.6667f,

    override var power: ObLocationStrategy.Power = ObLocationStrategy.Power.HIGH,
    override var isCostAllowed: Boolean = false,
    override var isAltitudeRequired: Boolean = false,
    override var isBearingRequired: Boolean = false,
    override var isSpeedRequired: Boolean = false,

    override var horizontalAccuracy: ObLocationStrategy.Accuracy = ObLocationStrategy.Accuracy.ANY,
    override var verticalAccuracy: ObLocationStrategy.Accuracy = ObLocationStrategy.Accuracy.ANY,

    override var bearingAccuracy: ObLocationStrategy.Accuracy = ObLocationStrategy.Accuracy.ANY,

    override var speedAccuracy: ObLocationStrategy.Accuracy = ObLocationStrategy.Accuracy.ANY

) : ObLocationWakeStrategy
