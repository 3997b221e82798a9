package com.solviren.observer.scanners.celltower.strategy

import com.solviren.observer.common.strategy.ObScanStrategy

interface ObCellTowerScanStrategy : ObScanStrategy
