// Stand-in for HERE SDK routing (not served): kinds of waypoint.
package com.here.sdk.routing;

public enum WaypointType {
    STOPOVER,
    PASS_THROUGH,
    INVALID
}
