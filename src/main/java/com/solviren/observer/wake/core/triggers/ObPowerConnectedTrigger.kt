/*
 * Reacts to the system power-connected broadcast by zeroing the stored session power usage and
 * notifying the optional callbacks; setup and shutdown do nothing.
 */
package com.solviren.observer.wake.core.triggers

import android.content.Context
import android.content.Intent

import com.solviren.observer.wake.core.storage.ObWakeSettings
import com.solviren.unicornppe.PpeSession

import timber.log.Timber

class ObPowerConnectedTrigger(private val callbacks: ObTriggerLifeCycleCallbacks? = null) : ObTriggerInterface {

    override fun setup(context: Context, session: PpeSession) {
        // No setup needed for power connection trigger
    }

    override fun shutdown(context: Context) {
        // No shutdown needed for power connection trigger
    }

    /**
     * Returns true only when the intent action equals ACTION_POWER_CONNECTED, ignoring case. A
     * null or different action leaves storage untouched and returns false.
     */
    override fun handle(context: Context, intent: Intent, session: PpeSession): Boolean {
        if (Intent.ACTION_POWER_CONNECTED.equals(intent.action, ignoreCase = true)) {
            Timber.i("Woken by power connection")
            ObWakeSettings.resetSessionPowerUsage(context)
            callbacks?.onHandled(context)
            return true
        }
        return false
    }
}
