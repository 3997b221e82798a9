// Stand-in for HERE SDK routing (not served): how a route section is travelled.
package com.here.sdk.routing;

public enum SectionTransportMode {
    CAR,
    BICYCLE,
    PEDESTRIAN,
    FERRY
}
