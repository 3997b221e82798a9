/*
 * Assembles a route as an ordered list of trip legs and works out its timing totals as each leg is
 * added. TravelPath.Builder takes the reporter, trip begin time and length, then optional cost,
 * description and congestion, then legs in travel order. Each addTripLeg call updates the wait
 * time, travel time, transit-leg and agency accumulators, and build hands them to the private
 * constructor. Inconsistent input goes to the error reporter and is still kept. After build the
 * builder refuses further calls, and the path offers read-only lists plus helpers for transfers,
 * walking totals and leg lookups.
 */
package com.solviren.android.ace.route.survey.model;

import com.solviren.android.ace.route.survey.ModelConstructionErrorReporter;
import com.solviren.android.ace.util.TimeUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Common;
import com.solviren.android.guidance.model.SurveyProtos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;
import org.apache.commons.collections4.Transformer;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

/**
 * This class represents a single route from the point of view of the survey.
 */
public class TravelPath {

    private DateTime mBeginTime; // date and time of when the trip begins
    private List<TripLeg> mTripLegs; // at least one TripLeg
    private List<TripLeg> mTransitTripLegs; // transit legs from above
    /**
     * Seconds from mBeginTime to the first leg's begin; this amount is also included in
     * mTotalWaitTimeSeconds.
     */
    private int mInitialWaitTimeSeconds;
    /**
     * The initial wait plus every gap between one leg's finish and the next leg's begin.
     */
    private int mTotalWaitTimeSeconds;
    /**
     * Sum of each leg's begin-to-finish seconds, with waits excluded.
     */
    private int mTotalTravelTimeSeconds;
    private double mTotalLengthInMeters;
    private BigDecimal mAverageCost;
    private Currency mCostCurrency;
    /**
     * Stays 1.0 unless approximateCost sets it; values below 1 are reported but still kept.
     */
    private double mSurgeMultiplier;
    private String mDescription; // optional.  description of whole path
    private SurveyProtos.SurveyEndpointResponse.NetworkCongestion mCongestion; // optional, PC_NONE when not set
    private Set<TripLegAgency> mAgencies; // unique set of agencies from transit trip legs

    /**
     * Totals are accumulated leg by leg, so legs must be added in travel order, and one instance
     * builds at most one TravelPath.
     */
    public static class Builder {
        private ModelConstructionErrorReporter mErrorReporter;
        private List<TripLeg> mTripLegs = new ArrayList<>();
        private List<TripLeg> mTransitTripLegs = new ArrayList<>();
        private int mInitialWaitTimeSeconds; // wait time before the first leg (may be 0)
        private int mTotalWaitTimeSeconds; // sum of all wait times (may be 0)
        private int mTotalTravelTimeSeconds; // sum of all travel times
        private double mTotalLengthInMeters;
        private Set<TripLegAgency> mAgencies = new HashSet<>();

        private DateTime mBeginTime;
        private BigDecimal mAverageCost;
        private Currency mCostCurrency;
        private double mSurgeMultiplier = 1.0;
        private String mDescription;
        private SurveyProtos.SurveyEndpointResponse.NetworkCongestion mCongestion;

        /**
         * Set by build; from then on every mutator throws, so the lists shared with the built path
         * are never changed through the builder.
         */
        private boolean mAlreadyBuilt;

        /**
         * A null reporter or begin time is rejected by ParamUtil; a negative length is reported
         * and still stored.
         */
        public Builder (ModelConstructionErrorReporter reporter, DateTime beginTime, double tripLengthInMeters) {
            ParamUtil.validateParamNotNull(reporter);
            mErrorReporter = reporter;
            ParamUtil.validateParamNotNull(beginTime);
            if (tripLengthInMeters < 0) {
                mErrorReporter.reportError("lengthInMeters < 0", "trip length will be "+ tripLengthInMeters);
            }
            mBeginTime = beginTime;
            mTotalLengthInMeters = tripLengthInMeters;
        }

        /**
         * A null cost is allowed with any currency, but a non-null cost requires a non-null
         * currency. Each call replaces all three values.
         */
        public Builder approximateCost(BigDecimal averageCost, Currency preferredCurrency, double surgeMultiplier) {
            checkAlreadyBuilt();
            if (averageCost != null) {
                ParamUtil.validateParamNotNull(preferredCurrency);
            }
            if (surgeMultiplier < 1.0) {
                mErrorReporter.reportError("surgeMultiplier < 1", "surge multiplier will display as "+ surgeMultiplier);
            }
            mAverageCost = averageCost;
            mCostCurrency = preferredCurrency;
            mSurgeMultiplier = surgeMultiplier;
            return this;
        }

        public Builder description(String description) {
            checkAlreadyBuilt();
            mDescription = description;
            return this;
        }

        public Builder congestion(SurveyProtos.SurveyEndpointResponse.NetworkCongestion congestion) {
            checkAlreadyBuilt();
            mCongestion = congestion;
            return this;
        }

