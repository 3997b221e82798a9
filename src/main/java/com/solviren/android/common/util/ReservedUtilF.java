package com.solviren.android.common.util;

/**
 * Placeholder type with a single no-op method.
 */
public abstract class ReservedUtilF {

    /**
     * Does nothing.
     */
    public static void noOp() {}

}
