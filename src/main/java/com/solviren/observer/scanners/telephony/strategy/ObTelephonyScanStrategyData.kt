package com.solviren.observer.scanners.telephony.strategy

import com.solviren.observer.common.strategy.ObStrategy
import java.util.concurrent.TimeUnit

/**
 * A simple [ObTelephonyScanStrategy] implementation.
 */
internal data class ObTelephonyScanStrategyData(
    override var setting: ObStrategy.Setting = ObStrategy.Setting.ON,
    override var scanPeriodMs: Long = TimeUnit.SECONDS.toMillis(0)
) : ObTelephonyScanStrategy {
}
