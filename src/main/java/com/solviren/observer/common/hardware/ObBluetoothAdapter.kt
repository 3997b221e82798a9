package com.solviren.observer.common.hardware

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.util.Log

/**
 * Every call returns false or does nothing when the device has no adapter or the platform throws
 * SecurityException.
 */
open class ObBluetoothAdapter {
    /**
     * Default Bluetooth Adapter
     */
    private val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    /**
     * Device has bluetooth enabled?
     *
     * @return true if the adapter exists and is enabled
     */
    open val isEnabled: Boolean
        get() = try {
            bluetoothAdapter?.isEnabled ?: false
        } catch (e: SecurityException) {
            // The SecurityException is logged and reported as disabled instead of propagating.
            Log.d("ObBluetoothAdapter", "Knox BT Security Exception", e)
            false
        }

    /**
     * The default adapter is null on devices without Bluetooth support.
     */
    open val isUnavailable: Boolean
        get() = bluetoothAdapter == null

    /**
     * Starts Low Energy scan
     *
     * @param callback BLE Callback
     */
    open fun startLeScan(callback: BluetoothAdapter.LeScanCallback): Boolean {
        return try {
            // Without an adapter this also returns false, so callers cannot tell that case from a
            // refused scan.
            bluetoothAdapter?.startLeScan(callback) ?: false
        } catch (ex: SecurityException) {
            Log.w("ObBluetoothAdapter", "Knox BT Security Exception", ex)
            false
        }
    }

    /**
     * Stops Low Energy scan
     *
     * @param callback BLE Callback
     */
    open fun stopLeScan(callback: BluetoothAdapter.LeScanCallback) {
        try {
            bluetoothAdapter?.stopLeScan(callback)
        } catch (e: SecurityException) {
            Log.d("ObBluetoothAdapter", "Knox BT Security Exception", e)
        }
    }

    /**
     * @return BluetoothLeScanner of the default adapter, or null without an adapter
     */
    open val bluetoothLeScanner: BluetoothLeScanner?
        get() = bluetoothAdapter?.bluetoothLeScanner

    /**
     * Starts bluetooth discovery/enumeration
     */
    open fun startDiscovery(): Boolean {
        return try {
            // Short-circuit ensures startDiscovery is only called on an existing adapter.
            bluetoothAdapter != null && bluetoothAdapter.startDiscovery()
        } catch (e: SecurityException) {
            Log.d("ObBluetoothAdapter", "Knox BT Security Exception", e)
            false
        }
    }

    /**
     * Stops Bluetooth discovery/enumeration
     */
    open fun cancelDiscovery(): Boolean {
        return try {
            bluetoothAdapter != null && bluetoothAdapter.cancelDiscovery()
        } catch (e: SecurityException) {
            Log.d("ObBluetoothAdapter", "Knox BT Security Exception", e)
            false
        }
    }

}
