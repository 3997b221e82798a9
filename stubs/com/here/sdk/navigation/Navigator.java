// Stand-in for HERE SDK navigation (not served): follows location updates along the set route. Each fix is
// snapped to the nearest point of the route's geometry; within OFF_ROUTE_METERS it reports the snapped position,
// the progress to the next maneuver and to each section's end, and the waypoints reached; further away it
// reports a route deviation. Without a route it only passes the fixes on.
package com.here.sdk.navigation;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Location;
import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.routing.Maneuver;
import com.here.sdk.routing.Route;
import com.here.sdk.routing.Section;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Navigator {
    static final double OFF_ROUTE_METERS = 50.0;
    static final double WAYPOINT_REACHED_METERS = 20.0;
    private static final double EARTH_RADIUS_METERS = 6371008.8;

    private Route mRoute;
    private List<Maneuver> mManeuvers = Collections.emptyList();
    /** Distance along the route geometry of each of its vertices. */
    private double[] mVertexDistances = new double[0];
    /** Distance along the route of each section's end. */
    private double[] mSectionEnds = new double[0];
    private int mNextMilestoneSection;
    private NavigableLocation mLastLocationOnRoute;

    private NavigableLocationListener mNavigableLocationListener;
    private MilestoneStatusListener mMilestoneStatusListener;
    private RouteProgressListener mRouteProgressListener;
    private SpeedLimitListener mSpeedLimitListener;
    private RouteDeviationListener mRouteDeviationListener;

    public Navigator() throws InstantiationErrorException {
        if (SDKNativeEngine.getSharedInstance() == null) {
            throw new InstantiationErrorException(InstantiationErrorException.InstantiationErrorCode.MISSING_SHARED_INSTANCE);
        }
    }

    public void setRoute(Route route) {
        mRoute = route;
        mNextMilestoneSection = 0;
        mLastLocationOnRoute = null;
        if (route == null) {
            mManeuvers = Collections.emptyList();
            mVertexDistances = new double[0];
            mSectionEnds = new double[0];
            return;
        }
        List<Maneuver> maneuvers = new ArrayList<>();
        for (Section section : route.getSections()) {
            maneuvers.addAll(section.getManeuvers());
        }
        mManeuvers = maneuvers;
        List<GeoCoordinates> vertices = route.getGeometry().vertices;
        mVertexDistances = new double[vertices.size()];
        for (int i = 1; i < vertices.size(); i++) {
            mVertexDistances[i] = mVertexDistances[i - 1] + vertices.get(i - 1).distanceTo(vertices.get(i));
        }
        mSectionEnds = new double[route.getSections().size()];
        double end = 0;
        for (int i = 0; i < mSectionEnds.length; i++) {
            end += route.getSections().get(i).getGeometry().getLengthInMeters();
            mSectionEnds[i] = end;
        }
    }

    /** The maneuver at the index of the current route, or null past its last one. */
    public Maneuver getManeuver(int index) {
        if (index < 0 || index >= mManeuvers.size()) {
            return null;
        }
        return mManeuvers.get(index);
    }

    public void setNavigableLocationListener(NavigableLocationListener listener) {
        mNavigableLocationListener = listener;
    }

    public void setMilestoneStatusListener(MilestoneStatusListener listener) {
        mMilestoneStatusListener = listener;
    }

    public void setRouteProgressListener(RouteProgressListener listener) {
        mRouteProgressListener = listener;
    }

    public void setSpeedLimitListener(SpeedLimitListener listener) {
        mSpeedLimitListener = listener;
    }

    public void setRouteDeviationListener(RouteDeviationListener listener) {
        mRouteDeviationListener = listener;
    }

    public void onLocationUpdated(Location location) {
        if (mRoute == null || mVertexDistances.length < 2 || location.coordinates == null) {
            NavigableLocation plain = new NavigableLocation(location, null);
            if (mNavigableLocationListener != null) {
                mNavigableLocationListener.onNavigableLocationUpdated(plain);
            }
            return;
        }

        List<GeoCoordinates> vertices = mRoute.getGeometry().vertices;
        GeoCoordinates p = location.coordinates;
        double bestDistance = Double.MAX_VALUE;
        double bestAlong = 0;
        GeoCoordinates bestPoint = vertices.get(0);
        double bestBearing = 0;
        for (int i = 0; i + 1 < vertices.size(); i++) {
            GeoCoordinates a = vertices.get(i);
            GeoCoordinates b = vertices.get(i + 1);
            // local flat projection around a, in meters
            double cosLat = Math.cos(Math.toRadians(a.latitude));
            double bx = Math.toRadians(b.longitude - a.longitude) * cosLat * EARTH_RADIUS_METERS;
            double by = Math.toRadians(b.latitude - a.latitude) * EARTH_RADIUS_METERS;
            double px = Math.toRadians(p.longitude - a.longitude) * cosLat * EARTH_RADIUS_METERS;
            double py = Math.toRadians(p.latitude - a.latitude) * EARTH_RADIUS_METERS;
            double len2 = bx * bx + by * by;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len2));
            GeoCoordinates snapped = new GeoCoordinates(a.latitude + t * (b.latitude - a.latitude),
                    a.longitude + t * (b.longitude - a.longitude));
            double distance = snapped.distanceTo(p);
            if (distance < bestDistance) {
                bestDistance = distance;
                bestAlong = mVertexDistances[i] + t * (mVertexDistances[i + 1] - mVertexDistances[i]);
                bestPoint = snapped;
                bestBearing = (Math.toDegrees(Math.atan2(bx, by)) + 360.0) % 360.0;
            }
        }

        if (bestDistance > OFF_ROUTE_METERS) {
            NavigableLocation offRoute = new NavigableLocation(location, null);
            if (mNavigableLocationListener != null) {
                mNavigableLocationListener.onNavigableLocationUpdated(offRoute);
            }
            if (mRouteDeviationListener != null) {
                mRouteDeviationListener.onRouteDeviation(new RouteDeviation(offRoute, mLastLocationOnRoute));
            }
            return;
        }

        NavigableLocation onRoute = new NavigableLocation(location, new MapMatchedLocation(bestPoint, bestBearing));
        mLastLocationOnRoute = onRoute;
        if (mNavigableLocationListener != null) {
            mNavigableLocationListener.onNavigableLocationUpdated(onRoute);
        }
        if (mRouteProgressListener != null) {
            mRouteProgressListener.onRouteProgressUpdated(progressAt(bestAlong));
        }
        while (mNextMilestoneSection < mSectionEnds.length
                && mSectionEnds[mNextMilestoneSection] - bestAlong <= WAYPOINT_REACHED_METERS) {
            Section section = mRoute.getSections().get(mNextMilestoneSection);
            Milestone milestone = new Milestone(mNextMilestoneSection, section.getArrivalPlace().waypointIndex);
            mNextMilestoneSection++;
            if (mMilestoneStatusListener != null) {
                mMilestoneStatusListener.onMilestoneStatusUpdated(milestone, MilestoneStatus.REACHED);
            }
        }
    }

    private RouteProgress progressAt(double along) {
        List<SectionProgress> sections = new ArrayList<>();
        double sectionStart = 0;
        double remainingSeconds = 0;
        double[] secondsPerMeter = new double[mSectionEnds.length];
        for (int i = 0; i < mSectionEnds.length; i++) {
            Section section = mRoute.getSections().get(i);
            double length = mSectionEnds[i] - sectionStart;
            secondsPerMeter[i] = length > 0 ? section.getDuration().getSeconds() / length : 0;
            if (mSectionEnds[i] >= along) {
                remainingSeconds += (mSectionEnds[i] - Math.max(sectionStart, along)) * secondsPerMeter[i];
                sections.add(new SectionProgress((int) Math.round(mSectionEnds[i] - along),
                        Duration.ofSeconds(Math.round(remainingSeconds))));
            }
            sectionStart = mSectionEnds[i];
        }
        if (sections.isEmpty()) {
            sections.add(new SectionProgress(0, Duration.ZERO));
        }

        List<ManeuverProgress> maneuvers = new ArrayList<>();
        for (int i = 0; i < mManeuvers.size(); i++) {
            Maneuver maneuver = mManeuvers.get(i);
            double at = mVertexDistances[Math.min(maneuver.getOffset(), mVertexDistances.length - 1)];
            if (at > along) {
                double seconds = (at - along) * secondsPerMeter[Math.min(maneuver.getSectionIndex(), secondsPerMeter.length - 1)];
                maneuvers.add(new ManeuverProgress(i, (int) Math.round(at - along), Duration.ofSeconds(Math.round(seconds))));
                break;
            }
        }
        if (maneuvers.isEmpty() && !mManeuvers.isEmpty()) {
            // at the end of the route the arrival stays the next maneuver until its milestone is reached
            maneuvers.add(new ManeuverProgress(mManeuvers.size() - 1, 0, Duration.ZERO));
        }
        return new RouteProgress(sections, maneuvers);
    }
}
