// Stand-in for HERE SDK routing (not served): general route request options.
package com.here.sdk.routing;

import java.util.Date;

public final class RouteOptions {
    public OptimizationMode optimizationMode = OptimizationMode.FASTEST;
    public int alternatives;
    public Date departureTime;
    public Date arrivalTime;
    public Double speedCapInMetersPerSecond;
    public boolean enableTolls;
    public boolean enableTrafficOptimization;
    public boolean enableRouteHandle;
    public boolean enableEnterHighwayManeuverAction;

    public RouteOptions() {
    }

    public RouteOptions(OptimizationMode optimizationMode, int alternatives, Date departureTime, Date arrivalTime,
                        Double speedCapInMetersPerSecond, boolean enableTolls, boolean enableTrafficOptimization,
                        boolean enableRouteHandle) {
        this.optimizationMode = optimizationMode;
        this.alternatives = alternatives;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.speedCapInMetersPerSecond = speedCapInMetersPerSecond;
        this.enableTolls = enableTolls;
        this.enableTrafficOptimization = enableTrafficOptimization;
        this.enableRouteHandle = enableRouteHandle;
    }
}
