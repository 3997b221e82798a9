package com.solviren.observer.common.hardware;

/**
 * Final class holding only a private log-tag string constant.
 */
public final class ObBluetoothAdapterKt {
    private static final String LOG_TAG = "ObBluetoothAdapter";
}
