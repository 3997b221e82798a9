/*
 * Defines one getter for each of eleven strategy kinds: scanning (Bluetooth, cell tower, location,
 * sensors, telephony, Wi-Fi), waking (alarm, location, power connected), reporting and config. The
 * getters return strategy interfaces, so callers see only what those interfaces declare.
 */
package com.solviren.observer.strategy.factory;

import com.solviren.observer.reporting.core.strategy.ObReportStrategy;
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategy;
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategy;
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategy;
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategy;
import com.solviren.observer.scanners.telephony.strategy.ObTelephonyScanStrategy;
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategy;
import com.solviren.observer.strategy.ObAlarmWakeStrategy;
import com.solviren.observer.strategy.ObConfigStrategy;
import com.solviren.observer.strategy.ObLocationWakeStrategy;
import com.solviren.observer.strategy.ObPowerConnectedWakeStrategy;

public interface ObStrategyFactory {
    /**
     * Every getter returns an interface type; the map-based factory redeclares these same methods
     * with narrower map return types.
     */
    ObAlarmWakeStrategy getAlarmWakeStrategy();

    ObBluetoothScanStrategy getBluetoothScanStrategy();

    ObCellTowerScanStrategy getCellTowerScanStrategy();

    ObConfigStrategy getConfigStrategy();

    ObLocationScanStrategy getLocationScanStrategy();

    ObLocationWakeStrategy getLocationWakeStrategy();

    ObPowerConnectedWakeStrategy getPowerConnectedWakeStrategy();

    ObReportStrategy getReportStrategy();

    ObSensorScanStrategy getSensorScanStrategy();

    ObTelephonyScanStrategy getTelephonyScanStrategy();

    ObWifiScanStrategy getWifiScanStrategy();
}
