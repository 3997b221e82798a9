package com.solviren.observer.wake.core

import timber.log.Timber

/** Logs an exception that escaped a wake action thread, so it does not end the host app's process. */
class ObUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "Uncaught exception in %s", thread.name)
    }
}
