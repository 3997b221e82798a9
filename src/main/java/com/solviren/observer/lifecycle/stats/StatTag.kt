package com.solviren.observer.lifecycle.stats

/** Names of the usage metrics the SDK reports. */
enum class StatTag(val value: String) {
    HTTP_STATUS_TAG("observer.config.http_status"),
    TIMEOUT_TAG("observer.config.timeout"),
    WAKE_TRIGGER_TAG("observer.wake.trigger")
}
