/*
 * Builds one complete set of strategy maps from built-in defaults, so every property the
 * strategy-map interface exposes is ready when the constructor returns. The init block treats each
 * strategy the same way: it creates an empty map and creates the matching data object with its
 * no-argument defaults. It then copies the relevant fields across and assigns the map to its
 * property. The reporting map differs in one way: its url is not taken from the data object but
 * looked up from the service-URI defaults. Every construction creates new map objects, so two
 * factories never share a map.
 */
package com.solviren.observer.strategy.factory

import com.solviren.observer.services.ServiceUri
import com.solviren.observer.services.ServiceUriDefaults
import com.solviren.observer.reporting.core.strategy.ObReportStrategyData
import com.solviren.observer.reporting.core.strategy.ObReportStrategyMap
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyData
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyMap
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategyData
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategyMap
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategyData
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategyMap
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategyData
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategyMap
import com.solviren.observer.scanners.telephony.strategy.ObTelephonyScanStrategyMap
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategyData
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategyMap
import com.solviren.observer.strategy.ObAlarmWakeStrategyData
import com.solviren.observer.strategy.ObAlarmWakeStrategyMap
import com.solviren.observer.strategy.ObConfigStrategyData
import com.solviren.observer.strategy.ObConfigStrategyMap
import com.solviren.observer.strategy.ObLocationWakeStrategyData
import com.solviren.observer.strategy.ObLocationWakeStrategyMap
import com.solviren.observer.strategy.ObPowerConnectedWakeStrategyData
import com.solviren.observer.strategy.ObPowerConnectedWakeStrategyMap

class ObDefaultStrategyFactory : ObStrategyMapFactory {

    /**
     * Each of these properties is a val with no initializer, so Kotlin requires the init block to
     * assign each one exactly once; dropping or duplicating a block stops the class from
     * compiling.
     */
    override val locationScanStrategy: ObLocationScanStrategyMap

    override val locationWakeStrategy: ObLocationWakeStrategyMap

    override val sensorScanStrategy: ObSensorScanStrategyMap

    override val telephonyScanStrategy: ObTelephonyScanStrategyMap

    override val reportStrategy: ObReportStrategyMap

    override val cellTowerScanStrategy: ObCellTowerScanStrategyMap

    override val wifiScanStrategy: ObWifiScanStrategyMap

    override val bluetoothScanStrategy: ObBluetoothScanStrategyMap

    override val alarmWakeStrategy: ObAlarmWakeStrategyMap

    override val powerConnectedWakeStrategy: ObPowerConnectedWakeStrategyMap

    override val configStrategy: ObConfigStrategyMap

