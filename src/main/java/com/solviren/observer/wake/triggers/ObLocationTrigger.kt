package com.solviren.observer.wake.triggers

import android.content.Context
import android.content.Intent

import com.google.android.gms.location.LocationResult
import com.solviren.observer.config.ObConfigManager
import com.solviren.observer.location.ObLocationProvider
import com.solviren.observer.scanners.ObScanSession
import com.solviren.observer.strategy.ObStrategyManager
import com.solviren.observer.wake.core.triggers.ObTriggerInterface
import com.solviren.unicornppe.PpeSession

import timber.log.Timber

/** Wakes the SDK on location updates requested with the location wake strategy. */
class ObLocationTrigger : ObTriggerInterface {

    override fun setup(context: Context, ppeSession: PpeSession) {
        val config = ObConfigManager(context).getConfig(ppeSession) ?: return
        val strategy = ObStrategyManager(context, config).getLocationWakeStrategy()
        val client = ObLocationProvider(context).client
        val pendingIntent = ObWakeIntents.pendingIntent(context, ObWakeIntents.ACTION_LOCATION, REQUEST_CODE)
        if (strategy.shouldStrategyRun()) {
            client.requestLocationUpdates(strategy, pendingIntent)
        } else {
            client.removeLocationUpdates(pendingIntent)
        }
    }

    override fun handle(context: Context, intent: Intent, ppeSession: PpeSession): Boolean {
        if (ObWakeIntents.ACTION_LOCATION != intent.action) {
            return false
        }
        Timber.i("Woken by location update")
        ObConfigManager(context).getConfig(ppeSession)?.let { ObScanSession(context, it, ppeSession, LocationResult.extractResult(intent)).run() }
        return true
    }

    override fun shutdown(context: Context) {
        ObLocationProvider(context).client.removeLocationUpdates(
            ObWakeIntents.pendingIntent(context, ObWakeIntents.ACTION_LOCATION, REQUEST_CODE)
        )
    }

    private companion object {
        const val REQUEST_CODE = 4
    }
}
