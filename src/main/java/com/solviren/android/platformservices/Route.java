/*
 * Represents a computed route with its summary figures, road-type flags, legs, alternates,
 * options, conditions ahead and shape. The main constructor sets only the scalar data, leaving
 * legs empty and the other parts null; the setters then attach copies of each part. The copy
 * constructor uses both steps to rebuild a route with its own copies, including its alternates,
 * recursively. computeMaxBoundingBox merges this route's box with those of its direct alternates,
 * and getSortedRoutes orders this route and its alternates with a caller's comparator.
 */
package com.solviren.android.platformservices;

import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class Route {
    private final String mSessionId;
    private final List<Address> mLocations;
    private final String mName;
    /**
     * Like mAdvancedOptions, mConditionsAhead and mShape, this stays null until its setter runs.
     * computeMaxBoundingBox and getSortedRoutes treat null the same as an empty list.
     */
    private List<Route> mAlternateRoutes;
    private final int mTime;
    private final int mRealTime;
    private final double mDistance;
    private final BoundingBox mBoundingBox;
    private final boolean mHighways;
    private final boolean mTollRoads;
    private final boolean mUnpavedRoads;
    private final boolean mFerry;
    private final boolean mSeasonalClosures;
    private final boolean mCountryCross;
    private final double mTimeOverage;
    private final double mFuelUsed;
    private List<Leg> mLegs;
    private AdvancedOptions mAdvancedOptions;
    private ConditionsAhead mConditionsAhead;
    private Shape mShape;


    /**
     * Each setter copies what it receives, so the new route shares no leg, alternate, options or
     * conditions-ahead object with the source; alternates are copied recursively through this same
     * constructor.
     */
    public Route(Route route) {
        this(route.getSessionId(), route.getLocations(), route.getName(), route.getTime(),
                route.getRealTime(), route.getDistance(), route.getBoundingBox(), route.hasHighways(),
                route.hasTollRoads(), route.hasFerry(), route.hasUnpavedRoads(), route.hasSeasonalClosures(),
                route.hasCountryCross(), route.getTimeOverage(), route.getFuelUsed());
        setLegs(route.getLegs());
        setAlternateRoutes(route.getAlternateRoutes());
        setAdvancedOptions(route.getAdvancedOptions());
        setConditionsAhead(route.getConditionsAhead());
        setLegs(route.getLegs());
        setShape(route.getShape());
    }

    public Route(String sessionId, List<Address> locations, String name, int time, int realTime,
                 double distance, BoundingBox boundingBox, boolean highways, boolean tollRoads,
                 boolean ferry, boolean unpavedRoads, boolean seasonalClosures, boolean countryCross, double timeOverage, double fuelUsed) {
        // Starts as an immutable empty list so getLegs never returns null; setLegs replaces it
        // with a new list.
        mLegs = Collections.emptyList();
        mSessionId = sessionId;
        mLocations = locations;
        mName = name;
        mTime = time;
        mRealTime = realTime;
        mDistance = distance;
        mBoundingBox = boundingBox;
        mHighways = highways;
        mTollRoads = tollRoads;

        mUnpavedRoads = unpavedRoads;
        mFerry = ferry;
        mSeasonalClosures = seasonalClosures;
        mCountryCross = countryCross;
        mTimeOverage = timeOverage;
        mFuelUsed = fuelUsed;
    }


    /**
     * Takes the greatest top latitude, least left longitude, least bottom latitude and greatest
     * right longitude over this box and each direct alternate's box; alternates of alternates are
     * not visited. Example: this box (top 40, left -75, bottom 39, right -74) and one alternate
     * (top 40.5, left -74.5, bottom 38.8, right -73.9) give top 40.5, left -75, bottom 38.8, right
     * -73.9.
     */
    public BoundingBox computeMaxBoundingBox() {
        // These reads come before the alternates check, so mBoundingBox must be non-null even when
        // there are no alternates.
        float mostTop = mBoundingBox.getUpperLeft().getLatitude();
        float mostLeft = mBoundingBox.getUpperLeft().getLongitude();
        float mostBottom = mBoundingBox.getLowerRight().getLatitude();
        float mostRight = mBoundingBox.getLowerRight().getLongitude();

        if (mAlternateRoutes == null || mAlternateRoutes.isEmpty()) {
            // With no alternates, this returns the stored box itself rather than a new instance.
            return mBoundingBox;
        }

        for (Route route : mAlternateRoutes) {
            BoundingBox altBoundingBox = route.mBoundingBox;

            if (altBoundingBox.getUpperLeft().getLatitude() > mostTop) {
                mostTop = altBoundingBox.getUpperLeft().getLatitude();
            }

            if (altBoundingBox.getUpperLeft().getLongitude() < mostLeft) {
                mostLeft = altBoundingBox.getUpperLeft().getLongitude();
            }

            if (altBoundingBox.getLowerRight().getLatitude() < mostBottom) {
                mostBottom = altBoundingBox.getLowerRight().getLatitude();
            }

            if (altBoundingBox.getLowerRight().getLongitude() > mostRight) {
                mostRight = altBoundingBox.getLowerRight().getLongitude();
            }
        }

        LatLng upperLeft = new LatLng(mostTop, mostLeft);
        LatLng lowerRight = new LatLng(mostBottom, mostRight);
        return new BoundingBox(upperLeft, lowerRight);
    }


    public AdvancedOptions getAdvancedOptions() {
        return mAdvancedOptions;
    }

    public List<Route> getAlternateRoutes() {
        return mAlternateRoutes;
    }


    public BoundingBox getBoundingBox() {
        return mBoundingBox;
    }

    public ConditionsAhead getConditionsAhead() {
        return mConditionsAhead;
    }


    public double getDistance() {
        return mDistance;
    }


    public double getFuelUsed() {
        return mFuelUsed;
    }

    public List<Leg> getLegs() {
        return mLegs;
    }

    public List<Address> getLocations() {
        return mLocations;
    }

    public String getName() {
        return mName;
    }

    public int getRealTime() {
        return mRealTime;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public Shape getShape() {
        return mShape;
    }

    /**
     * Builds a new list holding this route and the stored alternates themselves, not copies, and
     * then sorts it. Collections.sort is stable, so when the comparator ties, this route stays
     * first and the alternates keep their stored order.
     */
    public List<Route> getSortedRoutes(Comparator<Route> routeComparator) {
        List<Route> routes = new ArrayList<>();

        routes.add(this);
        if (mAlternateRoutes != null) {
            routes.addAll(mAlternateRoutes);
        }

        Collections.sort(routes, routeComparator);
        return routes;
    }

    public int getTime() {
        return mTime;
    }

    public double getTimeOverage() {
        return mTimeOverage;
    }

    public boolean hasConditionsAhead() {
        return mConditionsAhead != null;
    }

    public boolean hasCountryCross() {
        return mCountryCross;
    }

    public boolean hasFerry() {
        return mFerry;
    }

    public boolean hasHighways() {
        return mHighways;
    }

    public boolean hasSeasonalClosures() {
        return mSeasonalClosures;
    }

    public boolean hasShortTermClosure() {
        // False when there are no conditions ahead; otherwise the check adds this route's real
        // time to the free-flow delay.
        return mConditionsAhead != null && mConditionsAhead.hasShortTermClosure(getRealTime());
    }

    public boolean hasTollRoads() {
        return mTollRoads;
    }

    public boolean hasUnpavedRoads() {
        return mUnpavedRoads;
    }


    public void setAdvancedOptions(AdvancedOptions options) {
        mAdvancedOptions = new AdvancedOptions(options);
    }

    /**
     * Null or empty input leaves an empty list rather than null. Each alternate is copied with new
     * Route(route), which in turn copies that alternate's own alternates.
     */
    public void setAlternateRoutes(List<Route> routes) {
        mAlternateRoutes = new ArrayList<>();
        if (!CollectionUtils.isEmpty(routes)) {
            for (Route route : routes) {
                mAlternateRoutes.add(new Route(route));
            }
        }
    }

    public void setConditionsAhead(ConditionsAhead conditionsAhead) {
        // Null stays null, which hasConditionsAhead and hasShortTermClosure treat as no
        // conditions.
        mConditionsAhead = (conditionsAhead == null) ? null :
                new ConditionsAhead(conditionsAhead);
    }

    public void setLegs(List<Leg> legs) {
        mLegs = new ArrayList<>();
        if (!CollectionUtils.isEmpty(legs)) {
            for (Leg leg : legs) {
                mLegs.add(new Leg(leg));
            }
        }
    }


    public void setShape(Shape shape) {
        mShape = new Shape(shape);
    }

    /**
     * Orders routes by ascending real time, so the lowest real time comes first in
     * getSortedRoutes. It compares the values instead of subtracting them, so large times cannot
     * overflow the result.
     */
    public static class RouteDurationComparator implements Comparator<Route> {
        @Override
        public int compare(Route route, Route route2) {
            return route.getRealTime() == route2.getRealTime()
                    ? 0 :
                    route.getRealTime() > route2.getRealTime() ? 1 : -1;
        }
    }


}
