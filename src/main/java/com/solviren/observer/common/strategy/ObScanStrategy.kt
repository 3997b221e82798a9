package com.solviren.observer.common.strategy

// Kotlin form of ObScanStrategy.java (same class and binary interface), so Kotlin classes can override its properties.
interface ObScanStrategy : ObStrategy {
    var scanPeriodMs: Long
}
