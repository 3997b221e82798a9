package com.solviren.observer.scanners.battery.strategy

import com.solviren.observer.common.strategy.ObScanStrategy

interface ObBatteryScanStrategy : ObScanStrategy
