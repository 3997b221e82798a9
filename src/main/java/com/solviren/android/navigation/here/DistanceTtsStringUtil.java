/*
 * Builds spoken distance phrases from a distance in meters, with all words drawn from Android
 * string resources so that they can be translated. getDistanceString checks its arguments and
 * passes the value to one of two single-instance enums, one for each unit system. Each enum
 * chooses between a small-unit phrase and a large-unit phrase, and both use the static rounding
 * helpers at the end. Their thresholds are separate from those of the display formatters in the
 * distance package.
 */
package com.solviren.android.navigation.here;

import android.content.Context;

import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.R;
import com.solviren.android.navigation.distance.DistanceUnits;

/**
 * Custom TTS String builder to better assist in sounding more human about distances
 */
public class DistanceTtsStringUtil {

    /**
     * The second check requires meters to be zero or more. The default branch is reached only if
     * DistanceUnits gains another constant.
     */
    static public String getDistanceString(Context context, double meters, DistanceUnits units) {
        ParamUtil.validateParamsNotNull(context, units);
        ParamUtil.validateParamTrue("distance must be positive", meters >= 0);

        switch (units) {
            case MILES:
                return ImperialDistanceStringCreator.INSTANCE.getDistanceString(context, meters);
            case KILOMETERS:
                return MetricDistanceStringCreator.INSTANCE.getDistanceString(context, meters);
            default:
                throw new RuntimeException("units not handled: " + units);
        }
    }

    enum MetricDistanceStringCreator implements DistanceStringCreator {
        INSTANCE;

        /**
         * From 950 m upward, speech switches to kilometers. A value of 0.96 km therefore rounds to
         * 1.0 and is spoken as "1" with the singular kilometer resource, not as a meter count.
         */
        private static final int CUTOFF_FOR_USING_KM_IN_METERS = 950;

        @Override
        public String getDistanceString(Context context, double meters) {
            ParamUtil.validateParamsNotNull(context);
            if (meters >= CUTOFF_FOR_USING_KM_IN_METERS) {
                return getDistanceTtsStringForMajor(context, GeoUtil.metersToKilometers(meters));
            } else {
                return getDistanceTtsStringForMinor(context, meters);
            }
        }

        private String getDistanceTtsStringForMinor(Context context, double minorUnits) {
            String ttsString;
            // Meters snap to 100s from 500, to 50s from 100 and to 5s from 15; below 15 only the
            // short-distance phrase is used. For example, 730 gives 700, 240 gives 250 and 37
            // gives 35.
            if (minorUnits >= 500) {
                ttsString = roundToNearestHundreds(minorUnits) + " " + context.getString(R.string.units_meters);
            } else if (minorUnits >= 100) {
                ttsString = roundToNearestFifties(minorUnits) + " " + context.getString(R.string.units_meters);
            } else if(minorUnits >= 15) {
                ttsString = roundFivesForTts(minorUnits) + " " + context.getString(R.string.units_meters);
            } else {
                ttsString = context.getString(R.string.short_distance_phrase);
            }
            return ttsString;
        }

        private String getDistanceTtsStringForMajor(Context context, double kilometers) {
            StringBuilder ttsStringBuilder = new StringBuilder();
            double roundedTenth = roundTenthForTts(kilometers);

            // Above 10 km only the nearest whole number is spoken, so 12.6 becomes 13. Below that,
            // halves use the and-one-half resource (2.5 gives "2" followed by that phrase) and
            // other tenths are spoken as decimals such as 3.2.
            if (kilometers > 10) {
                ttsStringBuilder.append(Math.round(kilometers)).append(" ");
            } else {
                if (roundedTenth % 0.5 == 0) {
                    ttsStringBuilder.append((int) roundedTenth).append(" ");
                    if (roundedTenth % 1 != 0) {
                        ttsStringBuilder.append(context.getString(R.string.and_one_half_space));
                    }
                } else {
                    ttsStringBuilder.append(roundedTenth).append(" ");
                }
            }

            // The plural is chosen from the unrounded kilometers, so 1.04 km is spoken as "1" with
            // the plural resource even though it rounds to 1.0.
            int unitTextResId = kilometers > 1.0 ? R.string.units_kilometers : R.string.units_kilometer;
            ttsStringBuilder.append(context.getString(unitTextResId));

            return ttsStringBuilder.toString();
        }
    }

    enum ImperialDistanceStringCreator implements DistanceStringCreator {
        INSTANCE;

        /**
         * Below a tenth of a mile, the distance is converted to feet by multiplying miles by 5280
         * and is spoken in feet.
         */
        private static final double MINOR_CUTOFF = .1; // .1 mi = ~500 ft
        private static final double MINOR_TO_MAJOR_RATIO = 5280;

