package com.solviren.observer.scanners.wifi.strategy

import com.solviren.observer.common.strategy.ObScanStrategy

// Kotlin form of ObWifiScanStrategy.java (same class and binary interface), so Kotlin classes can override its properties.
interface ObWifiScanStrategy : ObScanStrategy {
    var maxResults: Int
    var isPassive: Boolean
    var isTurnWifiOn: Boolean
}
