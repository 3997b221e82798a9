package com.solviren.observer.wake.core

/** Told when an [ObSession] starts and, with its statistics, when it stops. */
interface ObSessionLifeCycleCallbacks {
    fun onStart()

    fun onStop(sessionStats: ObSessionStats)
}
