/*
 * Builds an imperial formatter whose mile and foot labels come from string resources, filling
 * fields inherited from the navigation formatter. Abbreviations come from this module's resources
 * and the full words from the maps resources.
 */
package com.solviren.android.ace.distance;

import android.content.Context;

import com.solviren.android.maps.R;
import com.solviren.android.navigation.distance.ImperialDistanceFormatter;

public class AceImperialDistanceFormatter extends ImperialDistanceFormatter {

    public AceImperialDistanceFormatter(Context context) {
        mMajorUnitSingular = context.getString(R.string.units_mile);
        mMajorUnitPlural = context.getString(R.string.units_miles);
        mMajorUnitAbbreviated = context.getString(com.solviren.android.ace.R.string.units_mile_abbr);
        mMinorUnitPlural = context.getString(R.string.units_feet);
        mMinorUnitAbbreviated = context.getString(com.solviren.android.ace.R.string.units_feet_abbr);
    }
}
