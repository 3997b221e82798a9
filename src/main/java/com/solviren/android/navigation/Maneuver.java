package com.solviren.android.navigation;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.distance.DistanceUnits;

import java.util.List;

/**
 * This class represents a selected advanced/turns on a fixed {@link Route}. For more information about a given route/leg, please see:
 * {@link #getTextInstruction()} {@link #getDurationSeconds()} {@link #getDistanceAfterToNextManeuverMeters()} {@link #getPoint()}
 */
public abstract class Maneuver {

    /**
     * Supplies the units used by getUnits and the request-unit distance conversion.
     */
    protected RouteOptions mRouteOptions;
    private final Placement mPlacementInLeg;
    private final ArrivalInfo mArrivalInfo;
    private final Placement mPlacementInRoute;


    /**
     * Constructs a new {@link Maneuver} with the specified options.
     *
     * @param options           object with necessary data used for creating information to be displayed for a single maneuver
     * @param legPlacement      maneuver position in relation to other maneuvers for the same leg
     * @param placementOnRoute  maneuver position in relation to other maneuvers for the route
     * @param legArrivalAddress destination address information (required exactly for the last maneuver of a leg)
     */
    protected Maneuver(RouteOptions options, Placement legPlacement, Placement placementOnRoute, ArrivalInfo legArrivalAddress) {
        // legArrivalAddress may be null; its presence is checked against placement below.
        ParamUtil.validateParamsNotNull(options, legPlacement, placementOnRoute);

        mPlacementInLeg = legPlacement;
        mPlacementInRoute = placementOnRoute;
        mArrivalInfo = legArrivalAddress;
        mRouteOptions = options;

        // Enforces that arrival info is present exactly when the maneuver is last in its leg, so
        // isArrival() matches legPlacement.isLast().
        if (!legPlacement.isLast() && legArrivalAddress != null) {
            throw new IllegalArgumentException("bad data arrival address not on last maneuver");
        } else if (legPlacement.isLast() && legArrivalAddress == null) {
            throw new IllegalArgumentException("bad data missing arrival address on last maneuver");
        }
    }

    public abstract String getAdvanceTts();

    /**
     * Information about the destination reached by this maneuver. It is non-null exactly for the last maneuver of a leg,
     * and null for those with calls to {@link #isArrival()} returning false.
     *
     * @return information about the destination
     */
    public ArrivalInfo getArrivalInfo() { return mArrivalInfo; }

    /**
     * Bearing after completing the maneuver, in degrees.
     *
     * @return bearing angle after completing maneuver, may be null
     */
    public abstract Double getBearingAfterInDegrees();

    /**
     * Shorter version of the {@link #getTextInstruction()}.
     *
     * @return details of this maneuver in a brief format
     */
    public abstract String getBriefTextInstruction();

    /**
     * Gets the distance to next maneuver in units requested for route.
     *
     * @return distance to next in units requested for route
     */
    public double getDistanceAfterToNextManeuverRequestUnits() { return RouteUnitsUtil.metersToUnits(getDistanceAfterToNextManeuverMeters(), mRouteOptions.getUnits()); }

    public abstract double getDistanceAfterToNextManeuverMeters();

    public abstract long getDurationSeconds();

    /**
     * Gets the exit number for this maneuver.
     *
     * @return exit number
     * @see #isExit()
     */
    public abstract String getExitNumber();

    public abstract List<String> getManeuverNotes();

    /**
     * Get the placement of this maneuver in the containing leg.
     *
     * @return placement within the leg
     */
    public PlacementInfo getPlacementInLeg() {
        return mPlacementInLeg;
    }

    /**
     * Get the placement of this maneuver in the entire {@link Route}.
     *
     * @return placement within the route
     */
    public PlacementInfo getPlacementInRoute() {
        return mPlacementInRoute;
    }

    public abstract com.solviren.android.commoncore.model.LatLng getPoint();

