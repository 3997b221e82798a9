/*
 * Plain report settings with defaults: reporting on, no URL, Wi-Fi required and at most 72 traces
 * per report.
 */
package com.solviren.observer.reporting.core.strategy

import com.solviren.observer.common.strategy.ObStrategy

data class ObReportStrategyData (
    override var setting: ObStrategy.Setting = ObStrategy.Setting.ON,
    override var url: String? = null,
    override var isWifiRequired: Boolean = true,
    override var maxTracesPerReport: Int = 72
) : ObReportStrategy
