/*
 * Immutable location snapshot, built field by field or from a platform Location, that compares
 * itself with another by distance and by reported accuracy. Optional measurements stay null when
 * the source lacks them.
 */
package com.solviren.observer.location.model

import android.annotation.SuppressLint
import android.location.Location

data class ObLocation @JvmOverloads constructor(
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val timestamp: Long = 0L,
        val provider: String? = null,
        val altitude: Double? = null,
        val accuracy: Float? = null,
        val speed: Float? = null,
        val verticalAccuracy: Float? = null,
        val speedAccuracy: Float? = null,
        val bearingAccuracy: Float? = null
) {
    /**
     * Accuracy, speed and the three Oreo-only accuracy values become null unless their has-flag is
     * set; isOreo is tested first so the newer getters are never called on older releases.
     */
    @SuppressLint("NewApi")
    internal constructor(location: Location) : this(location.latitude,
            location.longitude,
            location.time,
            location.provider,
            location.altitude,
            whenTrue(location.hasAccuracy()) { location.accuracy },
            whenTrue(location.hasSpeed()) { location.speed },
            whenTrue(isOreo && location.hasVerticalAccuracy()) { location.verticalAccuracyMeters },
            whenTrue(isOreo && location.hasSpeedAccuracy()) { location.speedAccuracyMetersPerSecond },
            whenTrue(isOreo && location.hasBearingAccuracy()) { location.bearingAccuracyDegrees })

    /**
     * Location.distanceBetween writes the distance in meters into results[0]; a one-slot array
     * asks for the distance only.
     */
    fun distanceBetween(otherLocation: ObLocation): Float {
        val results = FloatArray(1)
        Location.distanceBetween(
                this.latitude,
                this.longitude,
                otherLocation.latitude,
                otherLocation.longitude,
                results)

        return results[0]
    }

    fun isMoreAccurateThan(otherLocation: ObLocation): Boolean {
        // A smaller value is more accurate: 5f against 10f gives true, a null own accuracy gives
        // false, and any non-null accuracy beats a null one.
        return accuracy != null && (otherLocation.accuracy == null || accuracy < otherLocation.accuracy)
    }
}
