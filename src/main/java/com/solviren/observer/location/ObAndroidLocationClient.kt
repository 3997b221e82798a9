/*
 * Delivers device location through the platform LocationManager in two ways.
 * requestLocationUpdates and removeLocationUpdates register and remove a PendingIntent.
 * startGpsScan and stopGpsScan drive an in-process listener that turns each fix into an ObLocation
 * and hands it to the callbacks stored by the latest startGpsScan. Both registration paths
 * subscribe to the network, passive and GPS providers with the interval and distance from the
 * strategy, and both do nothing when PermissionsUtil reports no location permission.
 */
package com.solviren.observer.location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import com.solviren.observer.common.util.ObHandlerProvider
import com.solviren.observer.common.util.PermissionsUtil
import com.solviren.observer.location.model.ObLocation
import com.solviren.observer.location.strategy.ObLocationStrategy

/**
 * An implementation of [ObLocationClientInterface] that uses Android's [LocationManager].
 */
class ObAndroidLocationClient(context: Context) : ObLocationClientInterface {

    private val appContext = context.applicationContext
    private val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * One listener is shared by every startGpsScan call, so a single removeUpdates in stopGpsScan
     * unregisters it from all three providers at once.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Fixes that arrive while resultCallbacks is still null, before any startGpsScan, are
            // dropped.
            if (resultCallbacks != null && location != null) {
                resultCallbacks!!.onLocationResult(ObLocation(location))
            }
        }

        // Provider enable, disable and status events are ignored; only location changes reach the
        // callbacks.
        override fun onProviderDisabled(provider: String) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    /**
     * Replaced on each startGpsScan and not reset by stopGpsScan.
     */
    private var resultCallbacks: ObLocationResultCallbacks? = null

    override fun removeLocationUpdates(pendingIntent: PendingIntent) {
        locationManager.removeUpdates(pendingIntent)
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(strategy: ObLocationStrategy, pendingIntent: PendingIntent) {
        if (PermissionsUtil.hasLocationPermission(appContext)) {
            // The same PendingIntent is registered with three providers, so it may fire for fixes
            // from any of them; removeUpdates with that intent in removeLocationUpdates covers all
            // three registrations.
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    strategy.minUpdateInterval,
                    strategy.minUpdateDistance,
                    pendingIntent)

            locationManager.requestLocationUpdates(
                    LocationManager.PASSIVE_PROVIDER,
                    strategy.minUpdateInterval,
                    strategy.minUpdateDistance,
                    pendingIntent)

            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    strategy.minUpdateInterval,
                    strategy.minUpdateDistance,
                    pendingIntent)
        }
    }

    /**
     * May or may not result in location updates as specified by the given [strategy].
     */
    @SuppressLint("MissingPermission")
    override fun startGpsScan(strategy: ObLocationStrategy, callbacks: ObLocationResultCallbacks) {
        // Stored before the permission check, so the new callbacks replace the old ones even when
        // no updates get registered.
        resultCallbacks = callbacks
        if (PermissionsUtil.hasLocationPermission(appContext)) {
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    strategy.minUpdateInterval,
                    strategy.minUpdateDistance,
                    locationListener,
                    ObHandlerProvider.getLooper())

            locationManager.requestLocationUpdates(
                    LocationManager.PASSIVE_PROVIDER,
                    strategy.minUpdateInterval,
                    strategy.minUpdateDistance,
                    locationListener,
                    ObHandlerProvider.getLooper())

            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    strategy.minUpdateInterval,
                    strategy.minUpdateDistance,
                    locationListener,
                    ObHandlerProvider.getLooper())
        }
    }

    @SuppressLint("MissingPermission")
    override fun stopGpsScan() {
        // When permission is missing at stop time, nothing is removed.
        if (PermissionsUtil.hasLocationPermission(appContext)) {
            locationManager.removeUpdates(locationListener)
        }
    }
}
