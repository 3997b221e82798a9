/*
 * Collects eleven strategies (scanning, wake, reporting and config) for a configuration DSL and
 * hands them to ObConfig.Strategies. Each field starts as a default-constructed map, so any
 * strategy whose customize method is never called still reaches build with its defaults. Each
 * customize method swaps its field for a fresh map and runs the caller's block on it, typed as the
 * strategy interface that the map implements. build can be called at any point and passes the
 * fields as they stand at that moment.
 */
package com.solviren.observer.config.builder

import com.solviren.observer.config.ObConfig
import com.solviren.observer.reporting.core.strategy.ObReportStrategy
import com.solviren.observer.reporting.core.strategy.ObReportStrategyMap
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategy
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyMap
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategy
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategyMap
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategy
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategyMap
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategy
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategyMap
import com.solviren.observer.scanners.telephony.strategy.ObTelephonyScanStrategy
import com.solviren.observer.scanners.telephony.strategy.ObTelephonyScanStrategyMap
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategy
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategyMap
import com.solviren.observer.strategy.ObAlarmWakeStrategy
import com.solviren.observer.strategy.ObAlarmWakeStrategyMap
import com.solviren.observer.strategy.ObConfigStrategy
import com.solviren.observer.strategy.ObConfigStrategyMap
import com.solviren.observer.strategy.ObLocationWakeStrategy
import com.solviren.observer.strategy.ObLocationWakeStrategyMap
import com.solviren.observer.strategy.ObPowerConnectedWakeStrategy
import com.solviren.observer.strategy.ObPowerConnectedWakeStrategyMap

@ConfigMarker
class StrategiesBuilder {
    /**
     * Every field is a var because the matching customize method below replaces the whole object
     * rather than editing it in place.
     */
    private var alarmWakeStrategy = ObAlarmWakeStrategyMap()
    private var bluetoothScanStrategy = ObBluetoothScanStrategyMap()
    private var cellTowerScanStrategy = ObCellTowerScanStrategyMap()
    private var locationScanStrategy = ObLocationScanStrategyMap()
    private var locationWakeStrategy = ObLocationWakeStrategyMap()
    private var powerConnectedWakeStrategy = ObPowerConnectedWakeStrategyMap()
    private var reportStrategy = ObReportStrategyMap()
    private var sensorScanStrategy = ObSensorScanStrategyMap()
    private var telephonyScanStrategy = ObTelephonyScanStrategyMap()
    private var configStrategy = ObConfigStrategyMap()
    private var wifiScanStrategy = ObWifiScanStrategyMap()

    /**
     * Arguments are positional and follow the Strategies constructor's parameter order, not the
     * field order above, so a reordered constructor needs this list changed to match.
     */
    fun build(): ObConfig.Strategies =
        ObConfig.Strategies(
            locationScanStrategy,
            bluetoothScanStrategy,
            cellTowerScanStrategy,
            wifiScanStrategy,
            sensorScanStrategy,
            telephonyScanStrategy,
            locationWakeStrategy,
            alarmWakeStrategy,
            powerConnectedWakeStrategy,
            reportStrategy,
            configStrategy
        )

    /**
     * Calling this twice keeps only the second block. The map is rebuilt from defaults each time,
     * so settings from an earlier call are dropped, not merged. The same holds for every customize
     * method below.
     */
    fun alarmWakeStrategy(customize: ObAlarmWakeStrategy.() -> Unit) {
        alarmWakeStrategy = ObAlarmWakeStrategyMap().apply(customize)
    }

    fun bluetoothScanStrategy(customize: ObBluetoothScanStrategy.() -> Unit) {
        bluetoothScanStrategy = ObBluetoothScanStrategyMap().apply(customize)
    }

    fun cellTowerScanStrategy(customize: ObCellTowerScanStrategy.() -> Unit) {
        cellTowerScanStrategy = ObCellTowerScanStrategyMap().apply(customize)
    }

    fun configStrategy(customize: ObConfigStrategy.() -> Unit) {
        configStrategy = ObConfigStrategyMap().apply(customize)
    }

    fun locationScanStrategy(customize: ObLocationScanStrategy.() -> Unit) {
        locationScanStrategy = ObLocationScanStrategyMap().apply(customize)
    }

    fun locationWakeStrategy(customize: ObLocationWakeStrategy.() -> Unit) {
        locationWakeStrategy = ObLocationWakeStrategyMap().apply(customize)
    }

    fun powerConnectedWakeStrategy(customize: ObPowerConnectedWakeStrategy.() -> Unit) {
        powerConnectedWakeStrategy = ObPowerConnectedWakeStrategyMap().apply(customize)
    }

    fun reportStrategy(customize: ObReportStrategy.() -> Unit) {
        reportStrategy = ObReportStrategyMap().apply(customize)
    }

    fun sensorScanStrategy(customize: ObSensorScanStrategy.() -> Unit) {
        sensorScanStrategy = ObSensorScanStrategyMap().apply(customize)
    }

    fun telephonyScanStrategy(customize: ObTelephonyScanStrategy.() -> Unit) {
        telephonyScanStrategy = ObTelephonyScanStrategyMap().apply(customize)
    }

    /**
     * As with the other methods, the block runs at once inside apply. If it throws, the assignment
     * never happens and the previous wifi map stays in place.
     */
    fun wifiScanStrategy(customize: ObWifiScanStrategy.() -> Unit) {
        wifiScanStrategy = ObWifiScanStrategyMap().apply(customize)
    }
}
