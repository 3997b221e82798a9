package com.solviren.observer.services

import com.solviren.android.ace.endpoints.ServiceUris

/**
 * One of the SDK's server settings. URLs are paths on the app's endpoint base URL
 * ([ServiceUris.getBaseUrl]), so they follow the same setting as every other endpoint.
 */
class ServiceUri(val name: Name) {
    val value: String
        get() = if (name.path != null) ServiceUris.getBaseUrl() + name.path else name.constant!!

    enum class Name(val path: String?, val constant: String?) {
        REMOTE_CONTROL_URL("/observer/config", null),
        REPORTING_URL("/observer/report", null),
        BETWEEN_CONFIG_CHECKS_MINUTES(null, "30")
    }
}
