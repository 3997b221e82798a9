// Stand-in for HERE SDK routing (not served): road features a route request can avoid.
package com.here.sdk.routing;

public enum RoadFeatures {
    CONTROLLED_ACCESS_HIGHWAY,
    DIRT_ROAD,
    FERRY,
    SEASONAL_CLOSURE,
    TOLL_ROAD
}
