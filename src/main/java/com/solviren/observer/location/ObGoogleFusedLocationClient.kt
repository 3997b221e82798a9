/*
 * Wraps the Fused Location Provider behind the same client interface. requestLocationUpdates and
 * startGpsScan both build a LocationRequest from an ObLocationStrategy through
 * createLocationRequest. They then register either a PendingIntent or the one shared
 * LocationCallback, which converts each delivered Location into an ObLocation for the callbacks
 * stored by the latest startGpsScan. getLastLocation adds a one-shot read of the cached fix
 * through the two last-location listeners, and each registering call is skipped when location
 * permission is missing.
 */
package com.solviren.observer.location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.solviren.observer.common.util.ObHandlerProvider
import com.solviren.observer.common.util.PermissionsUtil
import com.solviren.observer.location.model.ObLocation
import com.solviren.observer.location.strategy.ObLocationStrategy

/**
 * An implementation of [ObLocationClientInterface] that uses Google's Fused Location Provider.
 */
class ObGoogleFusedLocationClient(context: Context) : ObLocationClientInterface {

    private val appContext = context.applicationContext
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(appContext)
    private val locationCallbacks = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Read once into a local so the null check and the loop below use one and the same
            // value.
            val callbacks = locationResultsCallback
            if (callbacks != null) {
                // A batched result yields one onLocationResult call per location, in list order.
                locationResult.locations.forEach { location ->
                    callbacks.onLocationResult(ObLocation(location))
                }
            }
        }
    }

    private var locationResultsCallback: ObLocationResultCallbacks? = null

    /**
     * A convenience method that will get the last known location from the Fused Location
     * Provider and invoke the given [callbacks] when the task completes.
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation(callbacks: ObLastLocationCallbacks) {
        // Without permission no listener is attached, so neither onLocationResult nor onFailure is
        // ever called for this request.
        if (PermissionsUtil.hasLocationPermission(appContext)) {
            fusedLocationClient.lastLocation
                    .addOnSuccessListener(LastLocationSuccessListener(callbacks))
                    .addOnFailureListener(LastLocationFailureListener(callbacks))
        }
    }

    override fun removeLocationUpdates(pendingIntent: PendingIntent) {
        fusedLocationClient.removeLocationUpdates(pendingIntent)
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(strategy: ObLocationStrategy, pendingIntent: PendingIntent) {
        if (PermissionsUtil.hasLocationPermission(appContext)) {
            fusedLocationClient.requestLocationUpdates(createLocationRequest(strategy), pendingIntent)
        }
    }

    /**
     * May or may not result in location updates as specified by the given [strategy].
     */
    @SuppressLint("MissingPermission")
    override fun startGpsScan(strategy: ObLocationStrategy, callbacks: ObLocationResultCallbacks) {
        // Set even when permission is missing, replacing any earlier callbacks.
        locationResultsCallback = callbacks
        if (PermissionsUtil.hasLocationPermission(appContext)) {
            fusedLocationClient.requestLocationUpdates(
                    createLocationRequest(strategy), locationCallbacks, ObHandlerProvider.getLooper())
        }
    }

    override fun stopGpsScan() {
        // Not gated on permission, unlike startGpsScan.
        fusedLocationClient.removeLocationUpdates(locationCallbacks)
    }

    private fun createLocationRequest(strategy: ObLocationStrategy): LocationRequest {
        // Strategy fields map one to one: priority through toPriorityCode, minUpdateInterval as
        // the interval and minUpdateDistance as the smallest displacement in meters.
        val request = LocationRequest.create()
                .setPriority(strategy.priority.toPriorityCode())
                .setInterval(strategy.minUpdateInterval)
                .setSmallestDisplacement(strategy.minUpdateDistance)

        // A null maxLocations sets no update count; for example, maxLocations = 1 ends the request
        // after a single fix.
        if (strategy.maxLocations != null) {
            request.setNumUpdates(strategy.maxLocations!!)
        }

        return request
    }

    /**
     * Exhaustive over all four priorities, so adding a Priority value fails compilation until a
     * code is mapped here.
     */
    @Suppress("DEPRECATION")
    private fun ObLocationStrategy.Priority.toPriorityCode(): Int = when (this) {
        ObLocationStrategy.Priority.HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
        ObLocationStrategy.Priority.BALANCED_POWER_ACCURACY -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        ObLocationStrategy.Priority.LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
        ObLocationStrategy.Priority.NO_POWER -> LocationRequest.PRIORITY_NO_POWER
    }
}
