package com.solviren.observer.strategy

import com.solviren.observer.common.strategy.ObStrategy

// Kotlin form of ObConfigStrategy.java (same class and binary interface), so Kotlin classes can override its properties.
interface ObConfigStrategy : ObStrategy {
    var isResourceStrategyOn: Boolean
    var isSdkBatteryStrategyOn: Boolean
    var isSdkDeviceStrategyOn: Boolean
    var isSdkPermissionsStrategyOn: Boolean
    var isSdkTriggerStrategyOn: Boolean
}
