package com.solviren.android.ace.platformservices;

/**
 * Service response whose value is the Route parsed from the routing reply.
 */
public class RouteResponse extends ServiceResponse<Route> {

    public RouteResponse(Info info, Route route) {
        super(info, route);
    }

}
