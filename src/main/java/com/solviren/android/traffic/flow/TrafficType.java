package com.solviren.android.traffic.flow;

/**
 * Traffic type indicates the amount of traffic present in a region.
 */
public enum TrafficType {
    /**
     * Declared from least to most congested, so ordinal() follows severity.
     */
    LIGHT, MODERATE, HEAVY, CLOSED
}
