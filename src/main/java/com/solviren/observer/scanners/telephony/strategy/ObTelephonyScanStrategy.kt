package com.solviren.observer.scanners.telephony.strategy

import com.solviren.observer.common.strategy.ObScanStrategy

interface ObTelephonyScanStrategy : ObScanStrategy
