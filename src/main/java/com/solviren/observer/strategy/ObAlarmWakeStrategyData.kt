/*
 * Holds the alarm wake strategy in mutable fields, which default to on with a 15-minute (900000
 * ms) alert interval.
 */
package com.solviren.observer.strategy

import com.solviren.observer.common.strategy.ObStrategy
import java.util.concurrent.TimeUnit

data class ObAlarmWakeStrategyData(
    override var setting: ObStrategy.Setting = ObStrategy.Setting.ON,
    override var alertIntervalMs: Long = TimeUnit.MINUTES.toMillis(15)
) : ObAlarmWakeStrategy
