package com.solviren.observer.config

import android.content.Context

import com.solviren.observer.config.serialization.toConfig
import com.solviren.observer.config.serialization.toJson
import com.solviren.observer.storage.ConfigStorage
import com.solviren.unicornppe.PpeSession

interface ObConfigManagerInterface {

    /**
     * Same as [getConfig] without a session.
     */
    fun getConfig(): ObConfig? = getConfig(null)

    /**
     * @param session an optional PPE session, may be null.
     */
    fun getConfig(session: PpeSession?): ObConfig?

    /**
     * Returns the cached [ObConfig]. Returns null if there is no config cached yet
     *
     * @param context the Android [Context]
     */
    fun getCachedConfig(context: Context): ObConfig? =
        ConfigStorage.read(context)?.toConfig()

    /**
     * Sets an [ObConfig] as a cached one to be used.
     *
     * @param context the Android [Context]
     * @param config the config to store; nothing is stored if it is null.
     */
    fun setCachedConfig(context: Context, config: ObConfig?) =
        config.also {
            // A null config leaves the cached one untouched. The argument is returned either way.
            if (it != null) {
                // Stored as JSON. getCachedConfig turns it back with toConfig.
                ConfigStorage.write(context, it.toJson())
                ConfigStorage.commit(context)
            }
        }
}
