// Stand-in for com.luckycatlabs:SunriseSunsetCalculator (not served): official sunrise/sunset by the almanac sun-position formulas.
package com.luckycatlabs.sunrisesunset;

import com.luckycatlabs.sunrisesunset.dto.Location;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Computes the official sunrise and sunset (sun centre 90&deg;50' from the zenith) of a day at a
 * location, in a given time zone.
 */
public class SunriseSunsetCalculator {

    private static final double OFFICIAL_ZENITH = 90.0 + 50.0 / 60.0;

    private final Location location;
    private final TimeZone timeZone;

    public SunriseSunsetCalculator(Location location, TimeZone timeZone) {
        this.location = location;
        this.timeZone = timeZone;
    }

    /**
     * @return the sunrise of the date's day, or null where the sun does not rise that day
     */
    public Calendar getOfficialSunriseCalendarForDate(Calendar date) {
        return computeCalendar(date, true);
    }

    /**
     * @return the sunset of the date's day, or null where the sun does not set that day
     */
    public Calendar getOfficialSunsetCalendarForDate(Calendar date) {
        return computeCalendar(date, false);
    }

    private Calendar computeCalendar(Calendar date, boolean rising) {
        Calendar day = Calendar.getInstance(timeZone);
        day.setTimeInMillis(date.getTimeInMillis());
        int dayOfYear = day.get(Calendar.DAY_OF_YEAR);

        double lngHour = location.getLongitudeDegrees() / 15.0;
        double t = dayOfYear + ((rising ? 6.0 : 18.0) - lngHour) / 24.0;

        // sun's mean anomaly and true longitude
        double meanAnomaly = 0.9856 * t - 3.289;
        double trueLongitude = normalize(meanAnomaly + 1.916 * sinDeg(meanAnomaly)
                + 0.020 * sinDeg(2 * meanAnomaly) + 282.634, 360.0);

        // right ascension, in the same quadrant as the true longitude, in hours
        double rightAscension = normalize(Math.toDegrees(Math.atan(0.91764 * Math.tan(Math.toRadians(trueLongitude)))), 360.0);
        rightAscension += Math.floor(trueLongitude / 90.0) * 90.0 - Math.floor(rightAscension / 90.0) * 90.0;
        rightAscension /= 15.0;

        double sinDeclination = 0.39782 * sinDeg(trueLongitude);
        double cosDeclination = Math.cos(Math.asin(sinDeclination));
        double latitude = location.getLatitudeDegrees();
        double cosLocalHourAngle = (Math.cos(Math.toRadians(OFFICIAL_ZENITH)) - sinDeclination * sinDeg(latitude))
                / (cosDeclination * Math.cos(Math.toRadians(latitude)));
        if (cosLocalHourAngle > 1.0 || cosLocalHourAngle < -1.0) {
            // polar night or midnight sun
            return null;
        }
        double localHourAngle = Math.toDegrees(Math.acos(cosLocalHourAngle));
        if (rising) {
            localHourAngle = 360.0 - localHourAngle;
        }
        localHourAngle /= 15.0;

        double localMeanTime = localHourAngle + rightAscension - 0.06571 * t - 6.622;
        double utcHours = normalize(localMeanTime - lngHour, 24.0);

        // The day's midnight in UTC plus the event's UTC hours, moved by a day where the zone's
        // offset would put it on another local date.
        Calendar utcMidnight = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcMidnight.clear();
        utcMidnight.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        long eventMillis = utcMidnight.getTimeInMillis() + Math.round(utcHours * 3600000.0);
        Calendar result = Calendar.getInstance(timeZone);
        result.setTimeInMillis(eventMillis);
        int dayShift = compareDays(result, day);
        if (dayShift != 0) {
            result.add(Calendar.DAY_OF_MONTH, -dayShift);
        }
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }

    private static int compareDays(Calendar a, Calendar b) {
        int ya = a.get(Calendar.YEAR) * 1000 + a.get(Calendar.DAY_OF_YEAR);
        int yb = b.get(Calendar.YEAR) * 1000 + b.get(Calendar.DAY_OF_YEAR);
        return Integer.compare(ya, yb);
    }

    private static double sinDeg(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double normalize(double value, double range) {
        double r = value % range;
        return r < 0 ? r + range : r;
    }
}
