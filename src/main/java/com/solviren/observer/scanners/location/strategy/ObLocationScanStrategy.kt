package com.solviren.observer.scanners.location.strategy

import com.solviren.observer.common.strategy.ObScanStrategy
import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.location.strategy.ObLocationStrategy

interface ObLocationScanStrategy : ObLocationStrategy, ObScanStrategy {
    override fun shouldStrategyRun(): Boolean = setting != ObStrategy.Setting.OFF
}
