/*
 * Captures a battery's level, plug, charge and health state once at construction, with the
 * creation time and a type tag for Gson serialization.
 */
package com.solviren.observer.scanners.battery.model

import com.google.gson.annotations.SerializedName
import com.solviren.observer.common.hardware.ObBattery
import com.solviren.observer.common.model.ObTrackable

/**
 * Representation of the current battery state.
 */
class ObBatteryInfo(battery: ObBattery) : ObTrackable {

    /**
     * Reading trackableType during construction works because its getter returns a constant and
     * depends on no field.
     */
    @SerializedName("trackable_type")
    private val trackableTypeField: String = trackableType.value

    /**
     * UNIX timestamp of when this object has been created in milliseconds.
     */
    val timestamp = System.currentTimeMillis()

    /**
     * Read once from battery, so later changes to that object do not show here.
     */
    private var maxLevel: Int = battery.maxLevel
    private var currentLevel: Int = battery.currentLevel
    private var plugState: ObBattery.PlugState = battery.plugState
    private var chargeState: ObBattery.ChargeState = battery.chargeState
    private var health: ObBattery.Health = battery.health

    override val trackableType: ObTrackable.ObTrackableType
        get() = ObTrackable.ObTrackableType.TRACKABLE_BATTERY
}
