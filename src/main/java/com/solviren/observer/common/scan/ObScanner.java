package com.solviren.observer.common.scan;

import com.solviren.observer.common.strategy.ObScanStrategy;
import com.solviren.observer.common.util.ParamUtil;

/**
 * This class is the abstract parent class for all scans. It's only used to assure all scans require
 * a strategy when instantiating them.
 */
public abstract class ObScanner {

    protected ObScanStrategy mStrategy;

    /**
     * A null strategy fails here with IllegalArgumentException, so every scanner starts with one;
     * subclasses can still reassign the protected field.
     */
    public ObScanner(ObScanStrategy strategy) {
        ParamUtil.validateParamsNotNull(strategy);
        mStrategy = strategy;
    }

    /** Starts the scan. */
    public abstract void start() throws Exception;
    /** Stops the scan. */
    public abstract void stop();

    /** Returns the strategy used by this scan. */
    public ObScanStrategy getStrategy() { return mStrategy; }

    /** Used to callback from a scan. */
    public interface ObScannerResultCallback<T> extends ObScannerLifeCycleCallback {
        /** Called when a scan has a result to report. */
        void onResult(T result);
    }
}
