/*
 * Supplies a strategy set in which location wake-ups run at high power on an 11-second interval
 * with no distance or accuracy filter, while Wi-Fi, Bluetooth, sensor and telephony scanning are
 * all switched off. Each strategy is built once, when the factory is constructed, by filling a
 * fresh map object inside apply, and is exposed through the overrides of ObBaseStrategyFactory.
 */
package com.solviren.observer.strategy.factory

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.location.strategy.ObLocationStrategy
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyMap
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategyMap
import com.solviren.observer.scanners.telephony.strategy.ObTelephonyScanStrategyMap
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategyMap
import com.solviren.observer.strategy.ObLocationWakeStrategyMap
import java.util.concurrent.TimeUnit

class ObAggressiveStrategyFactory : ObBaseStrategyFactory() {

    companion object {
        const val DRIVING_SPEED_THRESHOLD_MPH = 10.0f
    }

    override val locationWakeStrategy = ObLocationWakeStrategyMap().apply {
        // TimeUnit converts 11 seconds to 11000 milliseconds before it is stored.
        minUpdateInterval = TimeUnit.SECONDS.toMillis(11)
        // A zero distance sets no movement floor here, leaving the interval as the only spacing
        // set for updates.
        minUpdateDistance = 0f
        priority = ObLocationStrategy.Priority.BALANCED_POWER_ACCURACY
        power = ObLocationStrategy.Power.HIGH
        isAltitudeRequired = false
        isBearingRequired = false
        isSpeedRequired = false
        // ANY on all four accuracy fields, together with altitude, bearing and speed not being
        // required, accepts fixes of any quality.
        horizontalAccuracy = ObLocationStrategy.Accuracy.ANY
        verticalAccuracy = ObLocationStrategy.Accuracy.ANY
        bearingAccuracy = ObLocationStrategy.Accuracy.ANY
        speedAccuracy = ObLocationStrategy.Accuracy.ANY
    }

    override val wifiScanStrategy = ObWifiScanStrategyMap().apply {
        setting = ObStrategy.Setting.OFF
    }

    override val bluetoothScanStrategy = ObBluetoothScanStrategyMap().apply {
        setting = ObStrategy.Setting.OFF
    }

    override val sensorScanStrategy = ObSensorScanStrategyMap().apply {
        setting = ObStrategy.Setting.OFF
    }

    override val telephonyScanStrategy = ObTelephonyScanStrategyMap().apply {
        setting = ObStrategy.Setting.OFF
    }
}
