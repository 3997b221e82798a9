package com.solviren.android.platformservices;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * One leg of a route, from one location to the next. Maneuvers are copied into a fresh list.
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

    public Leg(Leg leg) {
        this(leg.getIndex(), leg.getDestIndex(), leg.hasTollRoad(), leg.hasHighway(), leg.hasUnpaved(),
                leg.hasSeasonalClosure(), leg.hasCountryCross(), leg.getDistance(), leg.getTime(),
                leg.getOrigNarrative(), leg.getDestNarrative(), leg.getFormattedTime(), leg.getManeuvers());
    }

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
     * Null or empty input yields an empty list, never null.
     */
    private void setManeuvers(List<Maneuver> maneuvers) {
        mManeuvers = new ArrayList<>();
        if (!CollectionUtils.isEmpty(maneuvers)) {
            for (Maneuver maneuver : maneuvers) {
                mManeuvers.add(new Maneuver(maneuver));
            }
        }
    }

    public int getIndex() {
        return mIndex;
    }

    public int getDestIndex() {
        return mDestIndex;
    }

    public boolean hasTollRoad() {
        return mHasTollRoad;
    }

    public boolean hasHighway() {
        return mHasHighway;
    }

    public boolean hasUnpaved() {
        return mHasUnpaved;
    }

    public boolean hasSeasonalClosure() {
        return mHasSeasonalClosure;
    }

    public boolean hasCountryCross() {
        return mHasCountryCross;
    }

    public double getDistance() {
        return mDistance;
    }

    public double getTime() {
        return mTime;
    }

    public String getOrigNarrative() {
        return mOrigNarrative;
    }

    public String getDestNarrative() {
        return mDestNarrative;
    }

    public String getFormattedTime() {
        return mFormattedTime;
    }

    public List<Maneuver> getManeuvers() {
        return mManeuvers;
    }
}
