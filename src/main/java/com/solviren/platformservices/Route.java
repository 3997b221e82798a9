/*
 * Models a computed route: its totals, bounding box, road-feature flags, legs, shape, options,
 * conditions ahead and a list of alternate routes, each of which is itself a Route. Scalar fields
 * come from the main constructor. The setters for legs, alternates, options, conditions and shape
 * build new objects through the matching copy constructors instead of keeping the caller's
 * references. The copy constructor uses the same setters, so copying a route also copies its
 * alternates recursively.
 */
package com.solviren.platformservices;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.BoundingBox;
import com.solviren.android.common.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class Route {

    private AdvancedOptions mAdvancedOptions;
    /**
     * Stays null until setAlternateRoutes runs; computeMaxBoundingBox and getSortedRoutes check
     * for null before reading it.
     */
    private List<Route> mAlternateRoutes;
    private BoundingBox mBoundingBox;
    private ConditionsAhead mConditionsAhead;
    private double mDistance;
    private double mFuelUsed;
    /**
     * Starts as an immutable empty list so getLegs never returns null; setLegs replaces it with a
     * new ArrayList.
     */
    private List<Leg> mLegs = Collections.emptyList();
    private List<Address> mLocations;
    private String mName;
    private int mRealTime;
    private Shape mShape;
    private String mSessionId;
    private int mTime;
    private double mTimeOverage;
    private boolean mCountryCross;
    private boolean mFerry;
    private boolean mHighways;
    private boolean mSeasonalClosures;
    private boolean mTollRoads;
    private boolean mUnpavedRoads;

    public Route(Route from) {
        this(from.getSessionId(),
                from.getLocations(),
                from.getName(),
                from.getTime(),
                from.getRealTime(),
                from.getDistance(),
                from.getBoundingBox(),
                from.hasHighways(),
                from.hasTollRoads(),
                from.hasFerry(),
                from.hasUnpavedRoads(),
                from.hasSeasonalClosures(),
                from.hasCountryCross(),
                from.getTimeOverage(),
                from.getFuelUsed());
        // The setters below build new objects from the source's values, while the locations list
        // and the bounding box passed to the main constructor are shared with the source.
        setLegs(from.getLegs());
        setAlternateRoutes(from.getAlternateRoutes());
        setAdvancedOptions(from.getAdvancedOptions());
        setConditionsAhead(from.getConditionsAhead());
        setLegs(from.getLegs());
        setShape(from.getShape());
    }

    public Route(String sessionId,
            List<Address> locations,
            String name,
            int time,
            int realTime,
            double distance,
            BoundingBox boundingBox,
            boolean highways,
            boolean tollRoads,
            boolean ferry,
            boolean unpavedRoads,
            boolean seasonalClosures,
            boolean countryCross,
            double timeOverage,
            double fuelUsed) {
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
     * Grows the primary box to cover every alternate: the largest top latitude, smallest left
     * longitude, smallest bottom latitude and largest right longitude are kept. Example: a primary
     * box with ul (40, -75) and lr (39, -74) plus one alternate with ul (41, -74.5) and lr (38.5,
     * -73) gives ul (41, -75) and lr (38.5, -73). With no alternates, the primary box object
     * itself is returned.
     */
    public BoundingBox computeMaxBoundingBox() {
        float minTopLat = mBoundingBox.ul.lat;
        float minLeftLng = mBoundingBox.ul.lng;
        float minBottomLat = mBoundingBox.lr.lat;
        float minRightLng = mBoundingBox.lr.lng;
        if (mAlternateRoutes != null && !mAlternateRoutes.isEmpty()) {
            for (Route alt : mAlternateRoutes) {
                final BoundingBox altBbox = alt.mBoundingBox;
                if (altBbox.ul.lat > minTopLat) {
                    minTopLat = altBbox.ul.lat;
                }
                if (altBbox.ul.lng < minLeftLng) {
                    minLeftLng = altBbox.ul.lng;
                }
                if (altBbox.lr.lat < minBottomLat) {
                    minBottomLat = altBbox.lr.lat;
                }
                if (altBbox.lr.lng > minRightLng) {
                    minRightLng = altBbox.lr.lng;
                }
            }
            return new BoundingBox(new LatLng(minTopLat, minLeftLng), new LatLng(minBottomLat,
                    minRightLng));
        }
        return mBoundingBox;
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
     * Builds a new list with this route first and its alternates after it; Collections.sort is
     * stable, so an alternate that ties with this route stays behind it.
     */
    public List<Route> getSortedRoutes(Comparator <Route> comparator) {
        List<Route> routes = new ArrayList<Route>();
        routes.add(this);
        if (mAlternateRoutes != null) {
            routes.addAll(mAlternateRoutes);
        }
        Collections.sort(routes, comparator);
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
        // Returns false whenever no conditions ahead were set, so callers need not check
        // hasConditionsAhead first.
        return (mConditionsAhead != null && mConditionsAhead.hasShortTermClosure());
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

    /**
     * Each alternate is rebuilt through the copy constructor, which in turn copies that
     * alternate's own alternates; null or empty input leaves an empty list rather than null.
     */
    public void setAlternateRoutes(List<Route> other) {
        mAlternateRoutes = new ArrayList<Route>();
        if (!CollectionUtils.isEmpty(other)) {
            for (Route item : other) {
                mAlternateRoutes.add(new Route(item));
            }
        }

    }

    public void setConditionsAhead(ConditionsAhead conditionsAhead) {
        // Null clears the conditions; otherwise a copy is stored, so the caller's object and this
        // route stay independent.
        mConditionsAhead = conditionsAhead == null ?
                null : new ConditionsAhead(conditionsAhead);
    }

    public void setLegs(List<Leg> other) {
        mLegs = new ArrayList<Leg>();
        if (!CollectionUtils.isEmpty(other)) {
            for (Leg leg : other) {
                mLegs.add(new Leg(leg));
            }
        }

    }

    public void setShape(Shape shape) {
        mShape = new Shape(shape);
    }

    /**
     * Orders routes by real time, shortest first: for real times 300 and 420 it returns -1,
     * putting the 300 route first. It compares with == and > instead of subtracting, so large
     * values cannot overflow.
     */
    public static class RouteDurationComparator implements Comparator<Route> {

        @Override
        public int compare(Route route1, Route route2) {
            if (route1.getRealTime() == route2.getRealTime()) {
                return 0;
            }
            return route1.getRealTime() > route2.getRealTime() ? 1 : -1;
        }
    }
}
