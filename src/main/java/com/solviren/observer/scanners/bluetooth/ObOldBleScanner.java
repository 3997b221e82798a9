/*
 * Runs a time-limited BLE scan through the older startLeScan and stopLeScan adapter calls, and
 * forwards each sighting to the result callback as a parsed device model. A semaphore supplied by
 * the caller keeps scans from overlapping. startBleScan takes a permit before checking anything
 * and gives it back on each failure path before throwing. On success the permit stays held until
 * stopBleScan runs, either from the strategy's timer or from an outside call.
 */
package com.solviren.observer.scanners.bluetooth;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.solviren.observer.common.hardware.ObBluetoothAdapter;
import com.solviren.observer.common.scan.ObScanner;
import com.solviren.observer.scanners.bluetooth.model.ObBluetoothDevice;
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategy;

import java.util.TimerTask;
import java.util.concurrent.Semaphore;

/**
 * BLE scanner using the legacy {@link BluetoothAdapter.LeScanCallback} API.
 *
 * @see ObBluetoothScanner
 */
@TargetApi(19)
public class ObOldBleScanner extends ObBleScanner {

    /**
     * One fixed callback instance is kept because stopLeScan must receive the same object that
     * started the scan. Each advertisement is turned into a model by ObBluetoothDevice.createBle,
     * which never returns null from this byte-array overload.
     */
    private final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            callback.onResult(ObBluetoothDevice.createBle(device, rssi, scanRecord));
        }
    };

    public ObOldBleScanner(final ObBluetoothAdapter adapter, final ObScanner.ObScannerResultCallback<ObBluetoothDevice> callback) {
        super(adapter, callback);
    }

    @Override
    public void startBleScan(ObBluetoothScanStrategy strategy, Semaphore semaphore) throws ObBluetoothScanner.BtScanException, ObBluetoothScanner.BtScanInProgressException {
        // The semaphore is stored on the instance before acquiring so that stopBleScan can later
        // release the same permit. If the wait is interrupted, a warning is logged and the checks
        // below still run.
        try {
            this.semaphore = semaphore;
            this.semaphore.acquire();
        } catch (InterruptedException e) {
            Log.w("ObOldBleScanner", "semaphore interrupted", e);
        }
        // Each early exit from here on releases the permit before throwing, so a refused start
        // leaves the semaphore as it was before the call.
        if (isScanInProgress()) {
            Log.e("ObOldBleScanner", "Attempted to initiate a BT scan while a scan is in progress.");
            this.semaphore.release();
            throw new ObBluetoothScanner.BtScanInProgressException("Scan already in progress.");
        }

        // Ensure Bluetooth is enabled.
        if (adapter == null || !adapter.isEnabled()) {
            this.semaphore.release();
            throw new ObBluetoothScanner.BtScanException("Bluetooth not available or enabled.");
        }

        // Attempt to start a scan.
        if (!adapter.startLeScan(leScanCallback)) {
            this.semaphore.release();
            throw new ObBluetoothScanner.BtScanException("Failed to start a BLE scan.");
        }

        // The timer is scheduled only after the adapter has accepted the scan. The strategy
        // decides when it fires, and its task ends the scan, which also releases the permit.
        scheduleTimer(strategy, new TimerTask() {
            @Override
            @SuppressLint("MissingPermission")
            public void run() {
                stopBleScan();
            }
        });
    }

    @Override
    public void stopBleScan() {
        // With no adapter there is nothing to stop, and the method returns without touching the
        // semaphore.
        if (adapter == null) {
            return;
        }
        try {
            stopTimer();
            adapter.stopLeScan(leScanCallback);
        } catch (Exception e) {
            Log.e("ObOldBleScanner", "Failure stopping scan", e);
        } finally {
            if (semaphore != null) {
                semaphore.release();
            }
        }
    }
}
