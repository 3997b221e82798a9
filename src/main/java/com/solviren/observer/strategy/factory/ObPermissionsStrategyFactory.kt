/*
 * Wraps another strategy map factory and forces selected strategy maps OFF when the matching
 * permission flag is false, forwarding every other member to the delegate through Kotlin class
 * delegation. Each override fetches the delegate's map once, during construction, and changes its
 * setting in place before storing it. A true flag leaves the delegate's setting untouched, so this
 * factory can only switch strategies off, never on.
 */
package com.solviren.observer.strategy.factory

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.reporting.core.strategy.ObReportStrategyMap
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyMap
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategyMap
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategyMap
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategyMap
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategyMap
import com.solviren.observer.strategy.ObLocationWakeStrategyMap

/**
 * Turns off the delegate's strategies whose permission flag is false.
 */
class ObPermissionsStrategyFactory(
    locationPermission: Boolean = true,
    wifiPermission: Boolean = true,
    bluetoothPermission: Boolean = true,
    sensorPermission: Boolean = true,
    cellPermission: Boolean = true,
    internetPermission: Boolean = true,
    delegate: ObStrategyMapFactory = ObBaseStrategyFactory()
) : ObStrategyMapFactory by delegate {

    /**
     * Location permission gates both this scan map and the wake map below, so denying it turns off
     * both.
     */
    override val locationScanStrategy: ObLocationScanStrategyMap = delegate.locationScanStrategy.also {
        if(!locationPermission) it.setting = ObStrategy.Setting.OFF
    }

    override val locationWakeStrategy: ObLocationWakeStrategyMap = delegate.locationWakeStrategy.also {
        if(!locationPermission) it.setting = ObStrategy.Setting.OFF
    }

    override val bluetoothScanStrategy: ObBluetoothScanStrategyMap = delegate.bluetoothScanStrategy.also {
        if(!bluetoothPermission) it.setting = ObStrategy.Setting.OFF
    }

    override val wifiScanStrategy: ObWifiScanStrategyMap = delegate.wifiScanStrategy.also {
        if (!wifiPermission) it.setting = ObStrategy.Setting.OFF
    }

    override val sensorScanStrategy: ObSensorScanStrategyMap = delegate.sensorScanStrategy.also {
        if(!sensorPermission) it.setting = ObStrategy.Setting.OFF
    }

    override val cellTowerScanStrategy: ObCellTowerScanStrategyMap = delegate.cellTowerScanStrategy.also {
        if (!cellPermission) it.setting = ObStrategy.Setting.OFF
    }

    /**
     * Reporting is gated by the internet permission rather than a scanner permission; the setting
     * is changed on the object the delegate returned, not on a copy.
     */
    override val reportStrategy: ObReportStrategyMap = delegate.reportStrategy.also {
        if(!internetPermission) it.setting = ObStrategy.Setting.OFF
    }
}
