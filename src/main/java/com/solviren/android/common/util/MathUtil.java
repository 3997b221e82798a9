/*
 * Static helpers for clamping, speed conversion, range and sign tests, and tolerance comparisons;
 * every tolerance-style method funnels into fuzzyEquals, which hands off to Guava's DoubleMath.
 */
package com.solviren.android.common.util;

import com.google.common.math.DoubleMath;

/**
 * Collection of common math methods
 */
public class MathUtil {

    public static float clamp(float n, float min, float max) {
        // Values above max become max, e.g. clamp(12, 0, 10) gives 10; NaN passes through as NaN.
        return Math.max(min, Math.min(max, n));
    }

    public static double metersPerSecondToKmPerHour(double value) {
        // Multiplies by 3.6, so 10 m/s becomes 36 km/h.
        return value * 18.0d / 5.0d;
    }

    public static boolean outOfRange(float value, float minRange, float maxRange){
        // NaN fails both comparisons, so it needs its own check to count as out of range.
        return (value < minRange) || (value > maxRange) || Float.isNaN(value);
    }

    public static boolean outOfRange(double value, double minRange, double maxRange) {
        return (value < minRange) || (value > maxRange) || Double.isNaN(value);
    }

    public static int sign(double value) {
        // Zero, negative zero and NaN all give 1.
        return (value < 0) ? -1 : 1;
    }

    public static int sign(float value) {
        return (value < 0) ? -1 : 1;
    }

    /**
     * True when a and b differ by no more than tolerance.
     */
    public static boolean fuzzyEquals(double a, double b, double tolerance) {
        return DoubleMath.fuzzyEquals(a, b, tolerance);
    }

    public static boolean approximatelyEqual(double a, double b, double tolerance) {
        return fuzzyEquals(a, b, tolerance);
    }

    public static boolean equalsWithin(double a, double b, double tolerance) {
        return fuzzyEquals(a, b, tolerance);
    }

    public static boolean isWithinTolerance(double a, double b, double tolerance) {
        return fuzzyEquals(a, b, tolerance);
    }

    public static boolean isWithinThreshold(float a, float b, float threshold) {
        // The float arguments are widened to double before comparing.
        return fuzzyEquals(a, b, threshold);
    }
}
