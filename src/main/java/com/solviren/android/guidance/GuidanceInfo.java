/*
 * Holds everything needed to build one guidance request URL and to post-process its reply.
 * Instances are made only through GuidanceInfoBuilder. The builder requires non-null addresses and
 * options; the other values default to request type ROUTE, no forced reroute, null ids and lists,
 * and distance 0. At build time the private constructor passes the addresses through
 * AddressUtil.deepCopy and the options through clone(), and copies the link id lists into new
 * ArrayLists. The getters return those stored objects directly.
 */
package com.solviren.android.guidance;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Information collection for a Guidance request.
 */
public class GuidanceInfo {
    private final GuidanceRouteUrl.GuidanceRequestType mRequestType;
    private final String mGuidanceSessionId;
    private final String mDirectionsSessionId;
    private final List<Address> mAddresses;
    /**
     * Null when never set on the builder; otherwise a private copy of the list given to the
     * builder.
     */
    private final List<Long> mMustAvoidLinkIds;
    private final List<Long> mLinkIds;
    private final RouteOptions mOptions;
    private final boolean mForceTrafficReroute;
    /**
     * 0 when the builder's setter was never called.
     */
    private final int mConditionsAheadDistance;

    public int getConditionsAheadDistance() {
        return mConditionsAheadDistance;
    }

    public List<Address> getAddresses() {
        // Returns the stored list itself, so a caller that changes it changes this instance.
        return mAddresses;
    }

    public String getDirectionsSessionId() {
        return mDirectionsSessionId;
    }

    public String getGuidanceSessionId() {
        return mGuidanceSessionId;
    }

    public List<Long> getLinkIds() {
        return mLinkIds;
    }

    public List<Long> getMustAvoidLinkIds() {
        return mMustAvoidLinkIds;
    }

    public RouteOptions getOptions() {
        return mOptions;
    }

    public GuidanceRouteUrl.GuidanceRequestType getRequestType() {
        return mRequestType;
    }

    /**
     * Traffic reroute URLs can have the force flag added to them.
     */
    public boolean isForceTrafficReroute() {
        return mForceTrafficReroute;
    }

    /**
     * Only the builder calls this; addresses and options were checked non-null there, which the
     * deepCopy and clone calls rely on.
     */
    private GuidanceInfo(List<Address> addresses, RouteOptions options, boolean forceTrafficReroute, List<Long> mustAvoidLinkIds,
                         String guidanceSessionId, String directionsSessionId, List<Long> linkIds, int conditionsAheadDistance,
                         GuidanceRouteUrl.GuidanceRequestType requestType) {

        mAddresses = AddressUtil.deepCopy(addresses);
        mOptions = options.clone();
        mGuidanceSessionId = guidanceSessionId;
        mDirectionsSessionId = directionsSessionId;
        mForceTrafficReroute = forceTrafficReroute;
        mConditionsAheadDistance = conditionsAheadDistance;
        mRequestType = requestType;

        // Null input stays null rather than becoming an empty list. For example, if setLinkIds was
        // never called, getLinkIds() returns null and consumers must handle that.
        mMustAvoidLinkIds = mustAvoidLinkIds != null ? new ArrayList<>(mustAvoidLinkIds) : null;
        mLinkIds = linkIds != null ? new ArrayList<>(linkIds) : null;

    }

    /**
     * Holds references to the values passed in and copies nothing until build(), so changes made
     * to a list between a setter call and build() are seen.
     */
    public static class GuidanceInfoBuilder{

        private final List<Address> mAddresses;
        private final RouteOptions mOptions;
        /**
         * Defaults to ROUTE, so only traffic reroutes need setGuidanceRequestType.
         */
        private GuidanceRouteUrl.GuidanceRequestType mRequestType = GuidanceRouteUrl.GuidanceRequestType.ROUTE;
        private boolean mForceTrafficReroute;
        private List<Long> mMustAvoidLinkIds;
        private String mGuidanceSessionId;
        private String mDirectionsSessionId;
        private List<Long> mLinkIds;
        private int mConditionsAheadDistance;

        public GuidanceInfoBuilder(List<Address> addresses, RouteOptions options) {
            // Only addresses and options are required; every other value is optional.
            ParamUtil.validateParamsNotNull(addresses, options);
            mAddresses = addresses;
            mOptions = options;
        }

        /**
         * Each call makes a new, independent GuidanceInfo from the builder's current values.
         */
        public GuidanceInfo build() {

           return new GuidanceInfo(mAddresses, mOptions, mForceTrafficReroute, mMustAvoidLinkIds, mGuidanceSessionId, mDirectionsSessionId, mLinkIds, mConditionsAheadDistance, mRequestType);

        }

        public GuidanceInfoBuilder setConditionsAheadDistance(int conditionsAheadDistance) {
            mConditionsAheadDistance = conditionsAheadDistance;
            return this;
        }

        public GuidanceInfoBuilder setDirectionsSessionId(String directionsSessionId) {
            // Unlike the guidance session id, the directions session id must not be blank when
            // set, although leaving it unset keeps it null.
            ParamUtil.validateParamNotBlank(directionsSessionId);
            mDirectionsSessionId = directionsSessionId;
            return this;
        }

        public GuidanceInfoBuilder setForceTrafficReroute(boolean forceTrafficReroute) {
            mForceTrafficReroute = forceTrafficReroute;
            return this;
        }

        public GuidanceInfoBuilder setGuidanceRequestType(GuidanceRouteUrl.GuidanceRequestType requestType) {
            mRequestType = requestType;
            return this;
        }

        public GuidanceInfoBuilder setGuidanceSessionId(String guidanceSessionId) {
            // Accepts any value, including null or blank.
            mGuidanceSessionId = guidanceSessionId;
            return this;
        }

        public GuidanceInfoBuilder setLinkIds(List<Long> linkIds) {
            mLinkIds = linkIds;
            return this;
        }

        public GuidanceInfoBuilder setMustAvoidLinkIds(List<Long> mustAvoidLinkIds) {
            mMustAvoidLinkIds = mustAvoidLinkIds;
            return this;
        }


    }
}
