/*
 * Holds one leg of a path: its endpoints, traversal times, vehicle type, length, and optional
 * route, link, token and agency data. TripLeg.Builder takes the required values, checks them,
 * computes the duration once, and build copies everything into a TripLeg that offers only getters.
 * TravelPath reads the times, endpoints and type predicates to chain legs and compute its totals.
 */
package com.solviren.android.ace.route.survey.model;

import com.solviren.android.ace.route.survey.ModelConstructionErrorReporter;
import com.solviren.android.ace.route.survey.VehicleUtil;
import com.solviren.android.ace.util.TimeUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Common;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

/**
 * This class represents a single segment within a path, travelled with one vehicle type from
 * an origin TripPoint to a destination TripPoint.
 */
public class TripLeg {
    private TripPoint mOriginPoint;
    private TripPoint mDestinationPoint;
    private DateTime mTraversalBeginTime;
    private DateTime mTraversalFinishTime;
    private double mTraversalTimeInSeconds;
    private Common.VehicleType mVehicleType;
    private double mLegLengthInMeters;
    private String mVehicleDescription; // optional for transportation types
    private String mRouteName; // optional
    private String mAppReferralUrl; // optional, deep link to app
    private String mWebReferralUrl; // optional, deep link to website
    private String mLegToken; // optional
    private TripLegAgency mAgency; // optional

    /**
     * It has no built flag, so build may be called repeatedly, each time creating a separate
     * TripLeg from the current values.
     */
    public static class Builder {
        private ModelConstructionErrorReporter mErrorReporter;
        private TripPoint mOriginPoint;
        private TripPoint mDestinationPoint;
        private DateTime mTraversalBeginTime; // begin traversal
        private DateTime mTraversalFinishTime; // finish traversal
        private double mTraversalTimeInSeconds;
        private Common.VehicleType mVehicleType;
        private double mLegLengthInMeters;
        private String mVehicleDescription;
        private String mRouteName;
        private String mAppReferralUrl;
        private String mWebReferralUrl;
        private String mLegToken;
        private TripLegAgency mAgency;

        public Builder(ModelConstructionErrorReporter errorReporter, DateTime beginTime, TripPoint originPoint,
                DateTime finishTime, TripPoint destinationPoint, Common.VehicleType vehicleType, double legLengthInMeters) {
            ParamUtil.validateParamNotNull(errorReporter);
            mErrorReporter = errorReporter;
            // Nulls among the required arguments are rejected by ParamUtil; a negative length is
            // reported and still stored.
            ParamUtil.validateParamsNotNull(beginTime, originPoint, finishTime, destinationPoint, vehicleType);
            if (legLengthInMeters < 0) {
                mErrorReporter.reportError("leg length in meters < 0", "leg length is " + legLengthInMeters);
            }
            // Computed once here as whole seconds widened to double. A finish before the begin
            // gives a negative value, which is reported and kept.
            double legDurationSeconds = TimeUtil.getDurationSeconds(beginTime, finishTime);
            if (legDurationSeconds < 0) {
                mErrorReporter.reportError("legDurationSeconds < 0", "leg duration is " + legDurationSeconds);
            }
            mOriginPoint = originPoint;
            mDestinationPoint = destinationPoint;
            mTraversalBeginTime = beginTime;
            mTraversalFinishTime = finishTime;
            mTraversalTimeInSeconds = legDurationSeconds;
            mVehicleType = vehicleType;
            mLegLengthInMeters = legLengthInMeters;
        }

        /**
         * The optional setters may be called in any order; each accepts null and overwrites any
         * earlier value.
         */
        public Builder vehicleDescription(String vehicleDescription) {
            mVehicleDescription = vehicleDescription;
            return this;
        }

        public Builder routeName(String routeName) {
            mRouteName = routeName;
            return this;
        }

        public Builder appReferralUrl(String url) {
            mAppReferralUrl = url;
            return this;
        }

        public Builder webReferralUrl(String url) {
            mWebReferralUrl = url;
            return this;
        }

        public Builder legToken(String token) {
            mLegToken = token;
            return this;
        }

        public Builder agency(TripLegAgency agency) {
            mAgency = agency;
            return this;
        }

        public TripLeg build() {
            return new TripLeg(this);
        }
    }

    private TripLeg(Builder builder) {
        mOriginPoint = builder.mOriginPoint;
        mDestinationPoint = builder.mDestinationPoint;
        mTraversalBeginTime = builder.mTraversalBeginTime;
        mTraversalFinishTime = builder.mTraversalFinishTime;
        mTraversalTimeInSeconds = builder.mTraversalTimeInSeconds;
        mVehicleType = builder.mVehicleType;
        mLegLengthInMeters = builder.mLegLengthInMeters;
        mVehicleDescription = builder.mVehicleDescription;
        mRouteName = builder.mRouteName;
        mAppReferralUrl = builder.mAppReferralUrl;
        mWebReferralUrl = builder.mWebReferralUrl;
        mLegToken = builder.mLegToken;
        mAgency = builder.mAgency;
    }

    /**
     * The beginning of the traversal of this leg.
     */
    public DateTime getBeginTime() {
        return mTraversalBeginTime;
    }

    public DateTime getFinishTime() {
        return mTraversalFinishTime;
    }

    public TripPoint getOriginPoint() {
        return mOriginPoint;
    }

    public TripPoint getDestinationPoint() {
        return mDestinationPoint;
    }

    public double getLegLengthInMeters() {
        return mLegLengthInMeters;
    }

    /**
     * The travel time from begin to finish of the traversal, without wait time before it.
     */
    public int getTraversalTimeInSeconds() {
        // Rounds the stored double back to int; because it came from an int, the value is
        // unchanged.
        return (int) Math.round(mTraversalTimeInSeconds);
    }

    public Common.VehicleType getVehicleType() {
        return mVehicleType;
    }

    public boolean hasAppReferralUrl() {
        // Checks only for null, so any non-null string, blank or not, counts as present, unlike
        // the blank checks for vehicle description and route name.
        return mAppReferralUrl != null;
    }

    public String getAppReferralUrl() {
        return mAppReferralUrl;
    }

    public boolean hasWebReferralUrl() {
        return mWebReferralUrl != null;
    }

    public String getWebReferralUrl() {
        return mWebReferralUrl;
    }

    public boolean hasVehicleDescription() {
        return StringUtils.isNotBlank(mVehicleDescription);
    }

    public String getVehicleDescription() {
        return mVehicleDescription;
    }

    public boolean hasRouteName() {
        return StringUtils.isNotBlank(mRouteName);
    }

    public String getRouteName() {
        return mRouteName;
    }

    /**
     * Package-private; TravelPath.getAllLegTokens reads it.
     */
    String getLegToken() {
        return mLegToken;
    }

    /**
     * Classification is delegated to VehicleUtil. TravelPath uses isTransitLeg for transfers and
     * agencies, and isWalkingLeg for walking totals.
     */
    public boolean isTransitLeg() {
        return VehicleUtil.isTransitType(mVehicleType);
    }

    public boolean isWalkingLeg() {
        return VehicleUtil.isWalkingType(mVehicleType);
    }

    public boolean isDrivingLeg() {
        return VehicleUtil.isDrivingType(mVehicleType);
    }

    public boolean hasAgency() {
        return mAgency != null;
    }

    public TripLegAgency getAgency() {
        return mAgency;
    }
}