    // Each strategy map is filled from the default values of its data class.
    init {

        // Inside run the data object is the innermost receiver, so bare names on the right, such
        // as setting and scanPeriodMs, read the data's defaults, while it on the left is the map.
        // The val may be assigned inside let only because let is inline and declared to run its
        // block exactly once.
        ObLocationScanStrategyMap().let {
            ObLocationScanStrategyData().run {
                it.setting = setting
                it.scanPeriodMs = scanPeriodMs
                it.maxLocations = maxLocations
                it.priority = priority
                it.minUpdateDistance = minUpdateDistance
                it.minUpdateInterval = minUpdateInterval
                it.power = power
                it.isCostAllowed = isCostAllowed
                it.isAltitudeRequired = isAltitudeRequired
                it.isBearingRequired = isBearingRequired
                it.isSpeedRequired = isSpeedRequired
                it.horizontalAccuracy = horizontalAccuracy
                it.verticalAccuracy = verticalAccuracy
                it.bearingAccuracy = bearingAccuracy
                it.speedAccuracy = speedAccuracy
            }
            locationScanStrategy = it
        }

        // Location wake copies the same fields as the location scan above, except scanPeriodMs,
        // which this map is not given.
        ObLocationWakeStrategyMap().let {
            ObLocationWakeStrategyData().run {
                it.setting = setting
                it.maxLocations = maxLocations
                it.priority = priority
                it.minUpdateDistance = minUpdateDistance
                it.minUpdateInterval = minUpdateInterval
                it.power = power
                it.isCostAllowed = isCostAllowed
                it.isAltitudeRequired = isAltitudeRequired
                it.isBearingRequired = isBearingRequired
                it.isSpeedRequired = isSpeedRequired
                it.horizontalAccuracy = horizontalAccuracy
                it.verticalAccuracy = verticalAccuracy
                it.bearingAccuracy = bearingAccuracy
                it.speedAccuracy = speedAccuracy
            }
            locationWakeStrategy = it
        }

        ObSensorScanStrategyMap().let {
            ObSensorScanStrategyData().run {
                it.setting = setting
                it.scanPeriodMs = scanPeriodMs
                it.sensorParameters = sensorParameters
            }
            sensorScanStrategy = it
        }

        ObTelephonyScanStrategyMap().let {
            ObSensorScanStrategyData().run {
                it.setting = setting
                it.scanPeriodMs = scanPeriodMs
            }
            telephonyScanStrategy = it
        }

        ObReportStrategyMap().let {
            ObReportStrategyData().run {
                it.setting = setting
                it.isWifiRequired = isWifiRequired
                it.maxTracesPerReport = maxTracesPerReport
            }
            // The url is set after the data defaults are copied and comes from the REPORTING_URL
            // entry of ServiceUriDefaults.getInstance(). Changing the default reporting endpoint
            // means changing that registry, not ObReportStrategyData.
            val reportUrl = ServiceUriDefaults.getInstance().getBean(ServiceUri.Name.REPORTING_URL).value
            it.url = reportUrl
            reportStrategy = it
        }

        ObCellTowerScanStrategyMap().let {
            ObCellTowerScanStrategyData().run {
                it.setting = setting
                it.scanPeriodMs = scanPeriodMs
            }
            cellTowerScanStrategy = it
        }

        // Besides setting and period, the wifi map takes isPassive, isTurnWifiOn and maxResults,
        // all copied unchanged from the data defaults.
        ObWifiScanStrategyMap().let {
            ObWifiScanStrategyData().run {
                it.setting = setting
                it.scanPeriodMs = scanPeriodMs
                it.isPassive = isPassive
                it.isTurnWifiOn = isTurnWifiOn
                it.maxResults = maxResults
            }
            wifiScanStrategy = it
        }

        // Bluetooth carries a scanType next to its period, copied as is.
        ObBluetoothScanStrategyMap().let {
            ObBluetoothScanStrategyData().run {
                it.setting = setting
                it.scanPeriodMs = scanPeriodMs
                it.scanType = scanType
            }
            bluetoothScanStrategy = it
        }
        ObAlarmWakeStrategyMap().let {
            ObAlarmWakeStrategyData().run {
                it.setting = setting
                it.alertIntervalMs = alertIntervalMs
            }
            alarmWakeStrategy = it
        }
        // Power-connected wake copies only its setting, with no interval or other tunable value.
        ObPowerConnectedWakeStrategyMap().let {
            ObPowerConnectedWakeStrategyData().run {
                it.setting = setting
            }
            powerConnectedWakeStrategy = it
        }

        // The config map copies setting plus five flags that switch SDK-level and resource
        // strategies, each taken straight from ObConfigStrategyData defaults.
        ObConfigStrategyMap().let {
            ObConfigStrategyData().run {
                it.setting = setting
                it.isSdkTriggerStrategyOn = isSdkTriggerStrategyOn
                it.isSdkBatteryStrategyOn = isSdkBatteryStrategyOn
                it.isSdkDeviceStrategyOn = isSdkDeviceStrategyOn
                it.isSdkPermissionsStrategyOn = isSdkPermissionsStrategyOn
                it.isResourceStrategyOn = isResourceStrategyOn
            }
            configStrategy = it
        }
    }
}
