/*
 * Runs a one-shot scan of the cell towers the phone can see and reports each one to a
 * caller-supplied callback. start() calls onStart, reads the full cell info list synchronously
 * when location permission is granted, converts each entry with ObCellTower.fromCellInfo, sends it
 * to onResult and then calls stop(), which fires onStop. Every callback therefore runs on the
 * thread that called start(), and a scan with no permission or no cells produces only onStart and
 * onStop.
 */
package com.solviren.observer.scanners.celltower;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.solviren.observer.common.scan.ObScanner;
import com.solviren.observer.common.util.ParamUtil;
import com.solviren.observer.common.util.PermissionsUtil;
import com.solviren.observer.scanners.celltower.model.ObCellTower;
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategy;
import com.solviren.observer.scanners.celltower.strategy.ObCellTowerScanStrategyData;

import java.util.List;

/**
 * Scanner that reports the visible cellular towers.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class ObCellTowerScanner extends ObScanner {

    private final Context appContext;

    private final TelephonyManager telephonyManager;

    private ObScannerResultCallback<ObCellTower> resultCallback;

    /**
     * Constructs a new scanner instance.
     *
     * @param context the context this is being constructed in.
     * @param callback {@link ObScannerResultCallback}
     */
    public ObCellTowerScanner(final Context context,
                              final ObScannerResultCallback<ObCellTower> callback) {
        // Uses a default ObCellTowerScanStrategyData when the caller does not supply a strategy.
        this(context, new ObCellTowerScanStrategyData(), callback);
    }

    /**
     *
     * @param context the context this is being constructed in.
     * @param strategy the desired scan strategy policy.
     * @param callback {@link ObScannerResultCallback}
     */
    public ObCellTowerScanner(final Context context,
                              final ObCellTowerScanStrategy strategy,
                              final ObScannerResultCallback<ObCellTower> callback) {
        super(strategy);

        // Checked only after the strategy has been passed up to the superclass, so a null context
        // or callback is handled here, before anything below uses them.
        ParamUtil.validateParamsNotNull(context, callback);
        // Holds the application context rather than the one passed in, so the scanner's lifetime
        // is not tied to a shorter-lived Activity context.
        this.appContext = context.getApplicationContext();
        this.telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        this.resultCallback = callback;
    }

    /**
     * Without location permission the cell list is never read, but stop() still runs, so onStop
     * always follows onStart.
     */
    private void scanCellTowers(){
        if(PermissionsUtil.hasLocationPermission(appContext)) {
            List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();

            // getAllCellInfo may return null or an empty list, and both are treated as no towers
            // found.
            if(cellInfoList != null && cellInfoList.size() > 0) {
                dispatchCellInfos(cellInfoList);
            }
        }
        // Ending the scan here is why one start() call makes a complete start, results, stop
        // sequence; calling stop() again afterwards fires onStop a second time.
        stop();
    }

    private void dispatchCellInfos(List<CellInfo> cellInfoList){
        for(CellInfo cellInfo : cellInfoList){
            ObCellTower cellTower;
            // Null entries are skipped, so a list of three with one null yields two onResult
            // calls.
            if(cellInfo != null && resultCallback != null) {
                cellTower = ObCellTower.fromCellInfo(cellInfo);
                resultCallback.onResult(cellTower);
            }
        }
    }

    /**
     * onStart is sent before the scan so listeners see it ahead of any results.
     */
    @Override
    public void start() {
        resultCallback.onStart();
        scanCellTowers();
    }

    /**
     * Only notifies the callback; there is no running scan to cancel because scanning finishes
     * inside start().
     */
    @Override
    public void stop() {
        resultCallback.onStop();
    }
}
