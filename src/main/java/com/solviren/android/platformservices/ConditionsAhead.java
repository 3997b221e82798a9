/*
 * Carries the traffic conditions reported for the road ahead: timing figures, an optional length,
 * an impact level and a list of congestion segments. Both constructors copy each Congestion into a
 * private list, which is exposed only as a read-only view. hasShortTermClosure adds a caller's
 * real time to the free-flow delay and compares the sum against a fixed threshold.
 */
package com.solviren.android.platformservices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ConditionsAhead {
    private static final int ROAD_CLOSURE_CODE = 1000_0000;

    private final int mNextCheckInterval;
    private final int mDelayFromFreeFlow;
    private final int mTimeWithCurrentConditions;
    private final int mDelayedFromExpected;
    /**
     * This field is boxed, so it may be null; callers that unbox getLength must check for null
     * first.
     */
    private final Double mLength;
    private final TrafficImpact mTrafficImpact;
    /**
     * Not final only because the private setter fills it from the constructor; nothing reassigns
     * it afterwards.
     */
    private List<Congestion> mCongestionInfo;


    public ConditionsAhead(int nextCheckInterval, int delayFromFreeflow, int timeWithCurrent,
                           int delayFromExpected, Double length, TrafficImpact trafficImpact,
                           List<Congestion> congestionInfo) {
        mNextCheckInterval = nextCheckInterval;
        mDelayFromFreeFlow = delayFromFreeflow;
        mTimeWithCurrentConditions = timeWithCurrent;
        mDelayedFromExpected = delayFromExpected;
        mLength = length;
        mTrafficImpact = trafficImpact;
        setCongestionInfo(congestionInfo);
    }

    /**
     * Goes through the main constructor, so the congestion list is copied again element by element
     * instead of being shared with the source.
     */
    public ConditionsAhead(ConditionsAhead conditionsAhead) {
        this(conditionsAhead.getNextCheckInterval(), conditionsAhead.getDelayFromFreeFlow(), conditionsAhead.getTimeWithCurrentConditions(),
                conditionsAhead.getDelayedFromExpected(), conditionsAhead.getLength(), conditionsAhead.getTrafficImpact(),
                conditionsAhead.getCongestionInfo());
    }


    /**
     * Null or empty input leaves an empty list, so getCongestionInfo never returns null.
     */
    private void setCongestionInfo(List<Congestion> congestions) {
        mCongestionInfo = new ArrayList<>();
        if (!CollectionUtils.isEmpty(congestions)) {
            for (Congestion congestion : congestions) {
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
     * True when the delay from free flow plus the given real time reaches the code, so a delay at
     * or above the code always counts. Example: a delay of 300 with real time 9,999,000 gives
     * false; real time 10,000,000 gives true.
     */
    public boolean hasShortTermClosure(int realTime) {
        return mDelayFromFreeFlow + realTime >= ROAD_CLOSURE_CODE;
    }


    public enum TrafficImpact {
        LIGHT, MODERATE, HEAVY, UNKNOWN
    }
}
