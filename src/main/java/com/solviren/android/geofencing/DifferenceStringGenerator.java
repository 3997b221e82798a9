/*
 * Turns a list of numbers into a comma-separated string whose first entry is the first value and
 * each later entry is the change from the value before it, so [10, 12, 9] becomes "10,2,-3". Each
 * public method repeats the same loop for one number type and then passes the builder to trim,
 * which strips the trailing comma. bearingDifference first truncates each float to a whole degree
 * in the range 0 to 359.
 */
package com.solviren.android.geofencing;

import java.util.List;

/**
 * Takes a list of primitive types and serializes them as deltas instead of absolute numbers.
 */
public class DifferenceStringGenerator {

    /**
     * An empty list yields an empty string, and a one-element list yields just that value.
     */
    public static String withIntegers(List<Integer> numbers) {
        StringBuilder b = new StringBuilder();
        Integer last = null;

        for (Integer current : numbers) {
            if (last == null) {
                b.append(current).append(',');
            } else {
                b.append(current - last).append(",");
            }
            last = current;
        }

        return trim(b);
    }

    /**
     * Shifts by whole turns until the value falls in 0..359, so -30 becomes 330 and 725 becomes 5.
     */
    private static int fixBearing(int number) {
        while (number < 0) {
            number += 360;
        }
        while (number >= 360) {
            number -= 360;
        }
        return number;
    }

    /**
     * Special-cased because bearings have to wrap correctly.
     */
    public static String bearingDifference(List<Float> numbers) {
        StringBuilder b = new StringBuilder();
        Integer last = null;

        for (float current : numbers) {
            // The cast truncates toward zero, so 359.9 becomes 359 and -0.5 becomes 0 before
            // wrapping.
            Integer currentInt = (int) current;
            currentInt = fixBearing(currentInt);
            if (last == null) {
                b.append(currentInt).append(',');
            } else {
                // Deltas are taken between wrapped values and are not wrapped themselves, so 350
                // followed by 10 writes -340.
                b.append(currentInt - last).append(',');
            }
            last = currentInt;
        }

        return trim(b);
    }

    public static String withFloats(List<Float> numbers) {
        StringBuilder b = new StringBuilder();
        Float last = null;

        for (Float current : numbers) {
            if (last == null) {
                b.append(current).append(',');
            } else {
                b.append(current - last).append(",");
            }
            last = current;
        }

        return trim(b);
    }

    public static String withDoubles(List<Double> numbers) {
        StringBuilder b = new StringBuilder();
        Double last = null;

        for (Double current : numbers) {
            if (last == null) {
                b.append(current).append(',');
            } else {
                b.append(current - last).append(",");
            }
            last = current;
        }

        return trim(b);
    }

    public static String withLongs(List<Long> numbers) {
        StringBuilder b = new StringBuilder();
        Long last = null;

        for (Long current : numbers) {
            if (last == null) {
                b.append(current).append(',');
            } else {
                b.append(current - last).append(",");
            }
            last = current;
        }

        return trim(b);
    }

    /**
     * Drops the last character, which is the comma appended after the final value; an empty
     * builder comes back as an empty string.
     */
    private static String trim(StringBuilder b) {
        String result = b.toString();
        if (b.length() > 0) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

}
