/*
 * Overrides the unit-label hooks of SpeedFormatter so that each label for miles per hour,
 * kilometers per hour and meters per second, in full and abbreviated form, is read from the app's
 * string resources through the Context given at construction.
 */
package com.solviren.android.ace.util;

import android.content.Context;

import com.solviren.android.ace.R;
import com.solviren.android.util.SpeedFormatter;

public class LocalSpeedFormatter extends SpeedFormatter {

    /**
     * Used by every label method; each label is looked up again on every call and nothing is
     * cached.
     */
    private Context context;

    public LocalSpeedFormatter(Context context) {
        this.context = context;
    }

    @Override
    protected String milesPerHour() {
        return context.getString(R.string.units_miles_per_hour);
    }

    @Override
    protected String milesPerHourAbbr() {
        return context.getString(R.string.units_miles_per_hour_abbr);
    }

    @Override
    protected String kilometersPerHour() {
        return context.getString(R.string.units_kilometers_per_hour);
    }

    @Override
    protected String kilometersPerHourAbbr() {
        return context.getString(R.string.units_kilometers_per_hour_abbr);
    }

    @Override
    protected String metersPerSecond() {
        return context.getString(R.string.units_meters_per_second);
    }

    @Override
    protected String metersPerSecondAbbr() {
        return context.getString(R.string.units_meters_per_second_abbr);
    }
}
