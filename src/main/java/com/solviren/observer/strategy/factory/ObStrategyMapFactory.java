/*
 * Narrows each of the eleven strategy factory getters to return a map type instead of the bare
 * strategy interface, using Java's covariant return types. Because the method names stay the same,
 * one implementation satisfies both interfaces, and code holding this type gets map objects whose
 * settings it can adjust.
 */
package com.solviren.observer.strategy.factory;

import com.solviren.observer.reporting.core.strategy.ObReportStrategyMap;
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyMap;
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategyMap;
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategyMap;
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategyMap;
import com.solviren.observer.scanners.telephony.strategy.ObTelephonyScanStrategyMap;
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategyMap;
import com.solviren.observer.strategy.ObAlarmWakeStrategyMap;
import com.solviren.observer.strategy.ObConfigStrategyMap;
import com.solviren.observer.strategy.ObLocationWakeStrategyMap;
import com.solviren.observer.strategy.ObPowerConnectedWakeStrategyMap;

public interface ObStrategyMapFactory extends ObStrategyFactory {
    ObAlarmWakeStrategyMap getAlarmWakeStrategy();

    ObBluetoothScanStrategyMap getBluetoothScanStrategy();

    ObCellTowerScanStrategyMap getCellTowerScanStrategy();

    ObConfigStrategyMap getConfigStrategy();

    ObLocationScanStrategyMap getLocationScanStrategy();

    ObLocationWakeStrategyMap getLocationWakeStrategy();

    ObPowerConnectedWakeStrategyMap getPowerConnectedWakeStrategy();

    ObReportStrategyMap getReportStrategy();

    ObSensorScanStrategyMap getSensorScanStrategy();

    /**
     * Each map type must be a subtype of the matching strategy interface, or this narrowed return
     * would not compile.
     */
    ObTelephonyScanStrategyMap getTelephonyScanStrategy();

    ObWifiScanStrategyMap getWifiScanStrategy();
}
