// Stand-in for HERE SDK routing (not served): receives the routes or the error of a request.
package com.here.sdk.routing;

import java.util.List;

public interface CalculateRouteCallback {
    void onRouteCalculated(RoutingError routingError, List<Route> routes);
}
