/*
 * Formats a double with a dot separator, at least one integer digit and one or two decimals: 3
 * becomes 3.0 and 1.256 becomes 1.26.
 */
package com.garvevo.mobilesdk.commons.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberConverter {

	private static final DecimalFormat DECIMAL_FORMATTER;
	 
	static 
	{
		DECIMAL_FORMATTER = new DecimalFormat("#0.0#", new DecimalFormatSymbols(Locale.US));
	}
	
	public static String convert(double doubleValue)
	{
		return DECIMAL_FORMATTER.format(doubleValue);
	}
}
