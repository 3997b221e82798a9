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

// Kotlin form of ObStrategyMapFactory.java (same class and binary interface), so Kotlin classes can override its properties.
interface ObStrategyMapFactory : ObStrategyFactory {
    override val alarmWakeStrategy: ObAlarmWakeStrategyMap
    override val bluetoothScanStrategy: ObBluetoothScanStrategyMap
    override val cellTowerScanStrategy: ObCellTowerScanStrategyMap
    override val configStrategy: ObConfigStrategyMap
    override val locationScanStrategy: ObLocationScanStrategyMap
    override val locationWakeStrategy: ObLocationWakeStrategyMap
    override val powerConnectedWakeStrategy: ObPowerConnectedWakeStrategyMap
    override val reportStrategy: ObReportStrategyMap
    override val sensorScanStrategy: ObSensorScanStrategyMap
    override val telephonyScanStrategy: ObTelephonyScanStrategyMap
    override val wifiScanStrategy: ObWifiScanStrategyMap
}
