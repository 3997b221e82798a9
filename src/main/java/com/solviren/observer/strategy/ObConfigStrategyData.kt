/*
 * Holds a strategy configuration with defaults: the setting starts ON and every flag starts true.
 */
package com.solviren.observer.strategy

import com.solviren.observer.common.strategy.ObStrategy

/**
 * As a data class, its equality and copy cover all six properties.
 */
data class ObConfigStrategyData(
    override var setting: ObStrategy.Setting = ObStrategy.Setting.ON,
    override var isSdkTriggerStrategyOn: Boolean = true,
    override var isSdkBatteryStrategyOn: Boolean = true,
    override var isSdkPermissionsStrategyOn: Boolean = true,
    override var isSdkDeviceStrategyOn: Boolean = true,
    override var isResourceStrategyOn: Boolean = true
): ObConfigStrategy
