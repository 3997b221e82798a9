package com.solviren.observer.scanners.wifi.model;

/**
 * Holds one private constant and no methods; nothing outside this class can read the coefficient.
 */
public final class ObWifiDeviceKt {
    /**
     * The fixed coefficient used to estimate the distance in meters.
     */
    private static final double K_d_meters = 27.55;
}
