package com.solviren.observer.reporting.core.strategy

import com.solviren.observer.common.strategy.ObStrategy

/**
 * Where and when traces are reported: [url] of the reporting server, whether only over wifi, and
 * how many traces go in one report.
 */
interface ObReportStrategy : ObStrategy {
    var url: String?
    var isWifiRequired: Boolean
    var maxTracesPerReport: Int
}