        /**
         * Adds a leg to the current path.  At least one leg is required.  The order they are
         * added is the order they are travelled.
         */
        public Builder addTripLeg(TripLeg leg) {
            checkAlreadyBuilt();
            // For the first leg, the wait is measured from the trip begin. Example: the trip
            // begins 8:00 and the leg begins 8:05, so the initial and total wait both become 300
            // seconds.
            if (mTripLegs.isEmpty()) {
                // when this is first leg, outside wait time is from start of trip to start of travel
                if (leg.getBeginTime().isBefore(mBeginTime)) {
                    mErrorReporter.reportError("leg traversal starts before trip begins", "wait time "
                            + "will be off by " + errorDuration(leg.getBeginTime(), mBeginTime));
                }
                // If the leg begins before the trip, that duration is reported above and still
                // used as it is.
                mInitialWaitTimeSeconds = TimeUtil.getDurationSeconds(mBeginTime,
                        leg.getBeginTime());
                // Assigned rather than added, because this is the first wait counted.
                mTotalWaitTimeSeconds = mInitialWaitTimeSeconds;
            } else {
                // For later legs, the gap after the previous leg is added. Example: the previous
                // leg finishes 8:20 and this one begins 8:25, which adds 300 seconds to the total
                // wait only.
                TripLeg prevLeg = mTripLegs.get(mTripLegs.size() - 1);
                if (leg.getBeginTime().isBefore(prevLeg.getFinishTime())) {
                    mErrorReporter.reportError("trip leg begins before previous one finishes",
                            "wait time will be off by " + errorDuration(leg.getBeginTime(),
                                    prevLeg.getFinishTime()));
                }
                // Legs are expected to chain end to start, with TripPoint.equals comparing name
                // and towards description; a mismatch is reported but the leg is still added.
                if (!leg.getOriginPoint().equals(prevLeg.getDestinationPoint())) {
                    mErrorReporter.reportError("gap between two trip legs", "(ends at "
                            + prevLeg.getDestinationPoint() + ") and this one (starts at " +
                            leg.getOriginPoint() + ")");
                }
                mTotalWaitTimeSeconds += TimeUtil.getDurationSeconds(prevLeg.getFinishTime(),
                        leg.getBeginTime());
            }
            // Travel time counts every leg, transit or not; a leg from 8:05 to 8:20 adds 900.
            mTotalTravelTimeSeconds += TimeUtil.getDurationSeconds(leg.getBeginTime(), leg.getFinishTime());
            mTripLegs.add(leg);

            // Only transit legs feed the transfer count, the first and longest transit leg, and
            // the agency set; the HashSet ignores an agency instance that is already present.
            if (leg.isTransitLeg()) {
                mTransitTripLegs.add(leg);
                if (leg.hasAgency()) {
                    mAgencies.add(leg.getAgency());
                }
            }
            return this;
        }

        /**
         * A second build throws. Building with no legs throws from the constructor after
         * mAlreadyBuilt has already been set.
         */
        public TravelPath build() {
            checkAlreadyBuilt();
            mAlreadyBuilt = true;
            return new TravelPath(this);
        }

        private void checkAlreadyBuilt() {
            if (mAlreadyBuilt) {
                throw new IllegalStateException("already built");
            }
        }

        /**
         * Sorts the size of a timing error into a message: below 30 seconds, up to 60 seconds, or
         * else whole minutes truncated, so 150 seconds gives "2 minutes".
         */
        private String errorDuration(DateTime t1, DateTime t2) {
            int diff = TimeUtil.getDurationSeconds(t1, t2);
            if (diff < 30) {
                return "< 30 seconds";
            } else if (diff <= TimeUnit.MINUTES.toSeconds(1)) {
                return "<= 1 min";
            } else {
                return (int)TimeUnit.SECONDS.toMinutes(diff) + " minutes";
            }
        }
    }

    /**
     * Runs only from Builder.build, which allows at most one call per builder.
     */
    private TravelPath(Builder builder) {
        if (builder.mTripLegs.isEmpty()) {
            throw new IllegalStateException("can't build path until at least one leg is added");
        }

        // Keeps the same instant but expresses it in the first leg's time zone, so getBegin and
        // getTravelBegin report in one zone.
        mBeginTime = builder.mBeginTime.withZone(builder.mTripLegs.get(0).getBeginTime().getZone());

        // Wraps the builder's own list rather than a copy, which relies on the builder rejecting
        // further legs after build.
        mTripLegs = Collections.unmodifiableList(builder.mTripLegs);
        mTransitTripLegs = Collections.unmodifiableList(builder.mTransitTripLegs);
        mInitialWaitTimeSeconds = builder.mInitialWaitTimeSeconds;
        mTotalWaitTimeSeconds = builder.mTotalWaitTimeSeconds;
        mTotalTravelTimeSeconds = builder.mTotalTravelTimeSeconds;
        mTotalLengthInMeters = builder.mTotalLengthInMeters;
        mAverageCost = builder.mAverageCost;
        mCostCurrency = builder.mCostCurrency;
        mSurgeMultiplier = builder.mSurgeMultiplier;
        mDescription = builder.mDescription;
        // A missing congestion value becomes PC_NONE, so getCongestion never returns null.
        mCongestion = builder.mCongestion != null ? builder.mCongestion
                : SurveyProtos.SurveyEndpointResponse.NetworkCongestion.PC_NONE;
        mAgencies = Collections.unmodifiableSet(builder.mAgencies);
    }

