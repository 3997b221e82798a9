package com.solviren.observer.config.remote

import com.solviren.observer.config.ObConfig

/**
 * Every parameter has a default, so a parameterless constructor exists and fields missing from the
 * JSON keep these defaults.
 */
data class RemoteConfig(
    val ts: Long = 0L,
    val sdkVersion: String = "",
    val primary: Instrument = Instrument(),
    val instruments: Map<String, Instrument> = emptyMap(), // keys are base64(sha256(appId+ts+sdkVersion))
    val report: String? = null,
    val config: ObConfig? = null,
) {
    /**
     * All settings default to ON except cellNetworkSetting, which defaults to OFF.
     */
    data class Instrument(
        val sensorSetting: SensorSetting = SensorSetting.ON,
        val bluetoothSetting: SensorSetting = SensorSetting.ON,
        val bleSetting: SensorSetting = SensorSetting.ON,
        val wifiSetting: SensorSetting = SensorSetting.ON,
        val cellSetting: SensorSetting = SensorSetting.ON,
        val physicsSetting: SensorSetting = SensorSetting.ON,
        val activitySetting: SensorSetting = SensorSetting.ON,
        val cellNetworkSetting: SensorSetting = SensorSetting.OFF
    ) {

        enum class SensorSetting {
            OFF,
            PASSIVE,
            ON
        }
    }
}
