// Stand-in for HERE SDK routing (not served): the transport mode and options a route is refreshed with.
package com.here.sdk.routing;

public final class RefreshRouteOptions {
    final SectionTransportMode transportMode;
    final double speedMetersPerSecond;
    final RouteTextOptions textOptions;

    public RefreshRouteOptions(CarOptions options) {
        this(SectionTransportMode.CAR, RoutingEngine.carSpeed(options.routeOptions), options.textOptions);
    }

    public RefreshRouteOptions(BicycleOptions options) {
        this(SectionTransportMode.BICYCLE, BicycleOptions.SPEED_METERS_PER_SECOND, options.textOptions);
    }

    public RefreshRouteOptions(PedestrianOptions options) {
        this(SectionTransportMode.PEDESTRIAN, options.walkSpeedInMetersPerSecond, options.textOptions);
    }

    private RefreshRouteOptions(SectionTransportMode transportMode, double speedMetersPerSecond, RouteTextOptions textOptions) {
        this.transportMode = transportMode;
        this.speedMetersPerSecond = speedMetersPerSecond;
        this.textOptions = textOptions;
    }
}
