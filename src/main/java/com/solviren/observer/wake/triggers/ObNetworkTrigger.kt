package com.solviren.observer.wake.triggers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.solviren.observer.config.ObConfigManager
import com.solviren.observer.scanners.ObScanSession
import com.solviren.observer.wake.core.triggers.ObTriggerInterface
import com.solviren.unicornppe.PpeSession

import timber.log.Timber

/** Wakes the SDK when the device gets an internet connection. */
class ObNetworkTrigger : ObTriggerInterface {

    override fun setup(context: Context, ppeSession: PpeSession) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(
            request,
            ObWakeIntents.pendingIntent(context, ObWakeIntents.ACTION_NETWORK, REQUEST_CODE)
        )
    }

    override fun handle(context: Context, intent: Intent, ppeSession: PpeSession): Boolean {
        if (ObWakeIntents.ACTION_NETWORK != intent.action) {
            return false
        }
        Timber.i("Woken by network connection")
        ObConfigManager(context).getConfig(ppeSession)?.let { ObScanSession(context, it, ppeSession).run() }
        return true
    }

    override fun shutdown(context: Context) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(
            ObWakeIntents.pendingIntent(context, ObWakeIntents.ACTION_NETWORK, REQUEST_CODE)
        )
    }

    private companion object {
        const val REQUEST_CODE = 5
    }
}
