/*
 * Supplies localized unit names (miles, yards, kilometers, meters, with singular and abbreviated
 * forms) to DistanceFormatter by reading string resources. Each override looks its string up in
 * the context when called, so it follows the context's current resources.
 */
package com.solviren.android.ace.util;

import android.content.Context;

import com.solviren.android.ace.R;
import com.solviren.android.util.DistanceFormatter;

public class LocalDistanceFormatter extends DistanceFormatter {

    /**
     * Kept for the resource lookups; each override reads its unit name from it on every call.
     */
    private Context context;

    public LocalDistanceFormatter(Context context) {
        this.context = context;
    }

    @Override
    protected String miles() {
        return context.getString(R.string.units_miles);
    }

    @Override
    protected String mile() {
        return context.getString(R.string.units_mile);
    }

    @Override
    protected String milesAbbr() {
        return context.getString(R.string.units_mile_abbr);
    }

    @Override
    protected String yards() {
        return context.getString(R.string.units_yards);
    }

    @Override
    protected String yardsAbbr() {
        return context.getString(R.string.units_yards_abbr);
    }

    @Override
    protected String kilometers() {
        return context.getString(R.string.units_kilometers);
    }

    @Override
    protected String kilometer() {
        return context.getString(R.string.units_kilometer);
    }

    @Override
    protected String kilometersAbbr() {
        return context.getString(R.string.units_kilometers_abbr);
    }

    @Override
    protected String meters() {
        return context.getString(R.string.units_meters);
    }

    @Override
    protected String metersAbbr() {
        return context.getString(R.string.units_meters_abbr);
    }
}
