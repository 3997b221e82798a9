package com.garrobex.mobile.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
	/**
	 * Suffix used in XML DateTime for UTC.
	 */
	private static final String Z = "Z";
	
	// date formatter for DateTime string
	private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

	// date formatter for short date strings
	private static final SimpleDateFormat shortDateFormatter;

	static {
		formatter.setTimeZone(TimeZone.getTimeZone("Zulu"));

		shortDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
		shortDateFormatter.setTimeZone(TimeZone.getTimeZone("Zulu"));
	}

	// Returns the latest of two dates. Each date can be null
	public static Date max(Date date1, Date date2) {
		Date res;

		if (date1 != null && date2 != null) {
			if (date1.compareTo(date2) > 0) {
				res = date1;
			} else {
				res = date2;
			}
		} else if (date1 != null) {
			res = date1;
		} else {
			res = date2;
		}
		return res;
	}

	// Compares two Date objects for numerical order taking into account null objects.
	public static int compare(Date date1, Date date2) {
		int res = 0;
		// A null date counts as time 0, so it compares equal to the epoch and below any later
		// date.
		long l = (date1 == null ? 0 : date1.getTime()) - (date2 == null ? 0 : date2.getTime());

		if (l > 0) {
			res = 1;
		} else if (l < 0) {
			res = -1;
		}
		return res;
	}

	// Return XML DateTime (not "date only") to Date
	public static Date parseXmlDateTime(String datetimeString) {
		Date res = null;		
		String s = datetimeString;
		
		if (!StringUtil.isNullOrEmpty(s)) {
			// Pattern letter Z only parses a numeric offset such as +0000, so the literal Z is
			// rewritten first. Only a trailing Z triggers this, but replace swaps every Z in the
			// string.
			if (s.endsWith(Z)) {
				s = s.replace(Z, "+0000");
			}
			try {
				synchronized (formatter) {
					res = formatter.parse(s);
				}
			} catch (Exception e) {
			}
		}
		
		return res;
	}

	// Convert date to XML DateTime, replacing the numeric UTC offset with Z
	public static String formatXmlDateTime(Date date) {
		String res = null;
		if (date != null) {			
			synchronized (formatter) {
				res = formatter.format(date);
			}
			if (res != null) {
				// The formatter is in UTC, so its output ends in +0000, which is swapped for Z.
				// Example: 2010-05-01T12:00:00+0000 becomes 2010-05-01T12:00:00Z.
				int index = res.indexOf('+');
				if (index > 0) {
					res = res.substring(0, res.indexOf('+')) + Z;
				}
			}
		}
		return res;
	}

	// Return string to Date, string is in "Short Date" format, yyyy-MM-dd
	public static Date parseShortDate(String dateString) {
		Date res = null;
		if (!StringUtil.isNullOrEmpty(dateString)) {
			try {
				synchronized (shortDateFormatter) {
					res = shortDateFormatter.parse(dateString);
				}
			} catch (Exception e) {
			}
		}
		return res;
	}

	// Convert date to short date string, yyyy-MM-dd
	public static String formatShortDate(Date date) {
		String res = "";
		if (date != null) {
			synchronized (shortDateFormatter) {
				res = shortDateFormatter.format(date);
			}
		}
		return res;
	}
}
