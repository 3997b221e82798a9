package com.solviren.observer.location

/** Receives the device's last known location, or [onFailure] when it cannot be had. */
interface ObLastLocationCallbacks : ObLocationResultCallbacks {
    fun onFailure()
}
