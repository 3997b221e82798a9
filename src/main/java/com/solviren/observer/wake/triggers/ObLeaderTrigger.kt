package com.solviren.observer.wake.triggers

import android.content.Context
import android.content.Intent

import com.solviren.observer.wake.core.triggers.ObTriggerInterface
import com.solviren.unicornppe.PpeSession

import timber.log.Timber

/**
 * The instance set up last leads: setup announces this app as leader, and a leader announcement
 * from another app tells the callbacks that this instance must stand down.
 */
class ObLeaderTrigger(private val callbacks: ObLeaderTriggerCallbacks) : ObTriggerInterface {

    override fun setup(context: Context, ppeSession: PpeSession) {
        val intent = Intent(ObWakeIntents.ACTION_NEW_LEADER)
            .putExtra(ObWakeIntents.EXTRA_LEADER_PACKAGE, context.packageName)
        context.sendBroadcast(intent)
    }

    override fun handle(context: Context, intent: Intent, ppeSession: PpeSession): Boolean {
        if (ObWakeIntents.ACTION_NEW_LEADER != intent.action) {
            return false
        }
        val leader = intent.getStringExtra(ObWakeIntents.EXTRA_LEADER_PACKAGE)
        // Our own announcement is handled and changes nothing.
        if (leader != null && leader != context.packageName) {
            Timber.d("New leader: %s", leader)
            callbacks.onNewLeader(context)
        }
        return true
    }

    override fun shutdown(context: Context) {
    }
}