    /**
     * Text-to-speech for after the maneuver.
     *
     * @return route text-to-speech for after the current maneuver
     */
    public abstract String getPostTts();

    /**
     * Text-to-speech for before the maneuver takes place.
     *
     * @return route text-to-speech for the maneuver coming up
     */
    public abstract String getPreTts();

    public abstract String getPrimaryName();

    public abstract String getRoadName();

    public abstract String getRoadNumber();

    public abstract String getSecondaryName();

    /**
     * Details of this maneuver in a verbose format.
     *
     * @return details of this maneuver in a verbose format.
     */
    public abstract String getTextInstruction();

    public abstract String getTowardsText();

    public abstract TurnType getTurnType();

    public DistanceUnits getUnits() { return mRouteOptions.getUnits(); }

    /**
     * @return true when this maneuver has an exit
     */
    public abstract boolean isExit();

    /**
     * An arrival maneuver has arrival info, i.e. it is the last maneuver in its leg.
     *
     * @return true when this maneuver has arrival info
     */
    public boolean isArrival() { return getArrivalInfo() != null; }

    /**
     * Each constant fixes a consistent first/last/middle combination; ONLY is both first and last,
     * and MIDDLE is the sole one where isMiddle() is true.
     */
    public enum Placement implements PlacementInfo {
        FIRST_OF_MULTIPLE {
            @Override
            public boolean isFirst() {return true;}

            @Override
            public boolean isLast() {return false;}

            @Override
            public boolean isMiddle() {return false;}
        },
        MIDDLE {
            @Override
            public boolean isFirst() {return false;}

            @Override
            public boolean isLast() {return false;}

            @Override
            public boolean isMiddle() {return true;}
        },
        LAST_OF_MULTIPLE {
            @Override
            public boolean isFirst() {return false;}

            @Override
            public boolean isLast() {return true;}

            @Override
            public boolean isMiddle() {return false;}
        },
        ONLY {
            @Override
            public boolean isFirst() {return true;}

            @Override
            public boolean isLast() {return true;}

            @Override
            public boolean isMiddle() {return false;}
        }
    }

    public interface PlacementInfo {

        /**
         * Identifies the first maneuver. First maneuvers may be the first of more than one maneuver or they may be the only
         * maneuver.
         *
         * @return true when this maneuver is first
         */
        boolean isFirst();

        /**
         * Identifies the last maneuver. Last maneuvers may be the last of more than one maneuver or they may be the only
         * maneuver.
         *
         * @return true when this maneuver is last
         */
        boolean isLast();

        /**
         * Indicates the maneuver is a middle maneuver (not first or last).
         *
         * @return true when the maneuver is not the first or last maneuver
         */
        boolean isMiddle();
    }

    /**
     * Information about the destination reached at the end of a leg.
     * <p/>
     * See {@link #getArrivalWaypoint()} for the destination waypoint.
     * <p/>
     * See {@link #num()} {@link #ofTotal()} for how that relates to other destinations in the route.
     */
    public static class ArrivalInfo {

        private final RoutePoints.NormalizedWaypoint mArrivalWaypoint;
        private final int mDestinationNum;
        private final int mDestinationOfTotal;

        /**
         * destinationNum may equal destinationOfTotal for the final destination but never exceed
         * it; neither value is checked for being positive.
         */
        public ArrivalInfo(RoutePoints.NormalizedWaypoint arrivalWaypoint, int destinationNum, int destinationOfTotal) {
            ParamUtil.validateParamNotNull(arrivalWaypoint);
            ParamUtil.validateParamTrue("cannot have num greater than total dests", destinationNum <= destinationOfTotal);
            mArrivalWaypoint = arrivalWaypoint;
            mDestinationNum = destinationNum;
            mDestinationOfTotal = destinationOfTotal;
        }

        public RoutePoints.NormalizedWaypoint getArrivalWaypoint() {
            return mArrivalWaypoint;
        }

        public int num() { return mDestinationNum; }

        public int ofTotal() {
            return mDestinationOfTotal;
        }

    }
}
