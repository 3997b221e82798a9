/*
 * Turns a transit route into what a map needs to draw it: camera fit points, one polyline made of
 * all leg shapes, a list of congestion segments and the markers, all wrapped in an immutable
 * RouteDisplayInfo. Each helper reads the legs from routeDetails.getTransitPath().getTripLegs()
 * and asks routeDetails for leg shapes, first and last shape positions and per-leg congestion.
 * Several helpers index the first or last leg or shape point directly, so the route needs at least
 * one leg and at least one shape point overall. The destination's geo point closes both the
 * polyline and the congestion list when the shapes stop short of it.
 */
package com.solviren.android.ace.route;

import android.content.Context;

import com.solviren.android.ace.route.survey.model.TransitRouteDetails;
import com.solviren.android.ace.route.survey.model.TripLeg;
import com.solviren.android.ace.util.MarkerUtil;
import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MapMarker;
import com.solviren.android.maps.models.CongestionInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RouteDisplayUtil {
    /**
     * Rejects null arguments first; the four parts are built independently from the same legs, so
     * their call order does not matter.
     */
    public static RouteDisplayInfo buildTransitRoute(Context context, TransitRouteDetails routeDetails, Route route) {
        ParamUtil.validateParamsNotNull(context, routeDetails, route);

        final Collection<LatLng> bestFitPoints = calculateTransitBestFitPoints(routeDetails);
        final List<LatLng> shapePoints = buildRoutePointsList(routeDetails, route);
        final List<CongestionInfo> congestionInfo = buildCongestionInfoList(routeDetails, route);
        final List<MapMarker> markers = createTransitRouteMarkers(context, routeDetails, route);

        return new RouteDisplayInfo(bestFitPoints, shapePoints, congestionInfo, markers);
    }

    /**
     * Fits the camera to the whole first leg plus the first shape point of the second leg, so with
     * legs A and B the view covers all of A and the point where B starts; a single leg yields only
     * A's shape.
     */
    private static Collection<LatLng> calculateTransitBestFitPoints(TransitRouteDetails routeDetails) {
        final Collection<LatLng> bestFitPoints = new ArrayList<LatLng>();
        final List<TripLeg> legs = routeDetails.getTransitPath().getTripLegs();
        bestFitPoints.addAll(routeDetails.getLegShape(legs.get(0)));

        if (legs.size() > 1) {
            bestFitPoints.add(routeDetails.getFirstShapePosition(legs.get(1)));
        }

        return bestFitPoints;
    }

    /**
     * Orders markers as start, one marker for each leg after the first, then destination, so three
     * legs give four markers, all sharing one group key.
     */
    private static List<MapMarker> createTransitRouteMarkers(Context context, TransitRouteDetails routeDetails, Route route) {
        final List<MapMarker> result = new ArrayList<MapMarker>();

        result.add(createStartMarker(context, routeDetails, route));
        result.addAll(createLegMarkers(context, routeDetails));
        result.add(createDestinationMarker(context, route));

        return result;
    }

    private static MapMarker createStartMarker(Context context, TransitRouteDetails routeDetails, Route route) {
        final MapMarker startMarker = MarkerUtil.createRouteStartMarker(context, route.getOrigin());
        startMarker.setGroupKey("TRANSIT_POI_KEY");
        // Moves the marker off the origin address onto the first shape point of the first leg, so
        // it sits where the drawn line begins.
        startMarker.setLatLng(routeDetails.getFirstShapePosition(routeDetails.getTransitPath().getTripLegs().get(0)));

        return startMarker;
    }

    private static List<MapMarker> createLegMarkers(Context context, TransitRouteDetails routeDetails) {
        final List<MapMarker> result = new ArrayList<MapMarker>();
        final List<TripLeg> legs = routeDetails.getTransitPath().getTripLegs();
        // Starts at 1 because the first leg is already marked by the start marker.
        for (int i = 1; i < legs.size(); i++) {
            final TripLeg currentLeg = legs.get(i);
            final Address address = new Address();
            // A walking leg is marked where the previous leg's shape ends, any other leg where its
            // own shape begins; for legs bus then walk, the walk's marker sits at the bus's last
            // position.
            if (currentLeg.isWalkingLeg()) {
                address.setGeoPoint(routeDetails.getLastShapePosition(legs.get(i - 1)));
            } else {
                address.setGeoPoint(routeDetails.getFirstShapePosition(currentLeg));
            }
            final MapMarker symbolMarker = MarkerUtil.createTransitSymbolLocationMarker(context, address, currentLeg.getVehicleType());
            symbolMarker.setGroupKey("TRANSIT_POI_KEY");
            symbolMarker.setSelectable(false);
            result.add(symbolMarker);
        }

        return result;
    }

    private static MapMarker createDestinationMarker(Context context, Route route) {
        final MapMarker destinationMarker = MarkerUtil.createRouteEndMarker(context, route.getDestination());
        destinationMarker.setGroupKey("TRANSIT_POI_KEY");

        return destinationMarker;
    }

    /**
     * Concatenates leg shapes in leg order, keeping any point repeated where one leg ends and the
     * next begins.
     */
    private static List<LatLng> buildRoutePointsList(TransitRouteDetails routeDetails, Route route) {
        final List<LatLng> result = new ArrayList<LatLng>();
        for (TripLeg leg : routeDetails.getTransitPath().getTripLegs()) {
            result.addAll(routeDetails.getLegShape(leg));
        }

        // Throws if no leg has any shape points; otherwise appends the destination when the last
        // shape point differs from it, so the line reaches the destination, while
        // addFinalApproximateSegmentIfNeeded does a parallel check for the congestion list.
        final LatLng lastPoint = result.get(result.size() - 1);
        final LatLng destinationPoint = getDestinationPoint(route);
        if (!lastPoint.equals(destinationPoint)) {
            result.add(destinationPoint);
        }

        return result;
    }

    /**
     * Builds segments in route order: each leg, then the gap to the next leg, then an optional
     * closing segment, with lengths in miles as floats. For legs walk, bus, walk with no supplied
     * congestion this gives PEDESTRIAN_ROUTE, pedestrian gap, FREE_FLOW, pedestrian gap,
     * PEDESTRIAN_ROUTE, plus APPROXIMATE_ROUTE if the last leg stops short of the destination.
     */
    private static List<CongestionInfo> buildCongestionInfoList(TransitRouteDetails routeDetails, Route route) {
        final List<TripLeg> legs = routeDetails.getTransitPath().getTripLegs();
        final List<CongestionInfo> result = new ArrayList<CongestionInfo>();

        for (int i = 0; i < legs.size(); i++) {
            final TripLeg currentLeg = legs.get(i);
            // Supplied congestion for a leg is used as it is; only a leg without any gets one
            // synthetic segment spanning its whole shape length.
            if (!routeDetails.getLegCongestionInfo(currentLeg).isEmpty()) {
                result.addAll(routeDetails.getLegCongestionInfo(currentLeg));
            } else {
                final double tripLegLength = getTripLegLengthInMeters(routeDetails, currentLeg);
                final MapManager.CongestionSeverity severity = currentLeg.isWalkingLeg() ? MapManager.CongestionSeverity.PEDESTRIAN_ROUTE : MapManager.CongestionSeverity.FREE_FLOW;
                result.add(new CongestionInfo(severity, (float) GeoUtil.metersToMiles(tripLegLength)));
            }

            // Gap between the end of this leg and the start of the next one
            if (i != legs.size() - 1) {
                final TripLeg nextLeg = legs.get(i + 1);
                final double approximateLegLength = lengthBetweenLegsInMeters(currentLeg, nextLeg, routeDetails);
                // A gap touching a walking leg is drawn as pedestrian, otherwise as approximate
                // route.
                final MapManager.CongestionSeverity approximateRouteInfoType = (currentLeg.isWalkingLeg() || nextLeg.isWalkingLeg()) ? MapManager.CongestionSeverity.PEDESTRIAN_ROUTE : MapManager.CongestionSeverity.APPROXIMATE_ROUTE;
                result.add(new CongestionInfo(approximateRouteInfoType, (float) GeoUtil.metersToMiles(approximateLegLength)));
            }
        }

        addFinalApproximateSegmentIfNeeded(result, routeDetails, route);

        return result;
    }

    /**
     * Compares the last shape position of the last leg, not the last polyline point, with the
     * destination, and adds a straight-line approximate segment covering the distance between
     * them.
     */
    private static void addFinalApproximateSegmentIfNeeded(List<CongestionInfo> congestionInfos, TransitRouteDetails routeDetails, Route route) {
        final LatLng lastLatLngInRoute = getLastLatLngInRoute(routeDetails);
        final LatLng destinationPoint = getDestinationPoint(route);
        if (!lastLatLngInRoute.equals(destinationPoint)) {
            congestionInfos.add(new CongestionInfo(MapManager.CongestionSeverity.APPROXIMATE_ROUTE, (float) GeoUtil.metersToMiles(GeoUtil.distanceTo(lastLatLngInRoute, destinationPoint))));
        }
    }

    /**
     * Straight-line distance from where leg1's shape ends to where leg2's shape begins, used for
     * the gap segment between them.
     */
    private static double lengthBetweenLegsInMeters(TripLeg leg1, TripLeg leg2, TransitRouteDetails routeDetails) {
        return GeoUtil.distanceTo(routeDetails.getLastShapePosition(leg1), routeDetails.getFirstShapePosition(leg2));
    }

    /**
     * Sums straight-line distances between consecutive shape points, so points A, B, C give d(A,B)
     * + d(B,C); a shape with zero or one point gives 0 because the loop bound is then below 1.
     */
    private static double getTripLegLengthInMeters(TransitRouteDetails routeDetails, TripLeg leg) {
        final List<LatLng> shape = routeDetails.getLegShape(leg);
        double totalDistance = 0;
        for (int i = 0; i < shape.size() - 1; i++) {
            totalDistance += GeoUtil.distanceTo(shape.get(i), shape.get(i + 1));
        }
        return totalDistance;
    }

    private static LatLng getLastLatLngInRoute(TransitRouteDetails routeDetails) {
        final List<TripLeg> legs = routeDetails.getTransitPath().getTripLegs();
        final TripLeg lastLeg = legs.get(legs.size() - 1);

        return routeDetails.getLastShapePosition(lastLeg);
    }

    private static LatLng getDestinationPoint(Route route) {
        return route.getDestination().getGeoPoint();
    }

    /**
     * Read-only result of buildTransitRoute; the constructor is private, so only this class
     * creates it.
     */
    public static class RouteDisplayInfo {
        private final Collection<LatLng> mBestFitPoints;
        private final List<LatLng> mShapePoints;
        private final List<CongestionInfo> mCongestionInfo;
        private final List<MapMarker> mMarkers;

        private RouteDisplayInfo(Collection<LatLng> bestFitPoints, List<LatLng> shapePoints, List<CongestionInfo> congestionInfo, List<MapMarker> markers) {
            ParamUtil.validateParamsNotNull(bestFitPoints, shapePoints, congestionInfo, markers);
            // Wraps the lists in unmodifiable views so callers cannot change them;
            // buildTransitRoute keeps no other reference to the lists, so they stay fixed.
            mBestFitPoints = Collections.unmodifiableCollection(bestFitPoints);
            mShapePoints = Collections.unmodifiableList(shapePoints);
            mCongestionInfo = Collections.unmodifiableList(congestionInfo);
            mMarkers = Collections.unmodifiableList(markers);
        }

        public Collection<LatLng> getBestFitPoints() {
            return mBestFitPoints;
        }

        public List<LatLng> getShapePoints() {
            return mShapePoints;
        }

        public List<CongestionInfo> getCongestionInfo() {
            return mCongestionInfo;
        }

        public List<MapMarker> getMarkers() {
            return mMarkers;
        }
    }
}
