package com.solviren.observer.strategy

import com.solviren.observer.wake.core.triggers.strategy.ObWakeStrategy

// Kotlin form of ObPowerConnectedWakeStrategy.java (same class and binary interface).
interface ObPowerConnectedWakeStrategy : ObWakeStrategy
