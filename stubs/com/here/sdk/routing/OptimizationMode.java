// Stand-in for HERE SDK routing (not served): what a route is optimised for.
package com.here.sdk.routing;

public enum OptimizationMode {
    FASTEST,
    SHORTEST
}
