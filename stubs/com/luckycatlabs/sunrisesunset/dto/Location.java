// Stand-in for com.luckycatlabs:SunriseSunsetCalculator (not served): the position a sun time is computed for.
package com.luckycatlabs.sunrisesunset.dto;

/**
 * A latitude and longitude in decimal degrees.
 */
public class Location {

    private final double latitude;
    private final double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitudeDegrees() {
        return latitude;
    }

    public double getLongitudeDegrees() {
        return longitude;
    }
}
