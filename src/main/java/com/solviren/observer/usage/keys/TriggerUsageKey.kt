package com.solviren.observer.usage.keys

/** The wake trigger part of a wake trigger usage metric. */
enum class TriggerUsageKey(val key: String) {
    BOOT("boot"),
    NEW_LEADER("new_leader")
}
