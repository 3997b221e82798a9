/*
 * Copies opening intervals into an Hours. They are read from openingHours.value, an object keyed
 * by day whose values are arrays of objects with open and close fields. Day keys are passed on as
 * they appear in the JSON, with no checking. Days whose value is not an array, and intervals that
 * are not objects, are skipped. A missing open or close becomes an empty string, and an absent or
 * empty openingHours yields an empty Hours.
 */
package com.solviren.android.ace.details;

import com.solviren.android.ace.address.Hours;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class HoursUnmarshaller implements JsonObjectUnmarshaller<Hours> {
    public static final HoursUnmarshaller INSTANCE = new HoursUnmarshaller();

    public static final String FIELD_OPENING_HOURS = "openingHours";

    private static final String FIELD_OPEN = "open";
    private static final String FIELD_CLOSE = "close";

    private HoursUnmarshaller() {

    }

    @Override
    public Hours unmarshal(JSONObject json) throws UnmarshallingException {
        Hours hours = new Hours();

        JSONObject openingHours = json.optJSONObject(FIELD_OPENING_HOURS);
        if (openingHours != null && openingHours.length() > 0) {
            JSONObject intervalsMap =
                    openingHours.optJSONObject(DetailsUnmarshaller.FIELD_VALUE);
            if (intervalsMap != null && intervalsMap.keys() != null) {
                // For example,
                // {"Mon":[{"open":"09:00","close":"12:00"},{"open":"13:00","close":"17:00"}]}
                // makes two addInterval calls for "Mon", in array order. Days arrive in the JSON
                // object's key order.
                Iterator<String> days = intervalsMap.keys();
                while (days.hasNext()) {
                    String day = days.next();
                    final JSONArray intervals = intervalsMap.optJSONArray(day);
                    if (intervals != null) {
                        for (int i = 0; i < intervals.length(); i++) {
                            final JSONObject interval = intervals.optJSONObject(i);
                            if (interval != null) {
                                hours.addInterval(day,
                                        interval.optString(FIELD_OPEN),
                                        interval.optString(FIELD_CLOSE));
                            }
                        }
                    }
                }
            }
        }
        return hours;
    }
}
