// Stand-in for HERE SDK routing (not served): classes of road.
package com.here.sdk.routing;

public enum RoadType {
    HIGHWAY,
    RURAL,
    URBAN
}
