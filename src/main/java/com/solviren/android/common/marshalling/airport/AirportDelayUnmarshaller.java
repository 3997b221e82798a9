/*
 * Turns the "activeDelay" value of a JSON object into an AirportDelay. unmarshal reads that value,
 * and doUnmarshalAirportDelay branches on its runtime type. The string "none" maps to the shared
 * AirportDelay.NONE. An object is read for reason, average and an optional end time. Any other
 * string or type fails, and every JSON or time-parse failure surfaces as UnmarshallingException.
 */
package com.solviren.android.common.marshalling.airport;

import com.solviren.android.common.model.airport.AirportDelay;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

public final class AirportDelayUnmarshaller implements JsonObjectUnmarshaller<AirportDelay> {

    private static final String FIELD_ACTIVE_DELAY = "activeDelay";

    private static final String FIELD_ACTIVE_DELAY_NONE = "none";

    private static final String FIELD_REASON = "reason";

    private static final String FIELD_AVERAGE = "average";

    private static final String FIELD_END = "end";

    /**
     * Time of day only; doUnmarshalTime attaches it to today's date.
     */
    private static final String FIELD_END_FORMAT = "HH:mm:ss";

    /**
     * Holder idiom: INSTANCE is created when get() first touches this class, with no explicit
     * locking.
     */
    private static class LazyHolder {
        private static final AirportDelayUnmarshaller INSTANCE = new AirportDelayUnmarshaller();
    }

    AirportDelayUnmarshaller() {
    }

    public static AirportDelayUnmarshaller get() {
        return LazyHolder.INSTANCE;
    }

    private AirportDelay doUnmarshalAirportDelay(final Object activeDelay) throws UnmarshallingException {
        if (activeDelay instanceof String) {
            return doUnmarshalNoDelay((String) activeDelay);
        } else if (activeDelay instanceof JSONObject) {
            return doUnmarshalDelay((JSONObject) activeDelay);
        } else {
            // Reached for numbers, booleans, arrays and JSONObject.NULL.
            throw new UnmarshallingException("unhandled activeDelay class=" + activeDelay.getClass());
        }
    }

    private AirportDelay doUnmarshalDelay(final JSONObject activeDelay) throws UnmarshallingException {
        String reason = activeDelay.optString(FIELD_REASON);
        String average = activeDelay.optString(FIELD_AVERAGE);
        // The null default lets doUnmarshalTime tell a missing end from a present one, while
        // reason and average fall back to empty strings.
        String end = activeDelay.optString(FIELD_END, null);
        DateTime endTime = doUnmarshalTime(end);
        return new AirportDelay(reason, average, endTime);
    }

    private AirportDelay doUnmarshalNoDelay(final String activeDelay) throws UnmarshallingException {
        if (FIELD_ACTIVE_DELAY_NONE.equals(activeDelay)) {
            return AirportDelay.NONE;
        } else {
            throw new UnmarshallingException("unhandled activeDelay=" + activeDelay);
        }
    }

    private DateTime doUnmarshalTime(final String end) throws UnmarshallingException {
        try {
            // For example, "14:30:00" becomes 14:30 today in the default time zone. Text not
            // matching the pattern throws IllegalArgumentException, which is rewrapped below.
            return end == null
                    ? null
                    : DateTimeFormat.forPattern(FIELD_END_FORMAT).parseLocalTime(end).toDateTimeToday();
        } catch (final IllegalArgumentException e) {
            throw new UnmarshallingException(e);
        }
    }

    @Override
    public AirportDelay unmarshal(final JSONObject objectContainer) throws UnmarshallingException {
        try {
            // get throws JSONException when the key is absent, so a missing field is an error
            // rather than a no-delay result.
            Object activeDelay = objectContainer.get(FIELD_ACTIVE_DELAY);
            return doUnmarshalAirportDelay(activeDelay);
        } catch (final JSONException e) {
            throw new UnmarshallingException(e);
        }
    }
}
