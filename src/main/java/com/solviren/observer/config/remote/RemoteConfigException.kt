package com.solviren.observer.config.remote

/**
 * An Exception type that is thrown for RemoteConfig Issues
 */
class RemoteConfigException(msg: String, cause: Throwable? = null) : Exception(msg, cause)
