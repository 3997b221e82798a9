package com.solviren.android.common.tracking;

import com.solviren.android.commoncore.util.ParamUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Util class for formatting numbers as Strings for tracking.
 */
public class FormatUtil {

    public static final String WHOLE_NUMBER_FORMAT_STRING = "0";
    public static final String TWO_DECIMAL_PLACES_FORMAT_STRING = "0.00";
    /**
     * One shared formatter whose pattern is reset on every call, so every use of it is
     * synchronized on the class.
     */
    private static final DecimalFormat DECIMAL_FORMATTER = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

    /**
     * Locale.US fixes the decimal separator as a dot; e.g. 3.14159 with "0.00" gives "3.14".
     */
    public static synchronized String toStringWithFormat(double number, String formatString) {
        ParamUtil.validateParamsNotNull(formatString);
        DECIMAL_FORMATTER.applyPattern(formatString);
        return DECIMAL_FORMATTER.format(number);
    }

    /**
     * @param number Number to be formatted
     * @return The number as a String that has been formatted to two decimal places.
     */
    public static synchronized String toTwoDecimalPlaceString(double number) {
        DECIMAL_FORMATTER.applyPattern(TWO_DECIMAL_PLACES_FORMAT_STRING);
        return DECIMAL_FORMATTER.format(number);
    }

    /**
     * @param number Number to be formatted
     * @return The number as a String that has been formatted to be a whole number.
     */
    public static synchronized String toWholeNumberString(double number) {
        // Rounds rather than truncates, so 2.5 gives "2" and 3.5 gives "4" under the formatter's
        // default half-even rounding.
        DECIMAL_FORMATTER.applyPattern(WHOLE_NUMBER_FORMAT_STRING);
        return DECIMAL_FORMATTER.format(number);
    }

}
