package com.solviren.observer.scanners.bluetooth;

import com.solviren.observer.common.hardware.ObBluetoothAdapter;
import com.solviren.observer.common.scan.ObScanner;
import com.solviren.observer.scanners.bluetooth.model.ObBluetoothDevice;
import com.solviren.observer.scanners.bluetooth.strategy.ObBluetoothScanStrategy;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

/**
 * Base of the BLE scanners: holds the adapter, the result callback and the scan timer. A scan is in
 * progress from its start until its timer is stopped.
 */
public abstract class ObBleScanner {

    protected final ObBluetoothAdapter adapter;
    protected final ObScanner.ObScannerResultCallback<ObBluetoothDevice> callback;
    protected Semaphore semaphore;
    private Timer timer;

    protected ObBleScanner(final ObBluetoothAdapter adapter, final ObScanner.ObScannerResultCallback<ObBluetoothDevice> callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    public abstract void startBleScan(ObBluetoothScanStrategy strategy, Semaphore semaphore)
            throws ObBluetoothScanner.BtScanException, ObBluetoothScanner.BtScanInProgressException;

    public abstract void stopBleScan();

    protected synchronized boolean isScanInProgress() {
        return timer != null;
    }

    /**
     * Runs the task once the strategy's BLE scan period has passed.
     */
    protected synchronized void scheduleTimer(ObBluetoothScanStrategy strategy, TimerTask task) {
        timer = new Timer("ObBleScanner", true);
        timer.schedule(task, Math.max(0L, strategy.getBleScanPeriod()));
    }

    protected synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