        @Override
        public String getDistanceString(Context context, double meters) {
            ParamUtil.validateParamsNotNull(context);
            double distanceInMajorUnits = GeoUtil.metersToMiles(meters);
            if (distanceInMajorUnits < MINOR_CUTOFF) {
                return getDistanceTtsStringForMinor(context, distanceInMajorUnits * MINOR_TO_MAJOR_RATIO);
            } else {
                return getDistanceTtsStringForMajor(context, distanceInMajorUnits);
            }
        }

        private String getDistanceTtsStringForMinor(Context context, double minorUnits) {
            String ttsString;
            // Feet above 100 snap to 50s and feet from 50 to 100 snap to 10s. Under 50, only the
            // short-distance phrase is spoken.
            if (minorUnits > 100) {
                ttsString = roundToNearestFifties(minorUnits) + " " + context.getString(R.string.units_feet);

            } else if (minorUnits >= 50) {
                ttsString = roundTensForTts(minorUnits) + " " + context.getString(R.string.units_feet);
            } else {
                ttsString = context.getString(R.string.short_distance_phrase);
            }
            return ttsString;
        }

        private String getDistanceTtsStringForMajor(Context context, double miles) {
            StringBuilder ttsStringBuilder = new StringBuilder();
            double roundedTenth = roundTenthForTts(miles);
            // Above 5 miles the nearest whole number is spoken, so 7.6 becomes 8. Smaller values
            // use the half and tenth wording: 2.5 uses the and-one-half resource, 0.5 uses the
            // a-half resource, and 0.4 becomes "4" followed by the plural tenth-of-a resource.
            if (miles > 5) {
                ttsStringBuilder.append(Math.round(miles)).append(" ");
            } else {
                if (roundedTenth > 1.0) {
                    if (roundedTenth % 0.5 == 0) {
                        ttsStringBuilder.append((int) roundedTenth).append(" ");
                        if (roundedTenth % 1 != 0) {
                            ttsStringBuilder.append(context.getString(R.string.and_one_half_space));
                        }
                    } else {
                        ttsStringBuilder.append(roundedTenth).append(" ");
                    }
                } else {
                    if (roundedTenth == 1.0) {
                        ttsStringBuilder.append((int) roundedTenth).append(" ");
                    } else if (roundedTenth == 0.5) {
                        ttsStringBuilder.append(context.getString(R.string.a_half_space));
                    } else if (roundedTenth == 0.1) {
                        ttsStringBuilder.append((int) (roundedTenth * 10)).append(context.getString(R.string.space_tenth_of_a_space_singular));
                    } else {
                        ttsStringBuilder.append((int) (roundedTenth * 10)).append(context.getString(R.string.space_tenth_of_a_space_plural));
                    }
                }

            }
            // Unlike the metric creator, the plural here follows the rounded tenth, so 1.04 miles
            // rounds to 1.0 and takes the singular mile resource.
            int unitTextResId = roundedTenth > 1.0 ? R.string.units_miles : R.string.units_mile;
            ttsStringBuilder.append(context.getString(unitTextResId));

            return ttsStringBuilder.toString();
        }
    }

    static int roundFivesForTts(double value) {
        return roundToNearestFives(value);
    }

    static int roundTensForTts(double value) {
        return roundToNearestTens(value);
    }

    static double roundTenthForTts(double value) {
        return roundToNearestTenth(value);
    }

    // Rounds value to the nearest multiple of scalar
    private static int round(double value, double scalar) {
        // Math.round rounds halves up and returns a long. Multiplying back by scalar and casting
        // to int gives the nearest multiple: 237 with scalar 50 gives round(4.74) = 5, then 250.
        value = Math.round((value / scalar)) * scalar;
        return (int) value;
    }

    private static int roundToNearestFives(double value) {
        return round(value, 5);
    }

    /**
     * @param value value to be rounded
     * @return value rounded to nearest 100s place
     */
    static int roundToNearestHundreds(double value) {
        return round(value, 100);
    }

    /**
     * @param value value to be rounded
     * @return value rounded to nearest 50s place
     */
    static int roundToNearestFifties(double value) {
        return round(value, 50);
    }

    /**
     * @param value value to be rounded
     * @return value rounded to nearest 10s place
     */
    private static int roundToNearestTens(double value) {
        return round(value, 10);
    }

    /**
     * @param value value to be rounded
     * @return value rounded to the nearest tenth
     */
    private static double roundToNearestTenth(double value) {
        // Scaling by 10 before Math.round keeps one decimal place: 2.46 becomes 24.6, rounds to 25
        // and is returned as 2.5.
        value = Math.round(value * 10);
        return value / 10.0;
    }

    private interface DistanceStringCreator {
        String getDistanceString(Context context, double meters);

    }

}
