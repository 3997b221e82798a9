package com.solviren.android.common.util;

/**
 * Callbacks driven by ActionExecutor, which selects one of them on each execute or reset.
 */
public interface Actionable {

    /**
     * Called on the first execution, and on the first execution after a reset.
     */
    void initial();

    /**
     * Called on every execution after the initial one, until a reset occurs.
     */
    void subsequent();

    /**
     * Triggered when subsequent calls can be treated like initial calls
     */
    void reset();
}
