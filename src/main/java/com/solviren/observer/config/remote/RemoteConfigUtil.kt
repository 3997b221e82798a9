@file:JvmName("RemoteConfigUtil")

package com.solviren.observer.config.remote

import android.util.Base64
import com.google.gson.Gson
import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.config.ObConfig
import com.solviren.observer.config.serialization.configGsonBuilder
import com.solviren.observer.reporting.core.strategy.ObReportStrategyMap
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyMap
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategyMap
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategyMap
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategyMap
import com.solviren.observer.strategy.ObConfigStrategyMap
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategyMap
import com.solviren.observer.scanners.telephony.strategy.ObTelephonyScanStrategyMap
import com.solviren.observer.strategy.ObLocationWakeStrategyMap
import com.solviren.observer.strategy.ObAlarmWakeStrategyMap
import com.solviren.observer.strategy.ObPowerConnectedWakeStrategyMap
import java.security.MessageDigest

/**
 * Built once, on first use, and shared by toJson and toRemoteConfig.
 */
private val remoteConfigGson: Gson by lazy { configGsonBuilder.create() }

fun RemoteConfig.getInstrumentFromAppName(app: String): RemoteConfig.Instrument {
    // Throws IllegalArgumentException when the key is absent. Call hasAppInstrument first to test
    // without throwing.
    return instruments[instrumentKey(app, ts, sdkVersion)] ?: throw IllegalArgumentException("No instrument for app '$app'")
}

fun RemoteConfig.hasAppInstrument(app: String): Boolean {
    return instruments.containsKey(instrumentKey(app, ts, sdkVersion))
}

/**
 * Hashes app, timestamp and sdkVersion joined with no separator, as UTF-8. For example, "x", 5 and
 * "1.0" hash "x51.0". The 32-byte digest encodes to 44 Base64 characters.
 */
fun instrumentKey(app: String, timestamp: Long, sdkVersion: String): String {
    // A fresh digest is made per call, so no MessageDigest state is shared between callers.
    val digest = MessageDigest.getInstance("SHA-256")
    return Base64.encodeToString(digest.digest((app + timestamp + sdkVersion).toByteArray()), Base64.DEFAULT)
        .trim() // Base64.DEFAULT appends a line break
}

fun RemoteConfig.Instrument.toConfig(reportUrl: String? = null, ts: Long? = null, sdkVersion: String? = null): ObConfig {
    val btStrategy = ObBluetoothScanStrategyMap().apply { setting = bluetoothSetting.toStrategySetting() }
    val cellStrategy = ObCellTowerScanStrategyMap().apply { setting = cellSetting.toStrategySetting() }
    // The sensor strategy follows physicsSetting, not sensorSetting.
    val sensorStrategy = ObSensorScanStrategyMap().apply { setting = physicsSetting.toStrategySetting() }
    val wifiStrategy = ObWifiScanStrategyMap().apply { setting = wifiSetting.toStrategySetting() }
    // With a null reportUrl the strategy map keeps its own url.
    val reportStrategy = ObReportStrategyMap().apply { if(reportUrl != null) this.url = reportUrl }
    val configStrategy = ObConfigStrategyMap().apply {
        isSdkTriggerStrategyOn = true
        isSdkBatteryStrategyOn = true
        isSdkDeviceStrategyOn = true
        isSdkPermissionsStrategyOn = true
        isResourceStrategyOn = true
        }
    val strategies = ObConfig.Strategies(
        ObLocationScanStrategyMap(),
        btStrategy,
        cellStrategy,
        wifiStrategy,
        sensorStrategy,
        ObTelephonyScanStrategyMap(),
        ObLocationWakeStrategyMap(),
        ObAlarmWakeStrategyMap(),
        ObPowerConnectedWakeStrategyMap(),
        reportStrategy,
        configStrategy
    )
    val conditionalStrategies = ObConfig.ConditionalStrategies(null, strategies)
    return ObConfig(listOf(conditionalStrategies), ts, sdkVersion)
}

fun RemoteConfig.toJson(): String {
    return remoteConfigGson.toJson(this)
}

fun String.toRemoteConfig(): RemoteConfig {
    return remoteConfigGson.fromJson(this, RemoteConfig::class.java)
}
/**
 * The when is exhaustive, so a new SensorSetting value won't compile until it is mapped here.
 */
fun RemoteConfig.Instrument.SensorSetting.toStrategySetting() = when(this) {
    RemoteConfig.Instrument.SensorSetting.ON -> ObStrategy.Setting.ON
    RemoteConfig.Instrument.SensorSetting.OFF -> ObStrategy.Setting.OFF
    RemoteConfig.Instrument.SensorSetting.PASSIVE -> ObStrategy.Setting.PASSIVE
}
