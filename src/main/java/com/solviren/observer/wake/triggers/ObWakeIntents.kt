package com.solviren.observer.wake.triggers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.solviren.observer.wake.ObserverWakeManager

/** The broadcasts the triggers schedule back to the wake receiver, one action per trigger. */
internal object ObWakeIntents {
    const val ACTION_INTERVAL = "com.solviren.observer.wake.action.INTERVAL"
    const val ACTION_LOCATION = "com.solviren.observer.wake.action.LOCATION"
    const val ACTION_NETWORK = "com.solviren.observer.wake.action.NETWORK"
    const val ACTION_NEW_LEADER = "com.solviren.observer.wake.action.NEW_LEADER"
    const val EXTRA_LEADER_PACKAGE = "com.solviren.observer.wake.extra.LEADER_PACKAGE"

    fun pendingIntent(context: Context, action: String, requestCode: Int): PendingIntent {
        val intent = Intent(context, ObserverWakeManager::class.java).setAction(action)
        return PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }
}
