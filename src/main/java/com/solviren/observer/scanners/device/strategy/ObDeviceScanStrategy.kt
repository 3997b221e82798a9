package com.solviren.observer.scanners.device.strategy

import com.solviren.observer.common.strategy.ObScanStrategy

interface ObDeviceScanStrategy : ObScanStrategy
