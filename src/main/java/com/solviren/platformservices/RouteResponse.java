package com.solviren.platformservices;

/**
 * Contains the response returned <em>from</em> creating a new RouteRequest.  This response is
 * basically a wrapper around a {@link Route} object as specified by {@link ServiceResponse}.
 */
public class RouteResponse extends ServiceResponse<Route> {

    /**
     * Constructs a RouteResponse.
     *
     * @param info
     *     info about the response
     * @param route
     *     the route associated to the response
     */
    public RouteResponse(Info info, Route route) {
        // Info carries the status code and messages, and route is the unmarshalled value; both are
        // passed through unchanged.
        super(info, route);
    }

}
