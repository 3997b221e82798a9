/*
 * Carries the traffic conditions reported ahead on a route: delay figures, a check interval, a
 * length, an impact level and a list of congestion segments. Both constructors go through
 * setCongestionInfo, which copies each Congestion, so an instance never shares its segments with
 * the caller. The getter hands out only a read-only view. A delay from free flow at or above the
 * closure sentinel marks a short-term closure.
 */
package com.solviren.platformservices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ConditionsAhead {

    // Delay-from-free-flow value that signals a road closure
    private static final int ROAD_CLOSURE_CODE = 10000000;

    private List<Congestion> mCongestionInfo;
    private int mNextCheckInterval;
    private int mDelayFromFreeFlow;
    private int mTimeWithCurrentConditions;
    private int mDelayedFromExpected;
    /**
     * Boxed, so it may be null; the reference is stored as given.
     */
    private Double mLength;
    private TrafficImpact mTrafficImpact;


    public ConditionsAhead(int nextCheckInterval, int delayFromFreeFlow,
            int timeWithCurrentConditions, int delayedFromExpected, Double length,
            TrafficImpact trafficImpact, List<Congestion> congestionInfo) {
        mNextCheckInterval = nextCheckInterval;
        mDelayFromFreeFlow = delayFromFreeFlow;
        mTimeWithCurrentConditions = timeWithCurrentConditions;
        mDelayedFromExpected = delayedFromExpected;
        mLength = length;
        mTrafficImpact = trafficImpact;
        setCongestionInfo(congestionInfo);
    }

    /**
     * The source's congestion list arrives as a read-only view, which setCongestionInfo copies
     * element by element, so the two instances share no Congestion objects.
     */
    public ConditionsAhead(ConditionsAhead from) {
        this(
                from.getNextCheckInterval(),
                from.getDelayFromFreeFlow(),
                from.getTimeWithCurrentConditions(),
                from.getDelayedFromExpected(),
                from.getLength(),
                from.getTrafficImpact(),
                from.getCongestionInfo()
        );
    }

    /**
     * A null or empty list leaves an empty, writable ArrayList, so mCongestionInfo is never null
     * after construction.
     */
    private void setCongestionInfo(List<Congestion> other) {
        mCongestionInfo = new ArrayList<Congestion>();
        if (!CollectionUtils.isEmpty(other)) {
            for (Congestion congestion : other) {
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
     * A delay at or above the sentinel 10000000 is treated as a closure.
     */
    public boolean hasShortTermClosure() {
        return mDelayFromFreeFlow >= ROAD_CLOSURE_CODE;
    }

    public enum TrafficImpact {

        LIGHT, MODERATE, HEAVY, UNKNOWN;
    }
}
