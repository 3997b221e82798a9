// Stand-in for HERE SDK routing (not served): builds a route straight from the given waypoints (no road
// network): one section per leg with its start maneuver and its arrival, lengths from the great-circle distances and
// durations from the transport mode's speed. Results arrive on the main looper, as the SDK delivers them.
package com.here.sdk.routing;

import android.os.Handler;
import android.os.Looper;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoPolyline;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.core.threading.TaskHandle;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutingEngine {
    private static final String[] COMPASS = {"north", "northeast", "east", "southeast", "south", "southwest",
            "west", "northwest"};

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public RoutingEngine() throws InstantiationErrorException {
        if (SDKNativeEngine.getSharedInstance() == null) {
            throw new InstantiationErrorException(InstantiationErrorException.InstantiationErrorCode.MISSING_SHARED_INSTANCE);
        }
    }

    public TaskHandle calculateRoute(List<Waypoint> waypoints, CarOptions options, CalculateRouteCallback callback) {
        return deliver(waypoints, SectionTransportMode.CAR, carSpeed(options.routeOptions), callback);
    }

    public TaskHandle calculateRoute(List<Waypoint> waypoints, BicycleOptions options, CalculateRouteCallback callback) {
        return deliver(waypoints, SectionTransportMode.BICYCLE, BicycleOptions.SPEED_METERS_PER_SECOND, callback);
    }

    public TaskHandle calculateRoute(List<Waypoint> waypoints, PedestrianOptions options, CalculateRouteCallback callback) {
        return deliver(waypoints, SectionTransportMode.PEDESTRIAN, options.walkSpeedInMetersPerSecond, callback);
    }

    /**
     * Builds the rest of a route: from the given current position through the waypoints after the section the
     * traveller is in.
     */
    public TaskHandle refreshRoute(RouteHandle routeHandle, Waypoint startingPoint, int sectionIndex, int sectionOffset,
                                   RefreshRouteOptions options, CalculateRouteCallback callback) {
        List<Waypoint> remaining = new ArrayList<>();
        remaining.add(startingPoint);
        if (sectionIndex >= 0 && sectionIndex + 1 < routeHandle.waypoints.size()) {
            remaining.addAll(routeHandle.waypoints.subList(sectionIndex + 1, routeHandle.waypoints.size()));
        }
        return deliver(remaining, options.transportMode, options.speedMetersPerSecond, callback);
    }

    static double carSpeed(RouteOptions routeOptions) {
        double speed = CarOptions.SPEED_METERS_PER_SECOND;
        if (routeOptions != null && routeOptions.speedCapInMetersPerSecond != null) {
            speed = Math.min(speed, routeOptions.speedCapInMetersPerSecond);
        }
        return speed;
    }

    private TaskHandle deliver(List<Waypoint> waypoints, SectionTransportMode mode, double speed,
                               CalculateRouteCallback callback) {
        TaskHandle handle = new TaskHandle();
        RoutingError error = null;
        Route route = null;
        if (!valid(waypoints) || speed <= 0) {
            error = RoutingError.INVALID_PARAMETER;
        } else {
            route = buildRoute(waypoints, mode, speed);
        }
        final RoutingError finalError = error;
        final List<Route> routes = route == null ? null : Collections.singletonList(route);
        mHandler.post(() -> {
            if (!handle.isCancelled()) {
                handle.finish();
                callback.onRouteCalculated(finalError, routes);
            }
        });
        return handle;
    }

    private static boolean valid(List<Waypoint> waypoints) {
        if (waypoints == null || waypoints.size() < 2) {
            return false;
        }
        for (Waypoint waypoint : waypoints) {
            GeoCoordinates c = waypoint == null ? null : waypoint.coordinates;
            if (c == null || Math.abs(c.latitude) > 90 || Math.abs(c.longitude) > 180
                    || waypoint.type == WaypointType.INVALID) {
                return false;
            }
        }
        return true;
    }

    static Route buildRoute(List<Waypoint> waypoints, SectionTransportMode mode, double speed) {
        List<GeoCoordinates> vertices = new ArrayList<>();
        for (Waypoint waypoint : waypoints) {
            vertices.add(waypoint.coordinates);
        }
        int legs = waypoints.size() - 1;
        List<Section> sections = new ArrayList<>(legs);
        for (int i = 0; i < legs; i++) {
            GeoCoordinates from = vertices.get(i);
            GeoCoordinates to = vertices.get(i + 1);
            int length = (int) Math.round(from.distanceTo(to));
            Duration duration = Duration.ofSeconds(Math.round(length / speed));
            String direction = compassDirection(from, to);
            List<Maneuver> maneuvers = new ArrayList<>();
            maneuvers.add(new Maneuver(i == 0 ? ManeuverAction.DEPART : ManeuverAction.CONTINUE_ON, from, i, i,
                    length, duration, (i == 0 ? "Head " : "Continue ") + direction));
            maneuvers.add(new Maneuver(ManeuverAction.ARRIVE, to, i + 1, i, 0, Duration.ZERO,
                    i == legs - 1 ? "Arrive at your destination" : "Arrive at your stop"));
            sections.add(new Section(new GeoPolyline(vertices.subList(i, i + 2)), maneuvers, length, duration, mode,
                    new Place(from, i), new Place(to, i + 1)));
        }
        return new Route(sections, new GeoPolyline(vertices), new RouteHandle(new ArrayList<>(waypoints)));
    }

    static double bearing(GeoCoordinates from, GeoCoordinates to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0;
    }

    private static String compassDirection(GeoCoordinates from, GeoCoordinates to) {
        return COMPASS[(int) Math.round(bearing(from, to) / 45.0) % 8];
    }
}
