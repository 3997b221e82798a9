/*
 * Receives notice of guidance success, a route reset, or a successful Route.
 */
package com.solviren.android.ace.route;

import com.solviren.android.ace.platformservices.Route;

public interface RouteStatusListener {

    public void onGuidanceSuccess();

    public void onRouteReset();

    public void onRouteSuccess( Route route );

}
