package com.solviren.observer.wake.triggers

import android.content.Context

/** Told when another app on the device has become the leading instance of the SDK. */
interface ObLeaderTriggerCallbacks {
    fun onNewLeader(context: Context)
}
