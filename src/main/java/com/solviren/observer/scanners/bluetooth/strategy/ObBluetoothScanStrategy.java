package com.solviren.observer.scanners.bluetooth.strategy;

import com.solviren.observer.common.strategy.ObScanStrategy;

public interface ObBluetoothScanStrategy extends ObScanStrategy {

    enum ScanType{
        BLE, CLASSIC, ALL
    }

    /**
     * @return how long a BLE scan should run for depending on {@link ScanType}
     */
    long getBleScanPeriod();

    /**
     * @return the {@link ScanType} to perform on a bluetooth scan.
     */
    ScanType getScanType();

    /**
     * Sets the type of scan which should occur.
     *
     * @param scanType the scan type to use
     */
    void setScanType(ScanType scanType);

    final class DefaultImpls {
        public static long getBleScanPeriod(ObBluetoothScanStrategy strategy) {
            ScanType scanType = strategy.getScanType();
            long period;
            // One millisecond is held back from the scan period. Under ALL, the remainder is
            // halved with integer division. A 10000 ms period gives 4999 ms for ALL and 9999 ms
            // for BLE or CLASSIC. getScanType must not return null, or the switch throws.
            switch (scanType) {
                case ALL:
                    // BLE gets half of the period when both scan types run
                    period = (strategy.getScanPeriodMs() - 1L) / 2;
                    break;
                default:
                    period = strategy.getScanPeriodMs() - 1L;
                    break;
            }
            return period;
        }

        public static boolean shouldStrategyRun(ObBluetoothScanStrategy strategy) {
            return ObScanStrategy.DefaultImpls.shouldStrategyRun(strategy);
        }
    }

}
