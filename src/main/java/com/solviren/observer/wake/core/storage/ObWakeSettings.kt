/*
 * Keeps a running float total of session power usage and an SDK-started flag in one private
 * SharedPreferences file. Every method opens that file by the same name, so readers and writers
 * share the same keys. Writes go through apply(), which updates the in-memory copy at once and
 * saves to disk in the background.
 */
package com.solviren.observer.wake.core.storage

import android.content.Context
import android.content.SharedPreferences

import timber.log.Timber

class ObWakeSettings {

    companion object {

        private const val SHARED_PREFERENCES_KEY = "UnicornWakeManagerSettings"

        private const val SESSION_POWER_USAGE = "SESSION_POWER_USAGE"

        private const val SDK_STARTED = "SDK_STARTED"

        @JvmStatic
        fun getSessionPowerUsage(context: Context): Float {
            val sp = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
            return sp?.getFloat(SESSION_POWER_USAGE, 0f) ?: 0f
        }

        /**
         * Adds cycleTime to the stored total, saves the sum and returns it. For example, a stored
         * 2.5 plus 0.5 saves and returns 3.0; with nothing stored, the total starts from 0.
         */
        internal fun setSessionPowerUsage(context: Context, cycleTime: Float): Float {
            val totalUsageInSession = getSessionPowerUsage(context) + cycleTime
            val sp = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).edit()
            sp.putFloat(SESSION_POWER_USAGE, totalUsageInSession)
            sp.apply()
            return totalUsageInSession
        }

        internal fun resetSessionPowerUsage(context: Context): Unit {
            Timber.i("Resetting session power usage")
            val sp = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).edit()
            sp.putFloat(SESSION_POWER_USAGE, 0f)
            sp.apply()
        }

        @JvmStatic
        fun isSdkStarted(context: Context): Boolean {
            val sp = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
            return sp.getBoolean(SDK_STARTED, false)
        }

        @JvmStatic
        fun setSdkStarted(context: Context) {
            val sp = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).edit()
            sp.putBoolean(SDK_STARTED, true)
            sp.apply()
        }

        /**
         * Removes the key rather than writing false, so isSdkStarted falls back to its false
         * default.
         */
        @JvmStatic
        fun clearSdkStarted(context: Context) {
            val sp = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).edit()
            sp.remove(SDK_STARTED)
            sp.apply()
        }
    }

}
