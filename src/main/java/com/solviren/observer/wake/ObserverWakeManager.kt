/*
 * Supplies the session factory and the concrete wake-trigger list to the base ObWakeManager
 * broadcast receiver. The base constructor calls getWakeTriggers and appends one more
 * API-dependent trigger, and onReceive here prepares ObLifecycle before the base posts the work to
 * a handler. The boot trigger starts every trigger through start, but only when a config is
 * available, and logs a boot usage stat. The handled and new-leader triggers call stop, which
 * shuts every trigger down and clears the started flag.
 */
package com.solviren.observer.wake

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build

import com.solviren.observer.analytics.model.ObTagConcatStatusStat
import com.solviren.observer.usage.keys.TriggerUsageKey
import com.solviren.observer.lifecycle.stats.StatTag
import com.solviren.observer.lifecycle.ObLifecycle
import com.solviren.observer.config.ObConfigManager
import com.solviren.observer.wake.core.ObSession
import com.solviren.observer.wake.core.ObWakeManager
import com.solviren.observer.wake.core.triggers.ObTriggerInterface
import com.solviren.observer.wake.core.triggers.ObTriggerLifeCycleCallbacks
import com.solviren.observer.wake.triggers.ObLeaderTrigger
import com.solviren.observer.wake.triggers.ObLeaderTriggerCallbacks
import com.solviren.observer.wake.triggers.ObLocationTrigger
import com.solviren.observer.wake.triggers.ObNetworkTrigger
import com.solviren.observer.wake.triggers.ObIntervalTrigger
import com.solviren.observer.wake.triggers.ObHandledTrigger
import com.solviren.observer.wake.triggers.boot.ObBootTrigger
import com.solviren.observer.wake.triggers.jobservices.ObForceReloadConfigTriggerJob

import timber.log.Timber

class ObserverWakeManager : ObWakeManager() {
    /**
     * Building an ObSession starts its power session at once and fires the callback's onStart, so
     * each call begins a new measurement that must later be stopped.
     */
    override fun getSession(context: Context): ObSession {
        return ObSession(context, WakeContextSource(context))
    }

    /**
     * This runs from the base class constructor, so it must not depend on fields of this subclass.
     * The list must be mutable because the base appends a trigger to it.
     */
    override fun getWakeTriggers(): MutableList<ObTriggerInterface> {
        val triggers = mutableListOf<ObTriggerInterface>(
            ObBootTrigger(
                object : ObBootTrigger.OnBootTriggerCallbacks {
                    override fun onBootCompleted(context: Context) {
                        try {
                            val session = getSession(context)

                            // When no config exists, the non-local return leaves onBootCompleted
                            // before start runs, so no trigger is set up.
                            ObConfigManager(context).getConfig(session.powerSession) ?: run {
                                Timber.e("No config; not setting up.")
                                return
                            }

                            // start sets up each trigger with the session's power session, marks
                            // the SDK as started and then stops the session.
                            start(context, session)
                            ObLifecycle.logCounterUsageStat(
                                ObTagConcatStatusStat(
                                    StatTag.WAKE_TRIGGER_TAG.value,
                                    TriggerUsageKey.BOOT.key
                                )
                            )
                            ObLifecycle.reportUsage()
                        } catch (ex: Exception) {
                            Timber.e(ex)
                        }
                    }
                }
            ),
            ObHandledTrigger(
                object : ObTriggerLifeCycleCallbacks {
                    override fun onHandled(context: Context) {
                        stop(context)
                    }
                }
            ),
            ObLeaderTrigger(
                object : ObLeaderTriggerCallbacks {
                    override fun onNewLeader(context: Context) {
                        Timber.i("New leader; turning instance OFF")
                        ObLifecycle.logCounterUsageStat(
                            ObTagConcatStatusStat(
                                StatTag.WAKE_TRIGGER_TAG.value,
                                TriggerUsageKey.NEW_LEADER.key
                            )
                        )
                        stop(context)
                    }
                }
            ),
            ObLocationTrigger(),
            ObNetworkTrigger(),
            ObIntervalTrigger()
        )
        // The force-reload-config job is added only on Android O and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            triggers.add(ObForceReloadConfigTriggerJob())
        }
        return triggers
    }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent?) {
        // Initialising before super posts the receive task ensures ObLifecycle is ready when
        // trigger callbacks log usage through it.
        ObLifecycle.initialize(context)
        super.onReceive(context, intent)
    }
}
