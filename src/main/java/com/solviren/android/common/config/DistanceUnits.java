/*
 * Pairs each distance unit with a one-letter abbreviation and maps abbreviations back to units.
 */
package com.solviren.android.common.config;

public enum DistanceUnits {
    KILOMETERS("k"),
    MILES("m");

    private String mAbbreviation;

    DistanceUnits(String abbreviation) {
        mAbbreviation = abbreviation;
    }

    public static DistanceUnits fromAbbreviation(String abbrev) {
        // Lowercases first, so "K" also gives KILOMETERS; any other text, empty included, gives
        // MILES. A null argument throws NullPointerException here.
        String lcUnitAbbrev = abbrev.toLowerCase();
        switch (lcUnitAbbrev) {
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
