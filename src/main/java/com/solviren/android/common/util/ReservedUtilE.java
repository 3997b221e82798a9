package com.solviren.android.common.util;

/**
 * Empty placeholder type.
 */
public abstract class ReservedUtilE {
}
