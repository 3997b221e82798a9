/*
 * Wraps another strategy map factory and switches seven of its strategy maps OFF when the device
 * reports low memory, forwarding the remaining members, such as location scanning and reporting,
 * to the delegate. By default memoryInfo is filled from the activity service while the constructor
 * runs. Each override reads the delegate's map and lowMemory once, during construction, and
 * changes its setting in place, so later shifts in memory pressure do not alter these settings.
 * When memory is not low, the delegate's setting is kept.
 */
package com.solviren.observer.strategy.factory

import android.app.ActivityManager
import android.content.Context

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyMap
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategyMap
import com.solviren.observer.scanners.sensors.strategy.ObSensorScanStrategyMap
import com.solviren.observer.scanners.telephony.strategy.ObTelephonyScanStrategyMap
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategyMap
import com.solviren.observer.strategy.ObLocationWakeStrategyMap
import com.solviren.observer.strategy.ObPowerConnectedWakeStrategyMap

/**
 * A [ObStrategyMapFactory] whose strategies are informed from resources
 * available on the host device.  Currently this assumes the following:
 *
 * - Add a special provision for low memory devices
 */
class ObResourceStrategyFactory(
    context: Context,
    delegate: ObStrategyMapFactory = ObBaseStrategyFactory(),
    private val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo().apply {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(this)
    }
) : ObStrategyMapFactory by delegate {

    override val bluetoothScanStrategy: ObBluetoothScanStrategyMap =
        delegate.bluetoothScanStrategy.also {
            // The same lowMemory flag is checked for every override here, so on a low-memory
            // device all seven maps are turned off together.
            if (memoryInfo.lowMemory) {
                it.setting = ObStrategy.Setting.OFF
            }
        }

    override val cellTowerScanStrategy: ObCellTowerScanStrategyMap =
        delegate.cellTowerScanStrategy.also {
            if (memoryInfo.lowMemory) {
                it.setting = ObStrategy.Setting.OFF
            }
        }

    override val locationWakeStrategy: ObLocationWakeStrategyMap =
        delegate.locationWakeStrategy.also {
            if (memoryInfo.lowMemory) {
                it.setting = ObStrategy.Setting.OFF
            }
        }

    // Power-connected wake and telephony scanning have no counterpart in the permission-based
    // factory, so in these two wrappers only memory state can turn them off.
    override val powerConnectedWakeStrategy: ObPowerConnectedWakeStrategyMap =
        delegate.powerConnectedWakeStrategy.also {
            if (memoryInfo.lowMemory) {
                it.setting = ObStrategy.Setting.OFF
            }
        }

    override val sensorScanStrategy: ObSensorScanStrategyMap =
        delegate.sensorScanStrategy.also {
            if (memoryInfo.lowMemory) {
                it.setting = ObStrategy.Setting.OFF
            }
        }

    override val telephonyScanStrategy: ObTelephonyScanStrategyMap =
        delegate.telephonyScanStrategy.also {
            if (memoryInfo.lowMemory) {
                it.setting = ObStrategy.Setting.OFF
            }
        }

    override val wifiScanStrategy: ObWifiScanStrategyMap =
        delegate.wifiScanStrategy.also {
            if (memoryInfo.lowMemory) {
                it.setting = ObStrategy.Setting.OFF
            }
        }
}