    // this is when the trip begins, before any initial wait
    public DateTime getBegin() {
        return mBeginTime;
    }

    public DateTime getTravelBegin() {
        // The constructor guarantees at least one leg, so index 0 always exists.
        return mTripLegs.get(0).getBeginTime();
    }

    public DateTime getTravelEnd() {
        return mTripLegs.get(mTripLegs.size() - 1).getFinishTime();
    }

    public int getTotalTripTimeSeconds() {
        // With waits of 300 and 300 and two 900-second legs, this is 600 + 1800 = 2400.
        return mTotalWaitTimeSeconds + mTotalTravelTimeSeconds;
    }

    public int getTotalWaitTimeSeconds() {
        return mTotalWaitTimeSeconds;
    }

    public int getInitialWaitTimeSeconds() {
        return mInitialWaitTimeSeconds;
    }

    public int getMidTripWaitTimeSeconds() {
        // Counts only the gaps between legs; with an initial wait of 300 and a total of 600, this
        // is 300.
        return mTotalWaitTimeSeconds - mInitialWaitTimeSeconds;
    }

    public double getTotalLengthInMeters() {
        return mTotalLengthInMeters;
    }

    public SurveyProtos.SurveyEndpointResponse.NetworkCongestion getCongestion() {
        return mCongestion;
    }

    public boolean hasAverageCost() {
        return mAverageCost != null;
    }

    public BigDecimal getAverageCost() {
        return mAverageCost;
    }

    public Currency getCostCurrency() {
        return mCostCurrency;
    }

    public double getSurgeMultiplier() {
        return mSurgeMultiplier;
    }

    public boolean hasDescription() {
        // Blank text counts as absent, even though getDescription may still return it.
        return StringUtils.isNotBlank(mDescription);
    }

    public String getDescription() {
        return mDescription;
    }

    public List<TripLeg> getTripLegs() {
        return mTripLegs;
    }

    /**
     * Returns the first match in travel order, or null when no leg has that type.
     */
    public TripLeg getFirstTripLegOfType(final Common.VehicleType vehicleType) {
        return CollectionUtils.find(mTripLegs, new Predicate<TripLeg>() {
            @Override
            public boolean evaluate(TripLeg object) {
                return object.getVehicleType() == vehicleType;
            }
        });
    }

    public Collection<String> getAllLegTokens() {
        // Returns a new collection in leg order with one entry per leg, including null for legs
        // that have no token.
        return CollectionUtils.collect(mTripLegs, new Transformer<TripLeg, String>() {
            @Override
            public String transform(TripLeg input) {
                return input.getLegToken();
            }
        });
    }

    public int getNumberOfTransfers() {
        // Transit legs minus one, floored at zero: three transit legs give 2 transfers, and zero
        // or one give 0.
        return Math.max(getNumberOfTransitLegs() - 1, 0);
    }

    public int getNumberOfTransitLegs() {
        return mTransitTripLegs.size();
    }

    public TripLeg getFirstTransitLeg() {
        return mTransitTripLegs.isEmpty() ? null : mTransitTripLegs.get(0);
    }

    /**
     * Compares by length in meters. The strict comparison keeps the earliest leg on ties, and null
     * is returned when there are no transit legs.
     */
    public TripLeg getLongestTransitLeg() {
        TripLeg longest = null;
        for (TripLeg leg : mTransitTripLegs) {
            if (longest == null || longest.getLegLengthInMeters() < leg.getLegLengthInMeters()) {
                longest = leg;
            }
        }
        return longest;
    }

    public boolean hasAgencies() {
        return ! mAgencies.isEmpty();
    }

    public Set<TripLegAgency> getAgencies() {
        return mAgencies;
    }

    /**
     * Sum of the lengths of all walking legs.
     */
    public double calculateTotalWalkDistanceInMeters() {
        return calculateTotalWalkTimeAndDistance().getDistanceMeters();
    }
    /**
     * Uses each walking leg's rounded traversal seconds, so wait time before or between legs is
     * excluded.
     */
    public TimeAndDistance calculateTotalWalkTimeAndDistance() {
        double dist = 0.0;
        int duration = 0;
        for (TripLeg leg : mTripLegs) {
            if (leg.isWalkingLeg()) {
                dist += leg.getLegLengthInMeters();
                duration += leg.getTraversalTimeInSeconds();
            }
        }
        return new TimeAndDistance(duration, dist);
    }

    /**
     * Fixed pair of values returned by calculateTotalWalkTimeAndDistance.
     */
    public static class TimeAndDistance {
        private int mDurationSeconds;
        private double mDistanceMeters;
        public TimeAndDistance(int durationSeconds, double distanceMeters) {
            mDurationSeconds = durationSeconds;
            mDistanceMeters = distanceMeters;
        }
        public int getTimeSeconds() {
            return mDurationSeconds;
        }
        public double getDistanceMeters() {
            return mDistanceMeters;
        }
    }
}
