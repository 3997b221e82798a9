package com.solviren.observer.wake.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.solviren.observer.common.util.ObHandlerProvider
import com.solviren.observer.wake.core.storage.ObWakeSettings
import com.solviren.observer.wake.core.triggers.ObPowerConnectedTrigger
import com.solviren.observer.wake.core.triggers.ObTriggerInterface
import com.solviren.observer.wake.core.triggers.jobservices.ObBatteryStatsResetTriggerJob

import java.util.concurrent.locks.ReentrantLock

import timber.log.Timber

/**
 * The abstract class for the core `BroadcastReceiver`.
 */
@Suppress("LeakingThis")
abstract class ObWakeManager : BroadcastReceiver() {

    /**
     * Actual list of triggers to use.
     */
    private val triggers: List<ObTriggerInterface>

    /**
     * Wake lock to ensure only a single instance of the SDK is running.
     */
    private val internalWakeLock: ReentrantLock

    /**
     * Runs during construction, before subclass fields are set. The platform trigger is appended
     * last, so subclass triggers get the first chance to handle an intent.
     */
    init {
        val triggers = getWakeTriggers()
        triggers.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                add(ObBatteryStatsResetTriggerJob())
            } else {
                add(ObPowerConnectedTrigger())
            }
        }
        // The subclass's mutable list is kept as-is and only read after this point.
        this.triggers = triggers
        this.internalWakeLock = ReentrantLock()
    }

    /**
     * Gets the list of wake triggers being used by the wake manager.
     */
    protected abstract fun getWakeTriggers(): MutableList<ObTriggerInterface>

    /**
     * Gets an [ObSession].
     */
    protected abstract fun getSession(context: Context): ObSession

    /**
     * `BroadcastReceiver.onReceive()` implementation.
     *
     * The session's `stop()` is handled by this method. Any children overriding
     * this method must call `super.onReceive()`.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // Returns at once; all work runs on the shared handler and then on a separate thread.
        ObHandlerProvider.getHandler().post(ObReceiveTask(intent, context))
    }

    /**
     * Sets up all triggers and marks the SDK as started.
     */
    fun start(context: Context, session: ObSession) {
        // A trigger that throws during setup is logged, and the remaining triggers are still set
        // up.
        triggers.forEach { trigger ->
            try {
                trigger.setup(context, session.powerSession)
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }

        ObWakeSettings.setSdkStarted(context)

        // The caller's session is stopped here; callers must not stop it again.
        session.stop()
    }

    fun stop(context: Context) {
        triggers.forEach { trigger ->
            trigger.shutdown(context)
        }
        ObWakeSettings.clearSdkStarted(context)
    }

    /**
     * Dispatches a received intent to a worker thread.
     */
    private inner class ObReceiveTask(
        private val intent: Intent?,
        private val context: Context
    ) : Runnable {

        override fun run() {
            Timber.d("Received broadcast.")

            // A null intent is dropped without opening a session.
            if (intent == null) {
                Timber.d("Intent is null.")
                return
            }
            val action = intent.action
            if (action == null) {
                Timber.d("Intent action is null.")
            } else {
                Timber.d("Action: %s", action)
                // A separate thread per action keeps the shared handler free.
                val actionThread = ActionThread(action)
                actionThread.uncaughtExceptionHandler = ObUncaughtExceptionHandler()
                actionThread.start()
                Timber.d("Finished onReceive() for action: %s", action)
            }
        }

        /**
         * Thread to actually handle and do work for inbound intents.
         */
        internal inner class ActionThread(
            private val action: String
        ) : Thread() {

            override fun run() {
                // tryLock() does not wait, so an action arriving while another is processed by
                // this instance is dropped, not queued.
                if (internalWakeLock.tryLock()) {
                    val session = getSession(context)
                    try {
                        for (trigger in triggers) {
                            if (trigger.handle(context, intent, session.powerSession)) {
                                break
                            }
                        }
                    } finally {
                        // Runs even if a trigger throws, so onStop() is always reported for this
                        // session.
                        session.stop()
                        // Ensure we unlock and allow the next intent to be processed.
                        internalWakeLock.unlock()
                    }
                } else {
                    Timber.d("Ignoring action: %s", action)
                }
            }
        }
    }
}
