/*
 * Gson-serializable snapshot of device, locale and connectivity state, marked as a device
 * trackable.
 */
package com.solviren.observer.common.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class ObDeviceInfo(
    val timestamp: Long,
    val model: String,
    val manufacturer: String,
    val brand: String,
    val displayName: String,
    val productName: String,
    val osVersion: String,
    val sdkLevel: Int,
    val timeZone: String,
    val language: String?,
    val locale: Locale,
    val localTime: String,
    val airplaneMode: Boolean,
    val cellConnection: Boolean,
    val cellType: String?,
    val roaming: Boolean,
    val wifiConnection: Boolean,
    val wifiSsid: String? = null
) : ObTrackable {

    /**
     * Stored copy of the type's value, so Gson, which writes fields, emits it as trackable_type;
     * the getter it reads has no backing field, so it is ready during construction.
     */
    @SerializedName("trackable_type")
    val trackableTypeField: String = trackableType.value

    override val trackableType: ObTrackable.ObTrackableType get() = ObTrackable.ObTrackableType.TRACKABLE_DEVICE
}
