/*
 * Formats doubles as text with a decimal pattern, using a single shared formatter.
 */
package com.solviren.android.ace.util;

import com.solviren.android.commoncore.util.ParamUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class FormatUtil {
    public static final String WHOLE_NUMBER_FORMAT_STRING = "0";
    public static final String TWO_DECIMAL_PLACES_FORMAT_STRING = "0.00";
    /**
     * Locale.US always gives '.' as the decimal separator.
     */
    private static final DecimalFormat DECIMAL_FORMATTER = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

    public static String toStringWithFormat(double number, String formatString) {
        ParamUtil.validateParamsNotNull(formatString);
        // The pattern is set again on every call because the formatter is shared and another
        // method may have changed it.
        DECIMAL_FORMATTER.applyPattern(formatString);
        return DECIMAL_FORMATTER.format(number);
    }

    public static String toTwoDecimalPlaceString(double number) {
        DECIMAL_FORMATTER.applyPattern(TWO_DECIMAL_PLACES_FORMAT_STRING);
        return DECIMAL_FORMATTER.format(number);
    }

    /**
     * The default rounding is half-even, so 2.5 gives "2" and 3.5 gives "4".
     */
    public static String toWholeNumberString(double number) {
        DECIMAL_FORMATTER.applyPattern(WHOLE_NUMBER_FORMAT_STRING);
        return DECIMAL_FORMATTER.format(number);
    }
}
