/*
 * Declares adding map markers for a route and removing them again.
 */
package com.solviren.android.ace.navigation.display;

import com.solviren.android.navigation.Route;

public interface RouteMarkerController {

    void addRouteMarkers(Route route);

    void removeRouteMarkers();

}
