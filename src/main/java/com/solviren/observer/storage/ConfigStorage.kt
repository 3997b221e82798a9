package com.solviren.observer.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the host app's API key and the last fetched config (as JSON, with the time it was stored)
 * in the SDK's shared preferences. [write] stages the config; [commit] stores it.
 */
object ConfigStorage {
    private const val PREFERENCES_NAME = "ObserverConfigStorage"
    private const val KEY_API_KEY = "API_KEY"
    private const val KEY_CONFIG = "CONFIG"
    private const val KEY_LAST_CHECK_TIME = "LAST_CHECK_TIME"

    private var pendingEdit: SharedPreferences.Editor? = null

    private fun preferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun saveApiKey(context: Context, apiKey: String) {
        preferences(context).edit().putString(KEY_API_KEY, apiKey).apply()
    }

    @JvmStatic
    fun getApiKey(context: Context): String? = preferences(context).getString(KEY_API_KEY, null)

    /** The config JSON last committed, or null when none was stored. */
    @JvmStatic
    fun read(context: Context): String? = preferences(context).getString(KEY_CONFIG, null)

    /** The wall-clock time the stored config was committed, or 0 when none was. */
    @JvmStatic
    fun getLastCheckTime(context: Context): Long = preferences(context).getLong(KEY_LAST_CHECK_TIME, 0L)

    @JvmStatic
    @Synchronized
    fun write(context: Context, configJson: String) {
        pendingEdit = preferences(context).edit().putString(KEY_CONFIG, configJson)
    }

    @JvmStatic
    @Synchronized
    fun commit(context: Context) {
        pendingEdit?.putLong(KEY_LAST_CHECK_TIME, System.currentTimeMillis())?.commit()
        pendingEdit = null
    }
}
