/*
 * Pairs the service's Info with a parsed Route as a ServiceResponse.
 */
package com.solviren.android.platformservices;

public class RouteResponse extends ServiceResponse<Route> {

    public RouteResponse(Info info, Route route) {
        super(info, route);
    }
}
