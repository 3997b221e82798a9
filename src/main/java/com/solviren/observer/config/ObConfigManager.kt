package com.solviren.observer.config

import android.content.Context

import com.solviren.observer.config.remote.ObRemoteConfigManager

/**
 * Entry point for getting the configuration that the Observer SDK uses.
 */
class ObConfigManager(context: Context) : ObRemoteConfigManager(context)
