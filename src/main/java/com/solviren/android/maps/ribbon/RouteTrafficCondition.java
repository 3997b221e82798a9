/*
 * Lists six traffic states a route segment can be tagged with.
 */
package com.solviren.android.maps.ribbon;

public enum RouteTrafficCondition {
    TRAFFIC_FREE_FLOW,
    TRAFFIC_MODERATE,
    TRAFFIC_HEAVY,
    ROAD_CLOSED,
    TRAFFIC_UNKNOWN,
    TRAFFIC_NOT_APPLICABLE
}
