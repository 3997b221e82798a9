/*
 * Maps a one-letter code to kilometers or miles; fromAbbreviation lowercases its input, so "K"
 * also gives KILOMETERS, and every other string gives MILES.
 */
package com.solviren.android.navigation.distance;

public enum DistanceUnits {

    KILOMETERS("k"), MILES("m");

    private String mAbbreviation;

    private DistanceUnits(String abbreviation) {
        mAbbreviation = abbreviation;
    }

    public static DistanceUnits fromAbbreviation(String abbreviation) {
        switch (abbreviation.toLowerCase()) {
            case "k":
                return KILOMETERS;
            default:
                return MILES;
        }
    }

    public String getAbbreviation() {
        return mAbbreviation;
    }

}
