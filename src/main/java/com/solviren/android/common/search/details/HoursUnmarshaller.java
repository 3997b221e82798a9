/*
 * Reads the opening hours of a place from JSON into an Hours object. Under "openingHours", the
 * "value" object holds one array per day key, and each object element with "open" and "close"
 * becomes one interval for that day. A missing or wrongly typed level is skipped rather than
 * reported, so the result can be an empty Hours.
 */
package com.solviren.android.common.search.details;

import com.solviren.android.ace.address.Hours;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class HoursUnmarshaller implements JsonObjectUnmarshaller<Hours> {

    public  static final HoursUnmarshaller INSTANCE = new HoursUnmarshaller();

    /*
        Fields read for Hours:
        openingHours - The opening hours of the place.
        value: A collection of all intervals, keyed by day.
        open: The time at which an interval begins.
        close: The time at which an interval ends.
     */

    public static final String FIELD_OPENING_HOURS = "openingHours";
    private static final String FIELD_OPEN = "open";
    private static final String FIELD_CLOSE = "close";

    private HoursUnmarshaller(){};

    @Override
    public Hours unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        Hours hours = new Hours();

        JSONObject openingHours = jsonObject.optJSONObject(HoursUnmarshaller.FIELD_OPENING_HOURS);
        if(openingHours != null && openingHours.length() > 0){
            JSONObject value = openingHours.optJSONObject("value");

            if(value != null && value.keys() != null){
                Iterator<String> days = value.keys();

                while(days.hasNext()){
                    // The key is handed to addInterval as it stands; nothing checks that it names
                    // a real day.
                    String dayOfWeek = days.next();
                    JSONArray hoursArray = value.optJSONArray(dayOfWeek);

                    if(hoursArray != null){
                        for(int i = 0; i < hoursArray.length(); i++){
                            JSONObject hour = hoursArray.optJSONObject(i);
                            if(hour != null){
                                // Absent "open" or "close" fields arrive as empty strings, since
                                // optString returns "" for missing keys. A day whose array has two
                                // elements, such as a morning and an evening span, gets two
                                // intervals in array order.
                                hours.addInterval(dayOfWeek,
                                        hour.optString(HoursUnmarshaller.FIELD_OPEN),
                                        hour.optString(HoursUnmarshaller.FIELD_CLOSE));
                            }
                        }
                    }
                }
            }
        }

        return hours;
    }
}
