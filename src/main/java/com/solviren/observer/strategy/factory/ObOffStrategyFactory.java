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

/**
 * Factory whose eight strategy maps are all switched OFF.
 */
public final class ObOffStrategyFactory extends ObBaseStrategyFactory {
    /**
     * The 1 sets only the lowest bit, the position of the null first argument; it follows the same
     * pattern as the 2047 passed to the base constructor.
     */
    private final ObLocationScanStrategyMap locationScanStrategy = new ObLocationScanStrategyMap(null, 1, null);
    private final ObLocationWakeStrategyMap locationWakeStrategy = new ObLocationWakeStrategyMap(null, 1, null);
    private final ObSensorScanStrategyMap sensorScanStrategy = new ObSensorScanStrategyMap(null, 1, null);
    private final ObReportStrategyMap reportStrategy = new ObReportStrategyMap(null, 1, null);
    private final ObCellTowerScanStrategyMap cellTowerScanStrategy = new ObCellTowerScanStrategyMap(null, 1, null);
    private final ObWifiScanStrategyMap wifiScanStrategy = new ObWifiScanStrategyMap(null, 1, null);
    private final ObBluetoothScanStrategyMap bluetoothScanStrategy = new ObBluetoothScanStrategyMap(null, 1, null);
    private final ObConfigStrategyMap configStrategy = new ObConfigStrategyMap(null, 1, null);

    public ObOffStrategyFactory() {
        // Base factory with all defaults
        super(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
        // Field initializers run only after super() returns, so these maps exist by now. An
        // overridden getter reached during super() would return null.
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
     * Returns the same instance on every call, so a setting changed by one caller is seen by all.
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

    public ObConfigStrategyMap getConfigStrategy() {
        return this.configStrategy;
    }
}
