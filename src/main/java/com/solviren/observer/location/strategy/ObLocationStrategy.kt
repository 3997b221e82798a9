package com.solviren.observer.location.strategy

import com.solviren.observer.common.strategy.ObStrategy

/**
 * How locations are requested: from the fused client by [priority], or from the platform client by
 * a criteria built from the power, cost, required fields and accuracies.
 */
interface ObLocationStrategy : ObStrategy {
    var maxLocations: Int?
    var priority: Priority
    var minUpdateInterval: Long
    var minUpdateDistance: Float
    var power: Power
    var isCostAllowed: Boolean
    var isAltitudeRequired: Boolean
    var isBearingRequired: Boolean
    var isSpeedRequired: Boolean
    var horizontalAccuracy: Accuracy
    var verticalAccuracy: Accuracy
    var bearingAccuracy: Accuracy
    var speedAccuracy: Accuracy

    enum class Priority {
        HIGH_ACCURACY, BALANCED_POWER_ACCURACY, LOW_POWER, NO_POWER
    }

    enum class Power {
        ANY, LOW, MEDIUM, HIGH
    }

    enum class Accuracy {
        ANY, LOW, MEDIUM, HIGH
    }
}
