/*
 * Keeps a place's weekly opening times as lists of start and end display strings, keyed by a
 * three-letter day name in a map sorted Monday to Sunday. Before storing, addInterval normalizes
 * the day name and turns each 24-hour time into lowercase 12-hour text.
 */
package com.solviren.android.ace.address;

import com.solviren.android.common.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Hours (or daily schedule) for a place.
 */

public class Hours {

    private enum OrderedDaysOfTheWeek {
        MON, TUE, WED, THU, FRI, SAT, SUN
    }

    private static final DateFormat SOURCE_TIME_FORMAT = new SimpleDateFormat("kk:mm:ss", Locale.ROOT);
    private static final DateFormat DISPLAY_TIME_FORMAT = new SimpleDateFormat("h:mm a", Locale.ROOT);

    private final Map<String, List<Interval>> days;

    public Hours() {
        Comparator<String> ordered = new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Keys must be day abbreviations the enum knows, in any case; valueOf throws
                // IllegalArgumentException for anything else, such as "Monday" that was not cut
                // down to "Mon".
                return OrderedDaysOfTheWeek.valueOf(a.toUpperCase()).compareTo(
                        OrderedDaysOfTheWeek.valueOf(b.toUpperCase()));
            }
        };
        this.days = new TreeMap<String, List<Interval>>(ordered);
    }

    private String formatDayName(String day) {
        // Cuts the name to three letters, then title-cases it: "SATURDAY" becomes "SAT", then
        // "sat", then "Sat".
        if(day!=null && day.length()>3){
            day = day.substring(0,3);
        }
        day = StringUtils.lowerCase(day);
        day = StringUtils.capitalize(day);
        return day;
    }

    private String formatTime(String raw) {
        String result = "???";
        try {
            // For example, "13:05:00" parses and formats as "1:05 PM", which is lowercased to
            // "1:05 pm". Text that does not parse returns "???".
            Date date = SOURCE_TIME_FORMAT.parse(raw);
            result = DISPLAY_TIME_FORMAT.format(date).toLowerCase();
        } catch (ParseException ex) {
            // invalid time values yield "???"
            new StringBuilder().append("Error parsing time ").append(raw);
        }
        return result;
    }

    public void addInterval(String day, String start, String end) {
        // A blank day, start or end makes the call do nothing. Several intervals for one day are
        // kept in call order.
        if (StringUtils.hasText(day) && StringUtils.hasText(start) && StringUtils.hasText(end)) {
            day = formatDayName(day);
            if (!days.containsKey(day)) {
                days.put(day, new ArrayList<Interval>());
            }
            days.get(day).add(new Interval(formatTime(start), formatTime(end)));
        }
    }

    public boolean hasValidData() {
        return days.size() > 0;
    }

    /**
     * The new map shares the source's interval lists, so a later add to an existing day in either
     * object appears in both.
     */
    public Hours(Hours copy) {
        this();
        days.clear();
        days.putAll(copy.days);
    }

    public Map<String,List<Interval>> getDays() {
        return days;
    }

    public class Interval {
        public final String start;
        public final String end;

        public Interval(String start, String end) {
            this.start = start;
            this.end = end;
        }
    }
}
