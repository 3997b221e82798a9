/*
 * Static string helpers that tolerate null input. They cover an emptiness test, a splitter that
 * keeps empty fields, null-to-default substitutes and integer parsing that falls back to 0. They
 * also cover money and locale-based date formatting, a remaining-time phrase and UTF-8 byte
 * conversion.
 */
package com.garrobex.mobile.core.util;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class StringUtil {
	public static final String utf8Encoding = "UTF-8";

	public static boolean isNullOrEmpty(String str) {
		// Whitespace-only text counts as non-empty.
		return (str == null || str.length() == 0);
	}

	// Splits on ch, keeping empty elements; the array has one element more than
	// there are separators, and a trailing separator leaves the last element null
	public static String[] split(String s, char ch) {
		String[] res = null;

		if (s != null) {
			int count = 0;
			int pos = 0;

			// Count how many separators there are
			while (true) {
				pos = s.indexOf(ch, pos);
				if (pos == -1) {
					break;
				}
				count++;
				// Step past the found separator so it is not counted again.
				pos++;
			}

			// Example: "a,,b" has two separators and gives "a", "", "b"; "a," gives "a" and a null
			// last element.
			res = new String[count + 1];
			pos = 0;
			int idx = 0;

			while (true) {
				int endPos = s.indexOf(ch, pos);

				if (endPos == -1) {
					break;
				}
				res[idx] = s.substring(pos, endPos);
				pos = endPos + 1;
				idx++;
			}

			// Trailing characters? add them to last element
			if (pos < s.length()) {
				res[idx] = s.substring(pos);
			}
		}
		return res;
	}

	// Returns string, inputting null or "null" gives back ""
	public static String nonNullString(String str) {
		return ((str != null) && (!str.equals("null")) ? str : "");
	}

	// Safe string compare, returns false if any null
	public static boolean equals(String str1, String str2) {
		boolean res = false;
		if ((str1 != null) && (str2 != null)) {
			res = str1.equals(str2);
		}
		return res;
	}

	public static String nonNullNumber(Integer num) {
		return (num == null ? "0" : num.toString());
	}

	public static String formatMoney(BigDecimal amount) {
		BigDecimal decimal = (amount == null ? new BigDecimal(0) : amount);
		// Grouping and decimal symbols follow the default locale; 1234.5 gives $1,234.50 in a US
		// locale.
		DecimalFormat decFormatter = new DecimalFormat("$###,###,##0.00");
		return decFormatter.format(decimal);
	}

	public static String formatMoneyNumber(BigDecimal amount) {
		BigDecimal decimal = (amount == null ? new BigDecimal(0) : amount);
		DecimalFormat decFormatter = new DecimalFormat("###,###,##0.00");
		return decFormatter.format(decimal);
	}

	public static int stringToInt(String str) {
		int res = 0;
		if (str != null) {
			try {
				// Malformed or out-of-range text gives 0, the same result as "0".
				res = Integer.parseInt(str);
			} catch (NumberFormatException e) {
			}
		}
		return res;
	}

	public static long stringToLong(String str) {
		long res = 0;
		if (str != null) {
			try {
				res = Long.parseLong(str);
			} catch (NumberFormatException e) {
			}
		}
		return res;
	}

	public static String formatShortDateTime(Date date) {
		String res = "";
		if (date != null) {
			// Pattern and time zone come from the default locale and zone.
			res = SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date);
		}
		return res;
	}
	
	public static String formatShortDate(Date date) {
		String res = "";
		if (date != null) {
			res = SimpleDateFormat.getDateInstance(DateFormat.SHORT).format(date);
		}
		return res;
	}
	
	public static String formatShortTime(Date date) {
		String res = "";
		if (date != null) {
			res = SimpleDateFormat.getTimeInstance(DateFormat.SHORT).format(date);
		}
		return res;
	}

	public static String formatTimeRemaining(Date date) {
		String res = "";
		if (date != null) {
			Date currentDate = Calendar.getInstance().getTime();
			long currentTime = currentDate.getTime();
			long delta = date.getTime() - currentTime;

			// Example: 90 minutes ahead gives mins 90, hr 1 and day 0, so "1 hours left". Exactly
			// 24 hours gives "24 hours left", since hr must exceed 24 before days are shown.
			int mins = (int) (delta / (1000 * 60));
			int hr = (int) (delta / (1000 * 60 * 60));
			int day = (int) (delta / (1000 * 60 * 60 * 24));

			if (delta < 0) {
				res = "expired";
			} else if (hr > 24) {
				res = day + " days left";
			} else if (mins > 60) {
				res = hr + " hours left";
			} else {
				res = mins + " minutes left";
			}
		}
		return res;
	}

	public static byte[] getUTF8Bytes(String str) {
		// Stays empty when encoding fails, including for a null str, whose NullPointerException is
		// caught below.
		byte[] res = new byte[0];
		try {
			res = str.getBytes(utf8Encoding);
		} catch (Exception e) {
		}

		return res;
	}
}
