package com.solviren.android.ace.platformservices;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * One leg of a route, from one location to the next, with its maneuvers in route order.
 */
public class Leg {

    private final int mIndex;
    private final int mDestIndex;
    private final boolean mHasTollRoad;
    private final boolean mHasHighway;
    private final boolean mHasUnpaved;
    private final boolean mHasSeasonalClosure;
    private final boolean mHasCountryCross;
    private final double mDistance;
    private final double mTime;
    private final String mOrigNarrative;
    private final String mDestNarrative;
    private final String mFormattedTime;
    private List<Maneuver> mManeuvers;

    public Leg(int index, int destIndex, boolean hasTollRoad, boolean hasHighway, boolean hasUnpaved,
               boolean hasSeasonalClosure, boolean hasCountryCross, double distance, double time,
               String origNarrative, String destNarrative, String formattedTime, List<Maneuver> maneuvers) {
        mIndex = index;
        mDestIndex = destIndex;
        mHasTollRoad = hasTollRoad;
        mHasHighway = hasHighway;
        mHasUnpaved = hasUnpaved;
        mHasSeasonalClosure = hasSeasonalClosure;
        mHasCountryCross = hasCountryCross;
        mDistance = distance;
        mTime = time;
        mOrigNarrative = origNarrative;
        mDestNarrative = destNarrative;
        mFormattedTime = formattedTime;
        setManeuvers(maneuvers);
    }

    /**
     * Copy constructor; the maneuvers get fresh copies.
     */
    public Leg(Leg other) {
        this(other.mIndex, other.mDestIndex, other.mHasTollRoad, other.mHasHighway, other.mHasUnpaved,
                other.mHasSeasonalClosure, other.mHasCountryCross, other.mDistance, other.mTime,
                other.mOrigNarrative, other.mDestNarrative, other.mFormattedTime, other.mManeuvers);
    }

    public List<Maneuver> getManeuvers() {
        return mManeuvers;
    }

    private void setManeuvers(List<Maneuver> maneuvers) {
        mManeuvers = new ArrayList<Maneuver>();
        if (!CollectionUtils.isEmpty(maneuvers)) {
            for (Maneuver maneuver : maneuvers) {
                mManeuvers.add(new Maneuver(maneuver));
            }
        }
    }
}
