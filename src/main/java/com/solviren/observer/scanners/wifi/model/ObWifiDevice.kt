/*
 * Models one Wi-Fi scan result as a trackable record. It stamps the creation time and estimates
 * the distance to the access point from signal level and frequency, and Gson writes the type tag
 * and distance under fixed names.
 */
package com.solviren.observer.scanners.wifi.model

import com.google.gson.annotations.SerializedName
import com.solviren.observer.common.model.ObTrackable
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.pow

data class ObWifiDevice(
    val ssid: String? = null,
    val bssid: String? = null,
    val frequency: Int? = null,
    val level: Int? = null,
    val operatorFriendlyName: String? = null,
    val venueName: String? = null,
    val channelWidthMhz: Int? = null,
    val isPasspointNetwork: Boolean = false,
    val is80211mcResponder: Boolean = false,
    val centerFreq0: Int? = null,
    val capabilities: String? = null
) : ObTrackable {

    val timestamp = System.currentTimeMillis()

    /**
     * Copies the constant type tag into a field, because Gson serializes fields, not getters.
     */
    @Suppress("unused")
    @SerializedName("trackable_type")
    private val _trackableType = trackableType.value

    /**
     * An estimated distance of the client device from this network
     * Will be null when the frequency or level of the scan result is missing
     */
    @SerializedName("distance")
    val distanceToAPMeters: Float? =
        if (level != null && frequency != null) {
            // Path-loss term with frequency in MHz, for example 2412 gives 27.55 - 67.65 = -40.1.
            val exp = 27.55 - 20 * log10(frequency.toDouble())
            // Level -60 at 2412 gives 10^((60 - 40.1)/20), about 9.9 metres.
            10.0.pow((abs(level) + exp) / 20).toFloat()
        } else null

    override val trackableType: ObTrackable.ObTrackableType
        get() = ObTrackable.ObTrackableType.TRACKABLE_WIFI
}
