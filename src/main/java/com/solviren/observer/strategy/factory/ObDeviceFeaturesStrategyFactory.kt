/*
 * Wraps another strategy-map factory and switches off scanners that the device cannot use. Kotlin
 * class delegation forwards every member to the delegate except the three scan maps. Those three
 * are taken from the delegate once during construction, and their setting is forced to OFF when
 * the matching device feature is not usable. Other maps, including telephony scanning, pass
 * through unchanged.
 */
package com.solviren.observer.strategy.factory

import com.solviren.observer.common.model.ObDeviceFeatures
import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyMap
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategyMap
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategyMap

class ObDeviceFeaturesStrategyFactory(
    deviceFeatures: ObDeviceFeatures,
    delegate: ObStrategyMapFactory = ObBaseStrategyFactory()
) : ObStrategyMapFactory by delegate {

    /**
     * These overrides hide the delegate's getters. Because apply mutates the map object the
     * delegate returned and stores that same object, the OFF setting is visible to anyone else
     * holding it.
     */
    override val bluetoothScanStrategy: ObBluetoothScanStrategyMap
    override val wifiScanStrategy: ObWifiScanStrategyMap
    override val cellTowerScanStrategy: ObCellTowerScanStrategyMap

    // Scanners whose device feature is off, unavailable or unknown are switched off.
    init {
        bluetoothScanStrategy = delegate.bluetoothScanStrategy.apply {
            // Feature status is read once, at construction. The empty `else` leaves any
            // other status at the delegate's setting, so this never turns a scanner on.
            when (deviceFeatures.getFeatureStatus(ObDeviceFeatures.Feature.BLUETOOTH)) {
                ObDeviceFeatures.Status.OFF,
                ObDeviceFeatures.Status.UNAVAILABLE,
                ObDeviceFeatures.Status.UNKNOWN -> {
                    setting = ObStrategy.Setting.OFF
                }
                else -> {}
            }
        }
        wifiScanStrategy = delegate.wifiScanStrategy.apply {
            when (deviceFeatures.getFeatureStatus(ObDeviceFeatures.Feature.WIFI)) {
                ObDeviceFeatures.Status.OFF,
                ObDeviceFeatures.Status.UNAVAILABLE,
                ObDeviceFeatures.Status.UNKNOWN -> {
                    setting = ObStrategy.Setting.OFF
                }
                else -> {}
            }
        }
        cellTowerScanStrategy = delegate.cellTowerScanStrategy.apply {
            // Cell-tower scanning is gated by the TELEPHONY feature; no separate cell-tower
            // feature is checked.
            when (deviceFeatures.getFeatureStatus(ObDeviceFeatures.Feature.TELEPHONY)) {
                ObDeviceFeatures.Status.OFF,
                ObDeviceFeatures.Status.UNAVAILABLE,
                ObDeviceFeatures.Status.UNKNOWN -> {
                    setting = ObStrategy.Setting.OFF
                }
                else -> {}
            }
        }
    }

}
