package com.solviren.observer.scanners.host.strategy

import com.solviren.observer.common.strategy.ObScanStrategy

interface ObHostAppScanStrategy : ObScanStrategy
