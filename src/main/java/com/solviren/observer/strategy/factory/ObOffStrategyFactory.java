/*
 * Builds a strategy factory whose eight maps (location scan, location wake, sensor scan, report,
 * cell tower, Wi-Fi, Bluetooth and config) are each created with their defaults and then switched
 * to the OFF setting during construction. Callers reach the maps through getters that hand back
 * the very instances the constructor changed, so any later change made through a getter alters
 * this factory's own state. No alarm wake, power-connected wake or telephony map is declared in
 * this class.
 */
package com.solviren.observer.strategy.factory;

import com.solviren.observer.common.strategy.ObStrategy;
import com.solviren.observer.reporting.core.strategy.ObReportStrategyMap;
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyMap;
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategyMap;
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategyMap;
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategyMap;
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategyMap;
import com.solviren.observer.strategy.ObConfigStrategyMap;
import com.solviren.observer.strategy.ObLocationWakeStrategyMap;

public final class ObOffStrategyFactory extends ObBaseStrategyFactory {
    /**
     * Each map is built with its defaults, like the base constructor's maps.
     */
    private final ObLocationScanStrategyMap locationScanStrategy = new ObLocationScanStrategyMap();
    private final ObLocationWakeStrategyMap locationWakeStrategy = new ObLocationWakeStrategyMap();
    private final ObSensorScanStrategyMap sensorScanStrategy = new ObSensorScanStrategyMap();
    private final ObReportStrategyMap reportStrategy = new ObReportStrategyMap();
    private final ObCellTowerScanStrategyMap cellTowerScanStrategy = new ObCellTowerScanStrategyMap();
    private final ObWifiScanStrategyMap wifiScanStrategy = new ObWifiScanStrategyMap();
    private final ObBluetoothScanStrategyMap bluetoothScanStrategy = new ObBluetoothScanStrategyMap();
    private final ObConfigStrategyMap configStrategy = new ObConfigStrategyMap();

    /**
     * Java runs the field initializers after super() returns and before the rest of this body, so
     * every map exists by the time the OFF calls below run; only the setting is changed, and all
     * other defaults inside each map stay as built.
     */
    public ObOffStrategyFactory() {
        // Base factory with all defaults
        super();
        this.locationScanStrategy.setSetting(ObStrategy.Setting.OFF);
        this.locationWakeStrategy.setSetting(ObStrategy.Setting.OFF);
        this.sensorScanStrategy.setSetting(ObStrategy.Setting.OFF);
        this.reportStrategy.setSetting(ObStrategy.Setting.OFF);
        this.cellTowerScanStrategy.setSetting(ObStrategy.Setting.OFF);
        this.wifiScanStrategy.setSetting(ObStrategy.Setting.OFF);
        this.bluetoothScanStrategy.setSetting(ObStrategy.Setting.OFF);
        this.configStrategy.setSetting(ObStrategy.Setting.OFF);
    }

    /**
     * Returns the same map instance on every call, not a fresh one, so a setting changed by one
     * caller is seen by every later caller.
     */
    public ObLocationScanStrategyMap getLocationScanStrategy() {
        return this.locationScanStrategy;
    }

    public ObLocationWakeStrategyMap getLocationWakeStrategy() {
        return this.locationWakeStrategy;
    }

    public ObSensorScanStrategyMap getSensorScanStrategy() {
        return this.sensorScanStrategy;
    }

    public ObReportStrategyMap getReportStrategy() {
        return this.reportStrategy;
    }

    public ObWifiScanStrategyMap getWifiScanStrategy() {
        return this.wifiScanStrategy;
    }

    public ObCellTowerScanStrategyMap getCellTowerScanStrategy() {
        return this.cellTowerScanStrategy;
    }

    public ObBluetoothScanStrategyMap getBluetoothScanStrategy() {
        return this.bluetoothScanStrategy;
    }

    /**
     * Each getter's return type is the concrete map class, which is what lets code call setSetting
     * on it, as the constructor does.
     */
    public ObConfigStrategyMap getConfigStrategy() {
        return this.configStrategy;
    }
}
