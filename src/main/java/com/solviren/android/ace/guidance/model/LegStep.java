/*
 * Value holder for one maneuver. It keeps a summary text, a maneuver type and a distance in
 * meters. The constructor sets all three, and afterwards they are only read through the getters.
 */
package com.solviren.android.ace.guidance.model;

import com.solviren.android.guidance.model.ManeuverProto;

/**
 * General holder of maneuver information.
 */
public class  LegStep {

    private String mSummary;
    private ManeuverProto.ManeuverType mManeuverType;
    /**
     * Distance in meters, as named by the constructor parameter.
     */
    private double mDistance;

    public LegStep(String summary, ManeuverProto.ManeuverType maneuverType, double distanceMeters) {
        mSummary = summary;
        mManeuverType = maneuverType;
        mDistance = distanceMeters;
    }

    public double getDistance() {
        return mDistance;
    }

    public ManeuverProto.ManeuverType getManeuverType() {
        return mManeuverType;
    }

    public String getSummary() {
        return mSummary;
    }
}
