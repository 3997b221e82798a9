package com.solviren.observer.common.strategy

// Kotlin form of ObStrategy.java (same class and binary interface), so Kotlin classes can override its properties.
interface ObStrategy {
    var setting: Setting

    fun shouldStrategyRun(): Boolean = setting != Setting.OFF

    enum class Setting {
        OFF, PASSIVE, ON
    }
}
