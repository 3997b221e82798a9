/*
 * Builds a VenueEvents collection from the "events" array of a JSON object. unmarshal walks the
 * array, skips elements that are not objects, and hands each object to doUnmarshalEvent.
 * doUnmarshalEvent needs a usable id and a non-blank name before it fills a VenueEvent builder.
 * Optional fields are read leniently. A missing or non-numeric price is left unset, and a start
 * time that cannot be parsed becomes null rather than an error.
 */
package com.solviren.android.common.marshalling.venue;

import com.solviren.android.common.model.venue.VenueEvent;
import com.solviren.android.common.model.venue.VenueEvents;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONObject;

public final class VenueEventsUnmarshaller implements JsonObjectUnmarshaller<VenueEvents> {

    /**
     * Holder idiom: INSTANCE is created when get() first touches this class.
     */
    private static class LazyHolder {
        private static final VenueEventsUnmarshaller INSTANCE = new VenueEventsUnmarshaller();
    }

    /**
     * Sentinel that optInt returns when "id" is missing or not numeric. A real id of -1 is treated
     * the same way.
     */
    private static int INVALID_ID = -1;

    private static final String FIELD_EVENTS = "events";

    private static final String FIELD_ID = "id";

    private static final String FIELD_NAME = "name";

    private static final String FIELD_URL = "url";

    /**
     * Local date-time to whole seconds with a literal T separator. Text with fractional seconds or
     * a trailing offset does not fully match and is rejected.
     */
    private static String TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    private static final String FIELD_START = "start";

    private static final String FIELD_TIME_ZONE = "timezone";

    private static final String FIELD_DATE_TBD = "dateTbd";

    private static final String FIELD_LOWEST_PRICE = "lowestPrice";

    private static final String FIELD_HIGHEST_PRICE = "highestPrice";

    private static final String FIELD_AVERAGE_PRICE = "averagePrice";

    VenueEventsUnmarshaller() {
    }

    public static VenueEventsUnmarshaller get() {
        return LazyHolder.INSTANCE;
    }

    @Override
    public VenueEvents unmarshal(final JSONObject objectContainer) throws UnmarshallingException {
        final VenueEvents.Builder builder = VenueEvents.builder();
        // optJSONArray returns null when the key is missing or not an array, so both cases produce
        // an empty VenueEvents.
        final JSONArray jsonEvents = objectContainer.optJSONArray(FIELD_EVENTS);
        if (jsonEvents != null) {
            for (int i = 0; i < jsonEvents.length(); i++) {
                // optJSONObject gives null for elements that are not objects, and those are passed
                // over.
                final JSONObject objectEvent = jsonEvents.optJSONObject(i);
                if (objectEvent != null) {
                    builder.event(doUnmarshalEvent(objectEvent));
                }
            }
        }
        return builder.build();
    }

    private VenueEvent doUnmarshalEvent(final JSONObject objectEvent) throws UnmarshallingException {
        final int id = objectEvent.optInt(FIELD_ID, INVALID_ID);
        final String name = objectEvent.optString(FIELD_NAME);
        // An event is skipped when the id sentinel comes back or the name is blank. In that case
        // the method returns null instead of an event.
        if (id == INVALID_ID || !StringUtils.isNotBlank(name)) {
            final String skipMsg = "Skipping venue event with name \"" + name + "\", and ID " + id;
            return null;
        }
        // url and timeZone default to empty strings, and dateTbd defaults to false when the field
        // is absent.
        final VenueEvent.Builder builder = VenueEvent.builder(id, name)
                .url(objectEvent.optString(FIELD_URL))
                .start(doUnmarshalStart(objectEvent.optString(FIELD_START)))
                .timeZone(objectEvent.optString(FIELD_TIME_ZONE))
                .dateTbd(objectEvent.optBoolean(FIELD_DATE_TBD));
        // optDouble returns NaN for a missing or non-numeric value, so NaN here means "not
        // supplied". The three prices are independent: if only lowestPrice 25.0 is present, only
        // that setter runs.
        final double lowestPrice = objectEvent.optDouble(FIELD_LOWEST_PRICE);
        if (!Double.isNaN(lowestPrice)) {
            builder.lowestPrice(lowestPrice);
        }
        final double highestPrice = objectEvent.optDouble(FIELD_HIGHEST_PRICE);
        if (!Double.isNaN(highestPrice)) {
            builder.highestPrice(highestPrice);
        }
        final double averagePrice = objectEvent.optDouble(FIELD_AVERAGE_PRICE);
        if (!Double.isNaN(averagePrice)) {
            builder.averagePrice(averagePrice);
        }
        return builder.build();
    }

    private DateTime doUnmarshalStart(final String value) {
        DateTime time = null;
        if (value != null) {
            try {
                // A parse failure is swallowed and leaves time null, so a bad start never rejects
                // the event.
                time = DateTimeFormat.forPattern(TIME_PATTERN).withOffsetParsed().parseDateTime(value);
            } catch (IllegalArgumentException e) {
                final String errorMsg = "Error parsing event start time \"" + value + "\"";
                time = null;
            }
        }
        return time;
    }
}
