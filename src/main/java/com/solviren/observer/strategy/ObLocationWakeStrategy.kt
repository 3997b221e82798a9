package com.solviren.observer.strategy

import com.solviren.observer.location.strategy.ObLocationStrategy
import com.solviren.observer.wake.core.triggers.strategy.ObWakeStrategy

// Kotlin form of ObLocationWakeStrategy.java (same class and binary interface).
interface ObLocationWakeStrategy : ObLocationStrategy, ObWakeStrategy {
    override fun shouldStrategyRun(): Boolean = setting != com.solviren.observer.common.strategy.ObStrategy.Setting.OFF
}
