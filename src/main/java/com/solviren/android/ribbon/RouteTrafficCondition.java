package com.solviren.android.ribbon;

/**
 * Traffic conditions that we may need to account for
 * in visualizing a route ribbon.
 */
public enum RouteTrafficCondition {
    TRAFFIC_FREE_FLOW, // travelling at speed limit
    TRAFFIC_SLOW, // traffic slowing down
    TRAFFIC_STOP_AND_GO, // traffic at a standstill
    ROAD_CLOSED,
    TRAFFIC_UNKNOWN,
    /**
     * Walking routes carry no traffic data, so this value stands in for a condition.
     */
    TRAFFIC_NOT_APPLICABLE, // used for walking trips
}
