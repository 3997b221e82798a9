/*
 * Holds the power-connected wake strategy as a plain value whose setting defaults to ON.
 */
package com.solviren.observer.strategy

import com.solviren.observer.common.strategy.ObStrategy

data class ObPowerConnectedWakeStrategyData(override var setting: ObStrategy.Setting = ObStrategy.Setting.ON) : ObPowerConnectedWakeStrategy
