package com.solviren.android.util;

import com.solviren.android.model.RouteOptions;

/**
 * Formats a speed, held in meters per second, in miles or kilometers per hour. The unit names are
 * protected so that subclasses can return localized text.
 */
public class SpeedFormatter {

    private static final double METERS_PER_MILE = 1609.344;

    private static final double SECONDS_PER_HOUR = 3600;

    private RouteOptions.Units units = RouteOptions.Units.MILES;

    private double metersPerSecond;

    public void setUnits(RouteOptions.Units units) {
        this.units = units;
    }

    public void setMetersPerSecond(double metersPerSecond) {
        this.metersPerSecond = metersPerSecond;
    }

    /**
     * The speed in miles per hour or kilometers per hour, following the units.
     */
    public double getSpeedInUnits() {
        double metersPerHour = metersPerSecond * SECONDS_PER_HOUR;
        if (units == RouteOptions.Units.KILOMETERS) {
            return metersPerHour / 1000;
        }
        return metersPerHour / METERS_PER_MILE;
    }

    public String metersPerSecondToString(double metersPerSecond) {
        setMetersPerSecond(metersPerSecond);
        return toString();
    }

    public String milesPerHourToString(double milesPerHour) {
        return metersPerSecondToString(milesPerHour * METERS_PER_MILE / SECONDS_PER_HOUR);
    }

    /**
     * The speed rounded to whole units, followed by the abbreviated unit name.
     */
    @Override
    public String toString() {
        String unitName = units == RouteOptions.Units.KILOMETERS ? kilometersPerHourAbbr() : milesPerHourAbbr();
        return Math.round(getSpeedInUnits()) + " " + unitName;
    }

    protected String milesPerHour() {
        return "miles per hour";
    }

    protected String milesPerHourAbbr() {
        return "mph";
    }

    protected String kilometersPerHour() {
        return "kilometers per hour";
    }

    protected String kilometersPerHourAbbr() {
        return "km/h";
    }

    protected String metersPerSecond() {
        return "meters per second";
    }

    protected String metersPerSecondAbbr() {
        return "m/s";
    }
}
