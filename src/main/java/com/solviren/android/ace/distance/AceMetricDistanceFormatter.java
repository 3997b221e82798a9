/*
 * Builds a metric formatter whose kilometre and metre labels come from string resources, filling
 * fields inherited from the navigation formatter. Abbreviations come from this module's resources
 * and the full words from the maps resources.
 */
package com.solviren.android.ace.distance;

import android.content.Context;

import com.solviren.android.maps.R;
import com.solviren.android.navigation.distance.MetricDistanceFormatter;

public class AceMetricDistanceFormatter extends MetricDistanceFormatter {

    public AceMetricDistanceFormatter(Context context) {
        mMajorUnitSingular = context.getString(R.string.units_kilometer);
        mMajorUnitPlural = context.getString(R.string.units_kilometers);
        mMajorUnitAbbreviated = context.getString(com.solviren.android.ace.R.string.units_kilometers_abbr);
        mMinorUnitPlural = context.getString(R.string.units_meters);
        mMinorUnitAbbreviated = context.getString(com.solviren.android.ace.R.string.units_meters_abbr);
    }
}
