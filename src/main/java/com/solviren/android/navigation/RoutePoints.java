/*
 * Holds an ordered list of waypoints whose first entry is the route's origin and whose later
 * entries are destinations. of() takes origin and destinations together and needs at least two
 * points. The to() overloads prepend a CurrentLocationPlaceholder as origin before one or more
 * destinations. NormalizedWaypoint adds a location and optional address fields, built through its
 * own Builder. The getters that return NormalizedWaypoint lists first check that every point,
 * origin included, is normalized.
 */
package com.solviren.android.navigation;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.common.util.ContainerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents a set of points representing a route. This includes the origin of the route, which uses {@link
 * CurrentLocationPlaceholder}. At least two points are required, with the exception that a single point can be provided
 * using {@link RoutePoints#to(Waypoint)}.
 * <p/>
 * Throughout the code at com.solviren.android.navigation, a "destination" is defined as one of the points in the route
 * except the first. That is, the first point in a route is the origin and not a destination.
 */
public class RoutePoints {

    /**
     * Index 0 is the origin and every later index is a destination, which numberOfDestinations and
     * getDestinationAddresses rely on.
     */
    private final List<Waypoint> mPoints;

    private RoutePoints(List<Waypoint> points) {
        // Each factory passes in a list it created itself, so the caller's own list is never the
        // one stored.
        mPoints = ContainerUtil.unmodifiable(points);
    }

    /**
     * The list includes the origin, so two elements give one destination. A null list, fewer than
     * two points or any null element fails ParamUtil validation before anything is copied.
     */
    public static RoutePoints of(List<? extends Waypoint> points) {
        ParamUtil.validateParamNotNull(points);
        ParamUtil.validateParamTrue("must have at least two points", points.size() >= 2);
        ParamUtil.validateParamTrue("must not contain null", ContainerUtil.allMatch(points, item -> item != null));

        return new RoutePoints(new ArrayList<Waypoint>(points));
    }


    /**
     * Builds a two-point route from the placeholder origin to one destination, so
     * numberOfDestinations() then returns 1.
     */
    public static RoutePoints to(Waypoint point) {
        ParamUtil.validateParamsNotNull(point);
        List<Waypoint> points = new ArrayList<Waypoint>();
        points.add(new CurrentLocationPlaceholder());
        points.add(point);
        return new RoutePoints(points);
    }

    /**
     * Accepts destinations only and prepends the placeholder origin, so a list of three
     * destinations gives four stored points and numberOfDestinations() returns 3. Nulls are
     * checked before emptiness, and an empty list is rejected.
     */
    public static RoutePoints to(List<? extends Waypoint> points) {
        ParamUtil.validateParamsNotNull(points);
        ParamUtil.validateParamTrue("must not contain null", ContainerUtil.allMatch(points, item -> item != null));
        ParamUtil.validateParamFalse("must have at least one destination", points.isEmpty());
        List<Waypoint> normalizedList = new ArrayList<Waypoint>();
        normalizedList.add(new CurrentLocationPlaceholder());
        normalizedList.addAll(points);
        return new RoutePoints(normalizedList);
    }

    /**
     * Lists built by to() start with a CurrentLocationPlaceholder, which is not a
     * NormalizedWaypoint, so they fail this check. Only lists from of() whose points are all
     * NormalizedWaypoint instances pass.
     */
    public boolean areAddressesNormalized() {
        return ContainerUtil.allMatch(mPoints, item -> item instanceof NormalizedWaypoint);
    }


    public List<NormalizedWaypoint> getDestinationAddresses() {
        if (!areAddressesNormalized()) {
            throw new IllegalStateException("not all waypoints were normalized");
        }
        // subList(1, size) skips the origin and is a view over the stored list. Every factory
        // stores at least two points, so it holds at least one entry. The double cast compiles
        // without a runtime check; it is sound only because the check above found every element to
        // be a NormalizedWaypoint.
        return (List<NormalizedWaypoint>) (List<?>) mPoints.subList(1, mPoints.size());
    }

    public List<NormalizedWaypoint> getNormalizedWaypoints() {
        if (!areAddressesNormalized()) {
            throw new IllegalStateException("not all waypoints were normalized");
        }
        // Unlike getDestinationAddresses, this includes the origin at index 0.
        return (List<NormalizedWaypoint>) (List<?>) mPoints;
    }

    public int numberOfDestinations() {
        // Subtracts the origin. Every factory stores at least two points, so the result is at
        // least 1.
        return mPoints.size() - 1;
    }

    public List<Waypoint> getWaypoints() {
        // Returns the stored list itself, origin first, whether or not the points are normalized.
        return mPoints;
    }



/** Support Types **/


    public abstract static class Waypoint {

        /**
         * May be null; the no-argument CurrentLocationPlaceholder constructor passes null here.
         */
        private final Object mAttachedData;

        public Waypoint(Object attachedData) {
            mAttachedData = attachedData;
        }

        public Object getAttachedData() {
            return mAttachedData;
        }
    }

    public static class NormalizedWaypoint extends Waypoint {

        private String mBusinessName;

        private final String mCountryCode;

        private final String mCountryFull;

        private final String mCounty;

        private String mCustomName;

        private final LatLng mDisplayLatLng;

        private final LatLng mExactLatLng;

        private final String mStreet;

        private final String mNeighborhood;

        private final String mZip;

        private final String mLocality;

        private final String mRegionCode;

        private final String mRegionFull;

        private final String mMqId;

        /**
         * Copies the location fields as given and passes each text field through defaultIfEmpty
         * with a null default. It then enforces three rules, each of which throws
         * IllegalStateException: a full region name needs a region code, a full country name needs
         * a country code, and a waypoint without an exact point needs a display point plus some
         * address info.
         */
        private NormalizedWaypoint(Builder builder) {
            super(builder.mData);
            mExactLatLng = builder.mExactLatLng;
            mDisplayLatLng = builder.mDisplayLatLng;
            mStreet = StringUtils.defaultIfEmpty(builder.mStreet, null);
            mNeighborhood = StringUtils.defaultIfEmpty(builder.mNeighborhood, null);
            mZip = StringUtils.defaultIfEmpty(builder.mZip, null);
            mLocality = StringUtils.defaultIfEmpty(builder.mLocality, null);
            mRegionCode = StringUtils.defaultIfEmpty(builder.mRegionCode, null);
            mRegionFull = StringUtils.defaultIfEmpty(builder.mRegionFull, null);
            mCounty = StringUtils.defaultIfEmpty(builder.mCounty, null);
            mCountryCode = StringUtils.defaultIfEmpty(builder.mCountryCode, null);
            mCountryFull = StringUtils.defaultIfEmpty(builder.mCountryFull, null);
            mMqId = StringUtils.defaultIfEmpty(builder.mMqId, null);
            mBusinessName = StringUtils.defaultIfEmpty(builder.mBusinessName, null);
            mCustomName = StringUtils.defaultIfEmpty(builder.mCustomName, null);
            // For example, regionFull set with regionCode left unset fails here.
            if (mRegionCode == null && mRegionFull != null) {
                throw new IllegalStateException("must have region code if have region full");
            }
            if (mCountryCode == null && mCountryFull != null) {
                throw new IllegalStateException("must have country code if have country full");
            }
            // Applies when no exact point was set, as with a builder from forAddress. For example,
            // forAddress(point) with only businessName or customName set fails, because
            // hasSomeAddressInfo does not look at those fields.
            if (mExactLatLng == null && (mDisplayLatLng == null || !hasSomeAddressInfo())) {
                throw new IllegalStateException("must have either exact location, or display location and some address info");
            }
        }

        /**
         * Counts street, neighborhood, zip, locality, region code, county and country code. It
         * ignores business name, custom name, the id and the full region and country names. A full
         * region or country name cannot appear without its code anyway.
         */
        private boolean hasSomeAddressInfo() {
            return mStreet != null || mNeighborhood != null || mZip != null || mLocality != null || mRegionCode != null || mCounty != null || mCountryCode != null;
        }

        public boolean hasCountry() {
            return mCountryCode != null;
        }

        public boolean hasRegion() {
            return mRegionCode != null;
        }


        /**
         * Returns the exact place desired by the user if known, or the display location.
         */
        public LatLng getBestPoint() {
            // Prefers the exact point. The constructor guarantees a display point whenever the
            // exact one is null, so requireNonNull never throws for a constructed instance.
            return mExactLatLng != null ? mExactLatLng : Objects.requireNonNull(mDisplayLatLng);
        }

        public String getBusinessName() {
            return mBusinessName;
        }

        public String getCountryCode() {
            return mCountryCode;
        }

        public String getCountryFull() {
            return mCountryFull;
        }

        public String getCounty() {
            return mCounty;
        }

        public String getCustomName() {
            return mCustomName;
        }

        public LatLng getDisplayLatLng() {
            return mDisplayLatLng;
        }

        public LatLng getExactLatLng() {
            return mExactLatLng;
        }

        public String getLocality() {
            return mLocality;
        }

        public String getMqId() {
            return mMqId;
        }

        public String getNeighborhood() {
            return mNeighborhood;
        }

        public String getRegionCode() {
            return mRegionCode;
        }

        public String getRegionFull() {
            return mRegionFull;
        }

        public String getStreet() {
            return mStreet;
        }

        public String getZip() {
            return mZip;
        }

        public static class Builder {

            private String mBusinessName;

            private String mCountryCode;

            private String mCountryFull;

            private String mCounty;

            private String mCustomName;

            private Object mData;

            private String mLocality;

            private String mMqId;

            private String mNeighborhood;

            private String mRegionCode;

            private String mRegionFull;

            private String mStreet;

            private String mZip;

            private LatLng mExactLatLng;

            private LatLng mDisplayLatLng;

            /**
             * The private constructor forces callers through forExact or forAddress, which each
             * set one of the two locations.
             */
            private Builder() { }

            /**
             * Sets only the exact point. The Builder has no setter for the display point, so a
             * waypoint built this way has a null display location.
             */
            public static Builder forExact(LatLng exactLatLng) {
                ParamUtil.validateParamsNotNull(exactLatLng);
                Builder output = new Builder();
                output.mExactLatLng = exactLatLng;
                return output;
            }

            /**
             * Sets only the display point, so build() succeeds only if at least one field counted
             * by hasSomeAddressInfo is also set.
             */
            public static Builder forAddress(LatLng displayLatLng) {
                ParamUtil.validateParamsNotNull(displayLatLng);
                Builder output = new Builder();
                output.mDisplayLatLng = displayLatLng;
                return output;
            }

            public Builder businessName(String businessName) {
                mBusinessName = businessName;
                return this;
            }

            public Builder countryCode(String countryCode) {
                mCountryCode = countryCode;
                return this;
            }

            public Builder countryFull(String countryFull) {
                mCountryFull = countryFull;
                return this;
            }

            public Builder county(String county) {
                mCounty = county;
                return this;
            }

            public Builder customName(String customName) {
                mCustomName = customName;
                return this;
            }

            /**
             * Passed to the Waypoint constructor as attached data; it stays null if this is never
             * called.
             */
            public Builder data(Object data) {
                mData = data;
                return this;
            }

            public Builder locality(String locality) {
                mLocality = locality;
                return this;
            }

            public Builder mqid(String mqId) {
                mMqId = mqId;
                return this;
            }

            public Builder neighborhood(String neighborhood) {
                mNeighborhood = neighborhood;
                return this;
            }

            public Builder regionCode(String regionCode) {
                mRegionCode = regionCode;
                return this;
            }

            public Builder regionFull(String regionFull) {
                mRegionFull = regionFull;
                return this;
            }

            public Builder street(String street) {
                mStreet = street;
                return this;
            }

            public Builder zip(String zip) {
                mZip = zip;
                return this;
            }


            /**
             * Validation happens here rather than in the setters. Each call creates a new instance
             * from the current fields, so one builder can produce several waypoints.
             */
            public NormalizedWaypoint build() {
                return new NormalizedWaypoint(this);
            }
        }
    }


    /**
     * Used as the origin entry by the to() factories and by NavigationProgressUtil. It carries no
     * coordinates, only optional attached data, and it is never a NormalizedWaypoint.
     */
    public static class CurrentLocationPlaceholder extends Waypoint {

        public CurrentLocationPlaceholder() {
            this(null);
        }

        public CurrentLocationPlaceholder(Object attachedData) {
            super(attachedData);
        }
    }

}
