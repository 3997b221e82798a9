package com.solviren.platformservices;

import java.util.ArrayList;
import java.util.List;

public class Leg {

    private int mIndex;
    private int mDestIndex;
    private boolean mHasTollRoad;
    private boolean mHasHighway;
    private boolean mHasUnpaved;
    private boolean mHasSeasonalClosure;
    private boolean mHasCountryCross;
    private double mDistance;
    private double mTime;
    private String mOrigNarrative;
    private String mDestNarrative;
    private String mFormattedTime;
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
        mManeuvers = maneuvers;
    }

    /**
     * Copies the leg; each maneuver is copied too, so the copy shares no maneuver with the original.
     */
    public Leg(Leg from) {
        this(from.mIndex, from.mDestIndex, from.mHasTollRoad, from.mHasHighway, from.mHasUnpaved,
             from.mHasSeasonalClosure, from.mHasCountryCross, from.mDistance, from.mTime, from.mOrigNarrative,
             from.mDestNarrative, from.mFormattedTime, null);
        if (from.mManeuvers != null) {
            mManeuvers = new ArrayList<Maneuver>(from.mManeuvers.size());
            for (Maneuver maneuver : from.mManeuvers) {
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
