package com.solviren.observer.location

import com.solviren.observer.location.model.ObLocation

/** Receives the locations of a location scan. */
interface ObLocationResultCallbacks {
    fun onLocationResult(location: ObLocation)
}
