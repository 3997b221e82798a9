/*
 * Supplies one strategy map for each kind of scan, wake, report and config strategy that the
 * program asks a factory for. Each map is either passed in by the caller or, by default, built
 * fresh. The class is open, so a subclass can replace individual maps, and other factories can
 * wrap it as a delegate.
 */
package com.solviren.observer.strategy.factory

import com.solviren.observer.reporting.core.strategy.ObReportStrategyMap
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyMap
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategyMap
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategyMap
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategyMap
import com.solviren.observer.scanners.telephony.strategy.ObTelephonyScanStrategyMap
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategyMap
import com.solviren.observer.strategy.ObAlarmWakeStrategyMap
import com.solviren.observer.strategy.ObConfigStrategyMap
import com.solviren.observer.strategy.ObLocationWakeStrategyMap
import com.solviren.observer.strategy.ObPowerConnectedWakeStrategyMap

/**
 * Kotlin evaluates default arguments on every constructor call, so each factory built without
 * arguments owns its own eleven map instances. Changes made to one factory's maps therefore do not
 * leak into another factory's maps.
 */
open class ObBaseStrategyFactory(
    override val locationScanStrategy: ObLocationScanStrategyMap = ObLocationScanStrategyMap(),
    override val locationWakeStrategy: ObLocationWakeStrategyMap = ObLocationWakeStrategyMap(),
    override val powerConnectedWakeStrategy: ObPowerConnectedWakeStrategyMap = ObPowerConnectedWakeStrategyMap(),
    override val sensorScanStrategy: ObSensorScanStrategyMap = ObSensorScanStrategyMap(),
    override val telephonyScanStrategy: ObTelephonyScanStrategyMap = ObTelephonyScanStrategyMap(),
    override val reportStrategy: ObReportStrategyMap = ObReportStrategyMap(),
    override val cellTowerScanStrategy: ObCellTowerScanStrategyMap = ObCellTowerScanStrategyMap(),
    override val wifiScanStrategy: ObWifiScanStrategyMap = ObWifiScanStrategyMap(),
    override val bluetoothScanStrategy: ObBluetoothScanStrategyMap = ObBluetoothScanStrategyMap(),
    override val alarmWakeStrategy: ObAlarmWakeStrategyMap = ObAlarmWakeStrategyMap(),
    override val configStrategy: ObConfigStrategyMap = ObConfigStrategyMap()
) : ObStrategyMapFactory
