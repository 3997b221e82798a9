package com.solviren.observer.location

import android.app.PendingIntent
import com.solviren.observer.location.strategy.ObLocationStrategy

/**
 * A source of locations: updates sent to a [PendingIntent] (for wake-ups), or a scan reporting to
 * callbacks until [stopGpsScan].
 */
interface ObLocationClientInterface {
    fun requestLocationUpdates(strategy: ObLocationStrategy, pendingIntent: PendingIntent)

    fun removeLocationUpdates(pendingIntent: PendingIntent)

    fun startGpsScan(strategy: ObLocationStrategy, callbacks: ObLocationResultCallbacks)

    fun stopGpsScan()
}
