/*
 * Names each display group as it appears in agency config JSON; fromAgencyConfigName matches
 * exactly and case-sensitively, so driveToTrain gives DRIVE_TO_TRAIN while an unknown, differently
 * cased or null name gives null.
 */
package com.solviren.android.ace.route.agencyconfig.model;

public enum TravelDisplayGroup {
    WALK("walk"),
    DRIVE("drive"),
    TRANSIT("transit"),
    RIDESHARE("rideshare"),
    CARSHARE("carshare"),
    DRIVE_TO_TRAIN("driveToTrain");

    private String mAgencyConfigName;

    TravelDisplayGroup(String agencyConfigName) {
        mAgencyConfigName = agencyConfigName;
    }


    public static TravelDisplayGroup fromAgencyConfigName(String agencyConfigName) {
        for (TravelDisplayGroup v : TravelDisplayGroup.values()) {
            if (v.mAgencyConfigName.equals(agencyConfigName)) {
                return v;
            }
        }
        return null;
    }
}
