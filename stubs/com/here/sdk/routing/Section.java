// Stand-in for HERE SDK routing (not served): the part of a route between two waypoints.
package com.here.sdk.routing;

import com.here.sdk.core.GeoPolyline;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

public final class Section {
    private final GeoPolyline mGeometry;
    private final List<Maneuver> mManeuvers;
    private final int mLengthInMeters;
    private final Duration mDuration;
    private final SectionTransportMode mTransportMode;
    private final Place mDeparturePlace;
    private final Place mArrivalPlace;

    public Section(GeoPolyline geometry, List<Maneuver> maneuvers, int lengthInMeters, Duration duration,
                   SectionTransportMode transportMode, Place departurePlace, Place arrivalPlace) {
        mGeometry = geometry;
        mManeuvers = Collections.unmodifiableList(maneuvers);
        mLengthInMeters = lengthInMeters;
        mDuration = duration;
        mTransportMode = transportMode;
        mDeparturePlace = departurePlace;
        mArrivalPlace = arrivalPlace;
    }

    public GeoPolyline getGeometry() {
        return mGeometry;
    }

    public List<Maneuver> getManeuvers() {
        return mManeuvers;
    }

    public int getLengthInMeters() {
        return mLengthInMeters;
    }

    public Duration getDuration() {
        return mDuration;
    }

    public SectionTransportMode getSectionTransportMode() {
        return mTransportMode;
    }

    public Place getDeparturePlace() {
        return mDeparturePlace;
    }

    public Place getArrivalPlace() {
        return mArrivalPlace;
    }

    /** The stand-in routes without road data, so it breaks no requested rule. */
    public List<SectionNotice> getSectionNotices() {
        return Collections.emptyList();
    }

    /** The stand-in has no toll data. */
    public List<Object> getTolls() {
        return Collections.emptyList();
    }

    /** The stand-in has no traffic data: one span over the whole section, with no jam factor. */
    public List<TrafficSpeed> getTrafficSpeeds() {
        return Collections.singletonList(new TrafficSpeed(0, null));
    }
}
