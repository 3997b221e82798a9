package com.solviren.observer.wake.triggers

import android.content.Context
import android.content.Intent

import com.solviren.observer.wake.core.storage.ObWakeSettings
import com.solviren.observer.wake.core.triggers.ObTriggerInterface
import com.solviren.observer.wake.core.triggers.ObTriggerLifeCycleCallbacks
import com.solviren.unicornppe.PpeSession

import timber.log.Timber

/**
 * Consumes every wake-up that arrives while the SDK is stopped, so no later trigger runs, and tells
 * its callbacks (which shut the triggers down). Boot is left to the boot trigger listed before it.
 */
class ObHandledTrigger(private val callbacks: ObTriggerLifeCycleCallbacks) : ObTriggerInterface {

    override fun setup(context: Context, ppeSession: PpeSession) {
    }

    override fun handle(context: Context, intent: Intent, ppeSession: PpeSession): Boolean {
        if (ObWakeSettings.isSdkStarted(context)) {
            return false
        }
        Timber.d("SDK stopped; wake-up %s handled by shutting down", intent.action)
        callbacks.onHandled(context)
        return true
    }

    override fun shutdown(context: Context) {
    }
}
