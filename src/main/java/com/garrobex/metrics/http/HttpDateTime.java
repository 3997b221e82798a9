package com.garrobex.metrics.http;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses the date formats found in HTTP headers and cookies: RFC 1123
 * ("Sun, 06 Nov 1994 08:49:37 GMT"), RFC 850 and Netscape cookies ("Sunday, 06-Nov-94 08:49:37 GMT",
 * "Sun, 06-Nov-1994 08:49:37 GMT") and asctime ("Sun Nov  6 08:49:37 1994").
 */
public final class HttpDateTime {

  private static final String[] PATTERNS = {
      "EEE, dd MMM yyyy HH:mm:ss zzz",
      "EEE, dd-MMM-yyyy HH:mm:ss zzz",
      "EEEE, dd-MMM-yy HH:mm:ss zzz",
      "EEE MMM d HH:mm:ss yyyy",
  };

  private HttpDateTime() {}

  /**
   * @return the time in milliseconds since the epoch
   * @throws IllegalArgumentException if the string is in none of the formats
   */
  public static long parse(String timeString) throws IllegalArgumentException {
    if (timeString != null) {
      String s = timeString.trim().replaceAll("\\s+", " ");
      for (String pattern : PATTERNS) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        format.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date date = format.parse(s, pos);
        if (date != null && pos.getIndex() == s.length()) {
          return date.getTime();
        }
      }
    }
    throw new IllegalArgumentException("unknown date format: " + timeString);
  }
}
