package com.solviren.observer.location

import android.location.Location

import com.google.android.gms.tasks.OnSuccessListener
import com.solviren.observer.location.model.ObLocation

/**
 * An [OnSuccessListener] implementation that will convert the [Location] given to
 * [OnSuccessListener.onSuccess] into an [ObLocation] before passing the result to
 * [ObLastLocationCallbacks.onLocationResult].
 */
internal class LastLocationSuccessListener(private val callbacks: ObLastLocationCallbacks) : OnSuccessListener<Location> {
    /**
     * Each success produces exactly one onLocationResult call with the converted location, or one
     * onFailure call when no location is cached yet (a null location).
     */
    override fun onSuccess(location: Location?) {
        if (location != null) {
            callbacks.onLocationResult(ObLocation(location))
        } else {
            callbacks.onFailure()
        }
    }
}
