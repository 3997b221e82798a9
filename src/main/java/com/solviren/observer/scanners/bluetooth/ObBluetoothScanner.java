package com.solviren.observer.scanners.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.solviren.observer.common.hardware.ObBluetoothAdapter;
import com.solviren.observer.common.scan.ObScanner;
import com.solviren.observer.common.util.ParamUtil;
import com.solviren.observer.scanners.bluetooth.model.ObBluetoothDevice;
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategy;
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategyData;

import java.util.concurrent.Semaphore;

/**
 * Scanner that reports nearby Bluetooth devices: a BLE scan, a classic discovery, or both, as the
 * strategy's scan type says. Every onStart is followed by one onStop.
 */
public class ObBluetoothScanner extends ObScanner {

    private final Context appContext;
    private final ObBluetoothAdapter adapter;
    private final ObScannerResultCallback<ObBluetoothDevice> callback;
    private final ObBleScanner bleScanner;
    private final Semaphore semaphore = new Semaphore(1);
    private BroadcastReceiver classicReceiver;

    public ObBluetoothScanner(final Context context,
                              final ObScannerResultCallback<ObBluetoothDevice> callback) {
        this(context, new ObBluetoothScanStrategyData(), new ObBluetoothAdapter(), callback);
    }

    public ObBluetoothScanner(final Context context,
                              final ObBluetoothScanStrategy strategy,
                              final ObBluetoothAdapter adapter,
                              final ObScannerResultCallback<ObBluetoothDevice> callback) {
        super(strategy);
        ParamUtil.validateParamsNotNull(context, adapter, callback);
        this.appContext = context.getApplicationContext();
        this.adapter = adapter;
        this.callback = callback;
        this.bleScanner = new ObOldBleScanner(adapter, callback);
    }

    @Override
    public void start() throws BtScanException, BtScanInProgressException {
        ObBluetoothScanStrategy strategy = (ObBluetoothScanStrategy) mStrategy;
        // The runner that calls start() calls stop() afterwards, also when start() throws.
        callback.onStart();
        if (adapter.isUnavailable() || !adapter.isEnabled()) {
            throw new BtScanException("Bluetooth not available or enabled.");
        }
        ObBluetoothScanStrategy.ScanType scanType = strategy.getScanType();
        if (scanType != ObBluetoothScanStrategy.ScanType.CLASSIC) {
            bleScanner.startBleScan(strategy, semaphore);
        }
        if (scanType != ObBluetoothScanStrategy.ScanType.BLE) {
            startDiscovery();
        }
    }

    @SuppressLint("MissingPermission")
    private void startDiscovery() throws BtScanException {
        classicReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    callback.onResult(ObBluetoothDevice.createClassic(device));
                }
            }
        };
        appContext.registerReceiver(classicReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        if (!adapter.startDiscovery()) {
            throw new BtScanException("Failed to start Bluetooth discovery.");
        }
    }

    @Override
    public void stop() {
        // A BLE scan whose timer has fired has already stopped and returned its permit.
        if (bleScanner.isScanInProgress()) {
            bleScanner.stopBleScan();
        }
        if (classicReceiver != null) {
            adapter.cancelDiscovery();
            try {
                appContext.unregisterReceiver(classicReceiver);
            } catch (IllegalArgumentException e) {
                Log.w("ObBluetoothScanner", "receiver not registered", e);
            }
            classicReceiver = null;
        }
        callback.onStop();
    }

    /** A scan could not be started. */
    public static class BtScanException extends Exception {
        public BtScanException(String message) {
            super(message);
        }
    }

    /** A scan was started while the previous one still ran. */
    public static class BtScanInProgressException extends Exception {
        public BtScanInProgressException(String message) {
            super(message);
        }
    }
}
