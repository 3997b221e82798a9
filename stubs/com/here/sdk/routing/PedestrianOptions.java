// Stand-in for HERE SDK routing (not served): options of a walking route request.
package com.here.sdk.routing;

public final class PedestrianOptions {
    public RouteOptions routeOptions = new RouteOptions();
    public RouteTextOptions textOptions = new RouteTextOptions();
    public AvoidanceOptions avoidanceOptions = new AvoidanceOptions();
    public double walkSpeedInMetersPerSecond = 1.0;

    public PedestrianOptions() {
    }

    public PedestrianOptions(RouteOptions routeOptions, RouteTextOptions textOptions, AvoidanceOptions avoidanceOptions,
                             double walkSpeedInMetersPerSecond) {
        this.routeOptions = routeOptions;
        this.textOptions = textOptions;
        this.avoidanceOptions = avoidanceOptions;
        this.walkSpeedInMetersPerSecond = walkSpeedInMetersPerSecond;
    }
}
