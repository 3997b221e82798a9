// Stand-in for HERE SDK routing (not served): options of a bicycle route request.
package com.here.sdk.routing;

public final class BicycleOptions {
    /** Travel speed the stand-in engine assumes, in meters per second. */
    static final double SPEED_METERS_PER_SECOND = 4.5;

    public RouteOptions routeOptions = new RouteOptions();
    public RouteTextOptions textOptions = new RouteTextOptions();
    public AvoidanceOptions avoidanceOptions = new AvoidanceOptions();

    public BicycleOptions() {
    }

    public BicycleOptions(RouteOptions routeOptions, RouteTextOptions textOptions, AvoidanceOptions avoidanceOptions) {
        this.routeOptions = routeOptions;
        this.textOptions = textOptions;
        this.avoidanceOptions = avoidanceOptions;
    }
}
