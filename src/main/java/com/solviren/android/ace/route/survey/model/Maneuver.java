package com.solviren.android.ace.route.survey.model;

import com.solviren.android.guidance.model.ManeuverProto;

/**
 * Maneuvers represent the high-level details of a turn on a route. This class merely encapsulates the information
 * returned about a particular maneuver.
 */
public class Maneuver {

    /**
     * Fields are set once in the constructor and never changed afterwards, though nothing marks
     * them final.
     */
    private ManeuverProto.ManeuverType mManeuverType; // includes orientation of the turn (sharp left, etc.)
    private double mDistance;
    private String mSummary; // a text summary of this maneuver (to be displayed to the user)

    /**
     * No argument is validated, so summary and maneuverType may be null; the distance is taken as
     * given in feet.
     */
    public Maneuver(String summary, final ManeuverProto.ManeuverType maneuverType, final double distanceFeet) {
        mSummary = summary;
        mManeuverType = maneuverType;
        mDistance = distanceFeet;
    }

    public String getSummary() {
        return mSummary;
    }

    public ManeuverProto.ManeuverType getManeuverType() {
        return mManeuverType;
    }

    public double getDistance() {
        return mDistance;
    }
}
