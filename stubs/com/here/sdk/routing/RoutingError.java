// Stand-in for HERE SDK routing (not served): the error kinds a route request can end with.
package com.here.sdk.routing;

public enum RoutingError {
    INTERNAL_ERROR,
    INVALID_PARAMETER,
    NO_ROUTE_FOUND,
    OFFLINE,
    SERVER_UNREACHABLE
}
