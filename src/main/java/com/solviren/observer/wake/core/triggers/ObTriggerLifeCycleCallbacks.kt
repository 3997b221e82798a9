package com.solviren.observer.wake.core.triggers

import android.content.Context

/** Told when a trigger has handled its wake-up. */
interface ObTriggerLifeCycleCallbacks {
    fun onHandled(context: Context)
}
