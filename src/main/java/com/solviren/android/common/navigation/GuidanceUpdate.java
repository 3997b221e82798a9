/*
 * Holds one guidance position snapshot; GuidanceInterfaces.callPositionUpdated passes it to every
 * Navigation listener.
 */
package com.solviren.android.common.navigation;

import com.solviren.android.guidance.SpeedInfo;

/**
 * Simple Data class for guidance updates
 */
public class GuidanceUpdate {

    public int mManeuverIndex;

    public double mTimeTilNextManeuver;
    public double mDistanceTilNextManeuver;

    public double mTimeTilArrival;
    public double mDistanceTilArrival;

    public double mTimeToNextAdvice;

    public SpeedInfo mSpeedInfo;


    /**
     * Copies each argument into a public field as is, with no checks, so speedInfo may be null.
     */
    public GuidanceUpdate(int index, double timeTilNextManeuver, double distanceTilNextManeuver,
                          double timeTilArrival, double distanceTilArrival, double timeToNextAdvice,
                          SpeedInfo speedInfo) {
        mManeuverIndex = index;
        mTimeTilNextManeuver = timeTilNextManeuver;
        mDistanceTilNextManeuver = distanceTilNextManeuver;
        mTimeTilArrival = timeTilArrival;
        mDistanceTilArrival = distanceTilArrival;
        mTimeToNextAdvice = timeToNextAdvice;
        mSpeedInfo = speedInfo;
    }

}
