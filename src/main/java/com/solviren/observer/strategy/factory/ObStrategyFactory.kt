package com.solviren.observer.strategy.factory

import com.solviren.observer.reporting.core.strategy.ObReportStrategy
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategy
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategy
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategy
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategy
import com.solviren.observer.scanners.telephony.strategy.ObTelephonyScanStrategy
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategy
import com.solviren.observer.strategy.ObAlarmWakeStrategy
import com.solviren.observer.strategy.ObConfigStrategy
import com.solviren.observer.strategy.ObLocationWakeStrategy
import com.solviren.observer.strategy.ObPowerConnectedWakeStrategy

// Kotlin form of ObStrategyFactory.java (same class and binary interface), so Kotlin classes can override its properties.
interface ObStrategyFactory {
    val alarmWakeStrategy: ObAlarmWakeStrategy
    val bluetoothScanStrategy: ObBluetoothScanStrategy
    val cellTowerScanStrategy: ObCellTowerScanStrategy
    val configStrategy: ObConfigStrategy
    val locationScanStrategy: ObLocationScanStrategy
    val locationWakeStrategy: ObLocationWakeStrategy
    val powerConnectedWakeStrategy: ObPowerConnectedWakeStrategy
    val reportStrategy: ObReportStrategy
    val sensorScanStrategy: ObSensorScanStrategy
    val telephonyScanStrategy: ObTelephonyScanStrategy
    val wifiScanStrategy: ObWifiScanStrategy
}
