package com.solviren.observer.strategy

import com.solviren.observer.wake.core.triggers.strategy.ObWakeStrategy

// Kotlin form of ObAlarmWakeStrategy.java (same class and binary interface), so Kotlin classes can override its properties.
interface ObAlarmWakeStrategy : ObWakeStrategy {
    var alertIntervalMs: Long
}
