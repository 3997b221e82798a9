/*
 * Holds one computed route: its summary figures (session id, name, time, real time, distance,
 * bounding box, road-feature flags, time overage, fuel used), plus nested legs, alternate routes,
 * advanced options, conditions ahead and shape. The summary figures are fixed at construction,
 * while the nested values are attached afterwards through setters that store freshly built objects
 * rather than the caller's instances. The copy constructor reuses those setters, so copying a
 * route also rebuilds each of its alternates the same way. getSortedRoutes merges this route with
 * its alternates and orders them with a comparator such as RouteDurationComparator.
 */
package com.solviren.android.ace.platformservices;

import com.solviren.android.commoncore.model.BoundingBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class Route {

    private AdvancedOptions mAdvancedOptions;
    /**
     * Stays null until setAlternateRoutes runs, which is why getSortedRoutes checks it before
     * adding.
     */
    private List<Route> mAlternateRoutes;
    private ConditionsAhead mConditionsAhead;
    /**
     * Starts as an empty immutable list, so getLegs returns non-null before setLegs but callers
     * cannot add to it until setLegs installs an ArrayList.
     */
    private List<Leg> mLegs = Collections.emptyList();
    private Shape mShape;
    private final String mSessionId;
    private final String mName;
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

    /**
     * The parameter order puts ferry before unpavedRoads, unlike the field order; callers must
     * follow the parameter order.
     */
    public Route(String sessionId, String name, int time, int realTime, double distance, BoundingBox boundingBox,
                 boolean hasHighways, boolean tollRoads, boolean ferry, boolean unpavedRoads, boolean seasonalClosures,
                 boolean countryCross, double timeOverage, double fuelUsed) {
        mSessionId = sessionId;
        mName = name;
        mTime = time;
        mRealTime = realTime;
        mDistance = distance;
        mBoundingBox = boundingBox;
        mHighways = hasHighways;
        mTollRoads = tollRoads;
        mUnpavedRoads = unpavedRoads;
        mFerry = ferry;
        mSeasonalClosures = seasonalClosures;
        mCountryCross = countryCross;
        mTimeOverage = timeOverage;
        mFuelUsed = fuelUsed;
    }

    public Route(Route route) {
        // Scalar values go straight through the main constructor, while nested values go through
        // the setters below, so each one is rebuilt. setAlternateRoutes calls this constructor for
        // every alternate, so the copy recurses through alternates of alternates.
        this(route.getSessionId(), route.getName(), route.getTime(), route.getRealTime(), route.getDistance(),
                route.getBoundingBox(), route.hasHighways(), route.hasTollRoads(), route.hasFerry(),
                route.hasUnpavedRoads(), route.hasSeasonalClosures(), route.hasCountryCross(), route.getTimeOverage(),
                route.getFuelUsed());
        setLegs(route.getLegs());
        setAlternateRoutes(route.getAlternateRoutes());
        setAdvancedOptions(route.getAdvancedOptions());
        setConditionsAhead(route.getConditionsAhead());
        setLegs(route.getLegs());
        setShape(route.getShape());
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
     * Builds a new list with this route first, then any alternates. Collections.sort is stable, so
     * ties keep that order. For example, real times this=900 and alternates [600, 900] give
     * [alt600, this, alt900]. The returned list is fresh, so changing it does not touch this
     * route.
     */
    public List<Route> getSortedRoutes(Comparator<Route> comparator) {
        final List<Route> sortedList = new ArrayList<Route>();
        sortedList.add(this);
        if (mAlternateRoutes != null) {
            sortedList.addAll(mAlternateRoutes);
        }
        Collections.sort(sortedList, comparator);
        return sortedList;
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
        // Passes the route's real time to the conditions check. With no conditions set, it returns
        // false.
        return mConditionsAhead != null && mConditionsAhead.hasShortTermClosure(getRealTime());
    }

    public boolean hasTollRoads() {
        return mTollRoads;
    }

    public boolean hasUnpavedRoads() {
        return mUnpavedRoads;
    }

    public void setAdvancedOptions(AdvancedOptions advancedOptions) {
        mAdvancedOptions = new AdvancedOptions(advancedOptions);
    }

    public void setAlternateRoutes(List<Route> alternateRoutes) {
        // Always installs a new list, so a null or empty argument leaves an empty list, never
        // null. Later getSortedRoutes calls then add nothing.
        mAlternateRoutes = new ArrayList<Route>();
        if (!CollectionUtils.isEmpty(alternateRoutes)) {
            for (Route r : alternateRoutes) {
                mAlternateRoutes.add(new Route(r));
            }
        }
    }

    public void setConditionsAhead(ConditionsAhead conditionsAhead) {
        // A null value is kept as null rather than copied, so hasConditionsAhead and
        // hasShortTermClosure report false.
        mConditionsAhead = conditionsAhead == null ? null : new ConditionsAhead(conditionsAhead);
    }

    public void setLegs(List<Leg> legs) {
        // Replaces any earlier legs, including the initial immutable empty list. A null or empty
        // input gives an empty mutable list, and each leg is stored as a new Leg built from the
        // given one.
        mLegs = new ArrayList<Leg>();
        if (!CollectionUtils.isEmpty(legs)) {
            for (Leg l : legs) {
                mLegs.add(new Leg(l));
            }
        }
    }

    public void setShape(Shape shape) {
        mShape = new Shape(shape);
    }

    public static class RouteDurationComparator implements Comparator<Route> {
        @Override
        public int compare(Route lhs, Route rhs) {
            // Orders routes by ascending real time using comparisons rather than subtraction. For
            // example, lhs 300 and rhs 420 give -1, so the shorter real time sorts first.
            return lhs.getRealTime() == rhs.getRealTime() ? 0 : lhs.getRealTime() > rhs.getRealTime() ? 1 : -1;
        }

    }

}
