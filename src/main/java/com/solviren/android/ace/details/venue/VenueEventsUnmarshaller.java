/*
 * Converts the events array of a JSON object into a VenueEvents. Each element that is an object is
 * passed to doUnmarshalEvent. That method needs an id and a non-empty name, reads the URL, time
 * zone and date-to-be-decided flag, and parses the start time through doUnmarshalStart. Prices are
 * added only when present and numeric. A missing array gives a VenueEvents with no events. One
 * instance is created lazily through LazyHolder.
 */
package com.solviren.android.ace.details.venue;

import com.solviren.android.ace.address.VenueEvent;
import com.solviren.android.ace.address.VenueEvents;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import com.solviren.android.common.util.StringUtils;

import org.joda.time.format.DateTimeFormat;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unmarshals a JSON representation of venue events into a {@link com.solviren.android.ace.address.VenueEvents} object.
 *
 */
public final class VenueEventsUnmarshaller implements JsonObjectUnmarshaller<VenueEvents> {

    private static final String FIELD_EVENTS = "events";
    private static final String FIELD_ID = "id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_URL = "url";
    private static final String FIELD_TIME_ZONE = "timezone";
    private static final String FIELD_START = "start";

    private static final String FIELD_DATE_TBD = "dateTbd";
    private static final String FIELD_LOWEST_PRICE = "lowestPrice";
    private static final String FIELD_HIGHEST_PRICE = "highestPrice";
    private static final String FIELD_AVERAGE_PRICE = "averagePrice";


    private static String TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    private static int INVALID_ID = -1;

    VenueEventsUnmarshaller() {
        // do nothing
    }

    private VenueEvent doUnmarshalEvent(JSONObject eventObj) throws UnmarshallingException {
        // optInt gives -1 when id is missing or not numeric, which matches the INVALID_ID check
        // below.
        int id = eventObj.optInt(FIELD_ID, INVALID_ID);
        String name = eventObj.optString(FIELD_NAME);

        // An event without a usable id or with an empty name is skipped by returning null.
        if (id == INVALID_ID || !StringUtils.isNotEmpty(name)) {
            new StringBuilder()
                    .append("Skipping venue event with name \"")
                    .append(name).append("\", and ID ")
                    .append(id);
            return null;
        }

        VenueEvent.Builder builder = VenueEvent.builder(id, name)
                .url(eventObj.optString(FIELD_URL))
                .start(doUnmarshalStart(eventObj.optString(FIELD_START)))
                .timeZone(eventObj.optString(FIELD_TIME_ZONE))
                .dateTbd(eventObj.optBoolean(FIELD_DATE_TBD));

        // optDouble gives NaN for a missing or non-numeric price; the NaN check leaves that price
        // unset on the builder instead of storing NaN.
        double price = eventObj.optDouble(FIELD_LOWEST_PRICE);
        if (!Double.isNaN(price)) {
            builder.lowestPrice(price);
        }

        price = eventObj.optDouble(FIELD_HIGHEST_PRICE);
        if (!Double.isNaN(price)) {
            builder.highestPrice(price);
        }

        price = eventObj.optDouble(FIELD_AVERAGE_PRICE);
        if (!Double.isNaN(price)) {
            builder.averagePrice(price);
        }

        return builder.build();
    }

    private DateTime doUnmarshalStart(String timeText) {
        DateTime dateTime = null;
        if (timeText != null) {
            try {
                // The pattern has no offset, so withOffsetParsed finds none in the text and the
                // default zone applies. parseDateTime needs the whole text to match, so trailing
                // characters such as an offset make it fail.
                dateTime = DateTimeFormat.forPattern(TIME_PATTERN)
                        .withOffsetParsed()
                        .parseDateTime(timeText);
            } catch (IllegalArgumentException e) {
                new StringBuilder()
                        .append("Error parsing event start time \"")
                        .append(timeText)
                        .append("\"");
            }
        }
        // Null when the text is null or cannot be parsed.
        return dateTime;
    }

    public static VenueEventsUnmarshaller get() {
        return LazyHolder.getInstance();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * JsonObjectUnmarshaller#unmarshal(org.json.JSONObject)
     */
    @Override
    public VenueEvents unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        VenueEvents.Builder builder = VenueEvents.builder();
        JSONArray events = jsonObject.optJSONArray(FIELD_EVENTS);
        // Without an events array the builder is built with no events.
        if (events != null) {
            for (int i = 0; i < events.length(); i += 1) {
                // optJSONObject gives null for non-object elements, which are skipped.
                JSONObject eventObj = events.optJSONObject(i);
                if (eventObj != null) {
                    VenueEvent event = doUnmarshalEvent(eventObj);
                    // A skipped event comes back as null and is passed to the builder as is.
                    builder.event(event);
                }
            }
        }

        return builder.build();
    }

    /**
     * Singleton implementation based on on-demand initialization holder idiom.
     */
    private static class LazyHolder {

        /**
         * The holder class is loaded on the first call to get, so the instance is created then.
         */
        private static final VenueEventsUnmarshaller INSTANCE = new VenueEventsUnmarshaller();

        static VenueEventsUnmarshaller getInstance() {
            return INSTANCE;
        }
    }
}
