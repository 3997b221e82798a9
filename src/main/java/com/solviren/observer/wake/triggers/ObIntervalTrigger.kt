package com.solviren.observer.wake.triggers

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock

import com.solviren.observer.scanners.ObScanSession
import com.solviren.observer.config.ObConfigManager
import com.solviren.observer.strategy.ObStrategyManager
import com.solviren.observer.wake.core.triggers.ObTriggerInterface
import com.solviren.unicornppe.PpeSession

import timber.log.Timber

/** Wakes the SDK on a repeating alarm, every alert interval of the alarm wake strategy. */
class ObIntervalTrigger : ObTriggerInterface {

    override fun setup(context: Context, ppeSession: PpeSession) {
        val config = ObConfigManager(context).getConfig(ppeSession) ?: return
        val strategy = ObStrategyManager(context, config).getAlarmWakeStrategy()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = ObWakeIntents.pendingIntent(context, ObWakeIntents.ACTION_INTERVAL, REQUEST_CODE)
        if (!strategy.shouldStrategyRun()) {
            alarmManager.cancel(pendingIntent)
            return
        }
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + strategy.alertIntervalMs,
            strategy.alertIntervalMs,
            pendingIntent
        )
    }

    override fun handle(context: Context, intent: Intent, ppeSession: PpeSession): Boolean {
        if (ObWakeIntents.ACTION_INTERVAL != intent.action) {
            return false
        }
        Timber.i("Woken by interval alarm")
        ObConfigManager(context).getConfig(ppeSession)?.let { ObScanSession(context, it, ppeSession).run() }
        return true
    }

    override fun shutdown(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(ObWakeIntents.pendingIntent(context, ObWakeIntents.ACTION_INTERVAL, REQUEST_CODE))
    }

    private companion object {
        const val REQUEST_CODE = 3
    }
}
