package com.solviren.observer.wake.core.triggers.strategy

import com.solviren.observer.common.strategy.ObStrategy

// Kotlin form of ObWakeStrategy.java (same class and binary interface).
interface ObWakeStrategy : ObStrategy
