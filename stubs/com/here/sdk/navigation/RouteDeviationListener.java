// Stand-in for HERE SDK navigation (not served): navigator callback.
package com.here.sdk.navigation;

public interface RouteDeviationListener {
    void onRouteDeviation(RouteDeviation routeDeviation);
}
