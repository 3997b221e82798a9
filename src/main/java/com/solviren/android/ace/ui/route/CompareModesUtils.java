/*
 * Formats route-comparison figures for display: surge multipliers, trip costs with a currency
 * symbol, a calorie estimate from walking time, and distances in kilometres/metres or miles/feet.
 * The static helpers are stateless and build a fresh NumberFormat on each call. DistanceFormatter
 * is created through get(), which picks the unit labels and conversion factor once, so
 * format(meters) can then be called repeatedly with the same settings.
 */
package com.solviren.android.ace.ui.route;

import android.content.res.Resources;

import com.solviren.android.ace.R;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.commoncore.util.GeoUtil;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CompareModesUtils {

    private static final float KCALORIES_PER_MINUTE = 3.4f;
    private static final float KCALORIES_PER_HOUR = 204f;
    /**
     * The first %s is the currency symbol and the second is the already formatted amount, with no
     * space between them, e.g. "$" and "4.50" give "$4.50".
     */
    private static final String COST_AMOUNT_FORMAT = "%s%s";

    /**
     * Create surge format.
     */
    public static NumberFormat buildSurgeMultiplierFormat() {
        // Uses the default locale, always shows at least one decimal and at most two, so 2 shows
        // as "2.0" and 1.25 as "1.25".
        NumberFormat format = NumberFormat.getNumberInstance();

        format.setMinimumIntegerDigits(1);
        format.setMinimumFractionDigits(1);
        format.setMaximumFractionDigits(2);

        return format;
    }

    /**
     * Format cost with currency symbol appropriate to it.
     */
    public static String formatCost(double cost, Currency currency, Resources resources) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        String formattedCost;

        // Any cost within a cent of zero is shown as free. Every other value below 1, including
        // larger negatives, gets the less-than string.
        if (cost > -0.01 && cost < 0.01) {
            formattedCost = resources.getString(R.string.cost_free);
        }
        else if (cost < 1) {
            formattedCost = resources.getString(R.string.compare_modes_less_than_cost);
        }
        else if (cost < 10) {
            // Costs from 1 up to under 10 keep exactly two decimals, so 4.5 becomes "4.50" before
            // the symbol is prefixed.
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);
            formattedCost = formatCurrencyAmount(numberFormat.format(cost), currency);
        }
        else {
            // Costs of 10 or more are rounded to whole units, so 12.6 becomes "13".
            numberFormat.setMaximumFractionDigits(0);
            formattedCost = formatCurrencyAmount(numberFormat.format(cost), currency);
        }

        return formattedCost;
    }

    /**
     * Calculate nominal number of calories burned in the time frame defined by walking.
     */
    public static int calculateCaloriesByTimeWalked(int walkSeconds) {
        // toMinutes truncates, so 59 seconds gives 0 minutes and 600 seconds gives 10 minutes,
        // which is 3.4 × 10 = 34 kcal.
        final int walkMinutes = (int) TimeUnit.SECONDS.toMinutes(walkSeconds);
        int calories = (int)((KCALORIES_PER_MINUTE) * walkMinutes);

        // Any walk too short to reach one calorie, including 0 minutes, reports 1.
        if (calories < 1) {
            calories = 1;
        }
        return calories;
    }

    private static String formatCurrencyAmount(String amount, Currency currency) {
        // A null currency falls back to the currency of the device's default locale.
        if (currency == null) {
            currency = Currency.getInstance(Locale.getDefault());
        }
        return String.format(COST_AMOUNT_FORMAT, currency.getSymbol(), amount);
    }

    public static class DistanceFormatter {

        static final int FEET_IN_MI = 5280;
        static final int M_IN_KM = 1000;
        static final double METRIC_MIN_LIMIT = 0.1;
        static final double IMPERIAL_MIN_LIMIT = 0.1;

        private final String mMajorUnitString;
        private final String mMinorUnitString;
        private final int mConversionUnit;
        private final DistanceUnits mDistanceUnits;
        private final double mDistanceMajorMinLimit;

        public static DistanceFormatter get(Resources resources, DistanceUnits distanceUnits) {
            String majorUnit;
            String minorUnit;
            int conversionUnit;

            // Only KILOMETERS selects metric labels; any other value, including null, gets miles
            // and feet. Both branches pass the same 0.1 lower limit.
            if (distanceUnits == DistanceUnits.KILOMETERS) {
                majorUnit = resources.getString(R.string.units_kilometers);
                minorUnit = resources.getString(R.string.units_meters);
                conversionUnit = M_IN_KM;
            }
            else {
                majorUnit = resources.getString(R.string.units_miles);
                minorUnit = resources.getString(R.string.units_feet);
                conversionUnit = FEET_IN_MI;
            }

            return new DistanceFormatter(majorUnit, minorUnit, conversionUnit, distanceUnits, IMPERIAL_MIN_LIMIT);
        }

        private DistanceFormatter(String majorUnit, String minorUnit, int conversionUnit,
                                  DistanceUnits distanceUnits, double distanceMajorLimit) {
            mMajorUnitString = majorUnit;
            mMinorUnitString = minorUnit;
            mConversionUnit = conversionUnit;
            mDistanceUnits = distanceUnits;
            mDistanceMajorMinLimit = distanceMajorLimit;
        }

        public String format(double meters) {
            final double distanceMajor;
            if (mDistanceUnits == DistanceUnits.KILOMETERS) {
                distanceMajor = GeoUtil.metersToKilometers(meters);
            }
            else {
                distanceMajor = GeoUtil.metersToMiles(meters);
            }

            String finalDistanceString;
            double distance = distanceMajor;
            String units = mMajorUnitString;
            // Locale.US fixes '.' as the decimal separator and ',' for grouping, whatever the
            // device locale.
            NumberFormat f = NumberFormat.getNumberInstance(Locale.US);
            f.setMaximumFractionDigits(0);
            // Below 0.1 of the major unit, the distance switches to the minor unit in whole
            // numbers: 0.05 km becomes "50 m" and 0.05 mi becomes 264 ft.
            if (distance < mDistanceMajorMinLimit) {
                distance = distance * mConversionUnit;
                units = mMinorUnitString;
            }
            else if (distance < 100) {
                f.setMaximumFractionDigits(1);
                f.setMinimumFractionDigits(1);
            }

            finalDistanceString = f.format(distance);
            finalDistanceString += " ";
            finalDistanceString += units;

            return finalDistanceString;
        }
    }

}
