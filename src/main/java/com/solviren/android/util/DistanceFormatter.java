/*
 * Formats a distance, stored internally in meters, as text such as "1.5 Mi" or "180 yards". The
 * units setting chooses kilometers or miles, and distances below a threshold switch to meters or
 * yards. getDistanceData picks the number and the unit name, DistanceData.getDistance formats the
 * number, and toString joins the two with a space. The convenience methods overwrite the stored
 * meters before formatting, so an instance only ever holds the last distance it was given.
 */
package com.solviren.android.util;

import com.solviren.android.common.util.GeoUtil;

import com.solviren.android.model.RouteOptions;

import java.util.Locale;

public class DistanceFormatter {

    /**
     * Any value other than KILOMETERS is handled by the miles branch of getDistanceData.
     */
    private RouteOptions.Units units = RouteOptions.Units.MILES;
    private double distanceMeters;
    /**
     * Measured in the main unit, kilometers or miles; with the default of 0.2, any distance under
     * 0.2 miles is shown in yards.
     */
    private double subUnitThreshold = 0.2;

    /**
     * True selects full words such as "miles"; false selects abbreviations such as "Mi".
     */
    private boolean speakable;

    private Locale locale;

    public DistanceFormatter() {
        this.locale = Locale.getDefault();
    }

    public DistanceFormatter(Locale locale) {
        this.locale = locale;
    }

    public boolean isSpeakable() {
        return speakable;
    }

    public void setSpeakable(boolean speakable) {
        this.speakable = speakable;
    }

    public void setUnits(RouteOptions.Units units) {
        this.units = units;
    }

    public RouteOptions.Units getUnits() {
        return this.units;
    }

    public void setSubUnitThreshold(double subUnitThreshold) {
        this.subUnitThreshold = subUnitThreshold;
    }

    public double getSubUnitThreshold() {
        return this.subUnitThreshold;
    }

    public void setMeters(double meters) {
        this.distanceMeters = meters;
    }

    public double getMeters() {
        return this.distanceMeters;
    }

    /**
     * Miles are converted to meters for storage, so getMiles converts them back through GeoUtil.
     */
    public void setMiles(double miles) {
        this.distanceMeters = GeoUtil.toMeters(miles);
    }

    public double getMiles() {
        return GeoUtil.toMiles(this.distanceMeters);
    }


    /**
     * toString
     *
     * @return string of the converted meters in KMs or miles and yds
     */
    @Override
    public String toString() {
        DistanceData distanceData = getDistanceData();

        StringBuilder sb = new StringBuilder(distanceData.getDistance());
        sb.append(" ").append(distanceData.unitName);
        return sb.toString();
    }

    public DistanceData getDistanceData() {
        String unitName;
        double distance;

        switch (units) {
            case KILOMETERS:
                double kilometers = distanceMeters / GeoUtil.METERS_PER_KILOMETER;
                // For example, 0.1234 km is under 0.2, so kilometers * 100 rounds 12.34 to 12 tens
                // of meters, which gives 120.
                if (kilometers < subUnitThreshold) {
                    if (speakable) {
                        unitName = this.meters();
                    } else {
                        unitName = this.metersAbbr();
                    }
                    // meters rounded to the nearest 10
                    distance = 10 * Math.round(kilometers * 100);
                } else {
                    // Rounding to one decimal only chooses between the singular and plural word.
                    // 0.96 km rounds to 1.0 and reads "kilometer", while distance keeps 0.96,
                    // which DistanceData.getDistance prints as "1".
                    double roundedKilometers = Math.round(kilometers * 10) / 10d;
                    if (roundedKilometers == 1) {
                        if (speakable) {
                            unitName = this.kilometer();
                        } else {
                            unitName = this.kilometersAbbr();
                        }
                    } else {
                        if (speakable) {
                            unitName = this.kilometers();
                        } else {
                            unitName = this.kilometersAbbr();
                        }
                    }
                    distance = kilometers;
                }
                break;
            default:
                double miles = getMiles();
                // miles * 176 counts yards in tens, since a mile is 1760 yards; 0.1 miles gives
                // round(17.6) = 18, so the result is 180 yards.
                if (miles < subUnitThreshold) {
                    if (speakable) {
                        unitName = this.yards();
                    } else {
                        unitName = this.yardsAbbr();
                    }
                    // yards rounded to the nearest 10
                    distance = 10 * Math.round(miles * 176);
                } else {
                    // This uses the same singular test as kilometers: 1.04 miles rounds to 1.0 and
                    // reads "mile".
                    double roundedMiles = Math.round(miles * 10) / 10d;
                    if (roundedMiles == 1) {
                        if (speakable) {
                            unitName = this.mile();
                        } else {
                            unitName = this.milesAbbr();
                        }
                    } else {
                        if (speakable) {
                            unitName = this.miles();
                        } else {
                            unitName = this.milesAbbr();
                        }
                    }
                    distance = miles;
                }
                break;
        }

        DistanceData dd = new DistanceData();
        dd.distance = distance;
        dd.unitName = unitName;

        return dd;
    }

    /**
     * Each of these helpers replaces the stored distance before formatting it.
     */
    public String metersToString(double meters) {
        setMeters(meters);
        return toString();
    }

    public String milesToString(double miles) {
        setMiles(miles);
        return toString();
    }

    public DistanceData milesToDistanceData(double miles) {
        setMiles(miles);
        return getDistanceData();
    }

    /**
     * The unit words are protected so that a subclass can return different text.
     */
    protected String miles() {
        return "miles";
    }

    protected String mile() {
        return "mile";
    }

    protected String milesAbbr() {
        return "Mi";
    }

    protected String yards() {
        return "yards";
    }

    protected String yardsAbbr() {
        return "Yds";
    }

    protected String kilometers() {
        return "kilometers";
    }

    protected String kilometer() {
        return "kilometer";
    }

    protected String kilometersAbbr() {
        return "Km";
    }

    protected String meters() {
        return "meters";
    }

    protected String metersAbbr() {
        return "M";
    }
}
