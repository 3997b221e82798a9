package com.solviren.android.ace.platformservices;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Every field is set only during construction. The congestion list is copied in and exposed
 * read-only.
 */
public class ConditionsAhead {

    /**
     * A delay at or above this value marks a closure rather than an actual delay.
     */
    private static final int ROAD_CLOSURE_CODE = 10000000;

    private List<Congestion> mCongestionInfo;
    private final int mNextCheckInterval;
    private final int mDelayFromFreeFlow;
    private final int mTimeWithCurrentConditions;
    private final int mDelayedFromExpected;
    /**
     * Boxed, so the length may be null.
     */
    private final Double mLength;
    private final TrafficImpact mTrafficImpact;

    public ConditionsAhead(int nextCheckInterval,
                           int delayFromFreeFlow,
                           int timeWithCurrentConditions,
                           int delayedFromExpected,
                           Double length,
                           TrafficImpact trafficImpact,
                           List<Congestion> congestionInfo) {
        // Only trafficImpact is checked; length may be null.
        ParamUtil.validateParamsNotNull(trafficImpact);
        mNextCheckInterval = nextCheckInterval;
        mDelayFromFreeFlow = delayFromFreeFlow;
        mTimeWithCurrentConditions = timeWithCurrentConditions;
        mDelayedFromExpected = delayedFromExpected;
        mLength = length;
        mTrafficImpact = trafficImpact;
        setCongestionInfo(congestionInfo);
    }

    public ConditionsAhead(ConditionsAhead conditionsAhead) {
        // the congestion list is deep copied by the delegated constructor
        this(conditionsAhead.getNextCheckInterval(),
                conditionsAhead.getDelayFromFreeFlow(),
                conditionsAhead.getTimeWithCurrentConditions(),
                conditionsAhead.getDelayedFromExpected(),
                conditionsAhead.getLength(),
                conditionsAhead.getTrafficImpact(),
                conditionsAhead.getCongestionInfo());
    }

    /**
     * Always builds a new list and copies each Congestion, so neither the caller's list nor its
     * elements are shared.
     */
    private void setCongestionInfo(List<Congestion> congestionInfo) {
        mCongestionInfo = new ArrayList<Congestion>();
        if (!CollectionUtils.isEmpty(congestionInfo)) {
            for (Congestion congestion : congestionInfo) {
                mCongestionInfo.add(new Congestion(congestion));
            }
        }
    }

    public List<Congestion> getCongestionInfo() {
        return Collections.unmodifiableList(mCongestionInfo);
    }

    public int getDelayFromFreeFlow() {
        return mDelayFromFreeFlow;
    }

    public int getDelayedFromExpected() {
        return mDelayedFromExpected;
    }

    public Double getLength() {
        return mLength;
    }

    public int getNextCheckInterval() {
        return mNextCheckInterval;
    }

    public int getTimeWithCurrentConditions() {
        return mTimeWithCurrentConditions;
    }

    public TrafficImpact getTrafficImpact() {
        return mTrafficImpact;
    }

    /**
     * Indicate if there is a road closure, using the delay from free flow,
     * or if it is about to occur soon (within the given remaining time).  Road closures are represented
     * by some out-of-range "delay" value.
     */
    public boolean hasShortTermClosure(int delayFromHereToClosureStart) {
        // Example: a delay from free flow of 10000000 or more gives true for any non-negative argument.
        // Otherwise the delay plus the given remaining time must reach 10000000.
        return mDelayFromFreeFlow + delayFromHereToClosureStart >= ROAD_CLOSURE_CODE;

    }

    public static enum TrafficImpact {
        LIGHT, MODERATE, HEAVY, UNKNOWN
    }

}
