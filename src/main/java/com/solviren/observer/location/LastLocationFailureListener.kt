package com.solviren.observer.location

import com.google.android.gms.tasks.OnFailureListener

/**
 * An [OnFailureListener] implementation that will invoke the [ObLastLocationCallbacks.onFailure]
 * method.
 */
internal class LastLocationFailureListener(private val callbacks: ObLastLocationCallbacks): OnFailureListener {
    /**
     * The exception is discarded, so callbacks learn only that the lookup failed.
     */
    override fun onFailure(exception: Exception) {
        callbacks.onFailure()
    }
}
