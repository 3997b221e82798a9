/*
 * Converts the activeDelay value of a JSON object into an AirportDelay. The string none maps to
 * AirportDelay.NONE. An object supplies a reason, an average and an optional end time of day. Any
 * other string or type, or a missing activeDelay, raises UnmarshallingException. One instance is
 * created lazily through LazyHolder and returned by get.
 */
package com.solviren.android.ace.details.airport;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.joda.time.format.DateTimeFormat;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Unmarshals a JSON representation airport delays into an {@link AirportDelay} object.
 */
public final class AirportDelayUnmarshaller implements JsonObjectUnmarshaller<AirportDelay> {

    private static final String FIELD_ACTIVE_DELAY = "activeDelay";
    private static final String FIELD_ACTIVE_DELAY_NONE = "none";
    private static final String FIELD_AVERAGE = "average";
    private static final String FIELD_END = "end";
    private static final String FIELD_END_FORMAT = "HH:mm:ss";
    private static final String FIELD_REASON = "reason";

    AirportDelayUnmarshaller() {
        // do nothing
    }

    private AirportDelay doUnmarshalAirportDelay(Object value) throws UnmarshallingException {
        AirportDelay delay;
        if (value instanceof String) {
            delay = doUnmarshalNoDelay((String) value);
        } else if (value instanceof JSONObject) {
            delay = doUnmarshalDelay((JSONObject) value);
        } else {
            // JSON null arrives as JSONObject.NULL, which is neither String nor JSONObject, so it
            // also lands here with its class named.
            throw new UnmarshallingException("unhandled activeDelay class=" + value.getClass());
        }
        return delay;
    }

    private AirportDelay doUnmarshalDelay(JSONObject jsonObject) throws UnmarshallingException {
        String reason = jsonObject.optString(FIELD_REASON);
        String average = jsonObject.optString(FIELD_AVERAGE);
        // optString with a null fallback keeps an absent end as null, and the AirportDelay
        // constructor then substitutes the end of NONE.
        DateTime end = doUnmarshalTime(jsonObject.optString(FIELD_END, null));
        return new AirportDelay(reason, average, end);
    }

    private AirportDelay doUnmarshalNoDelay(String value) throws UnmarshallingException {
        final AirportDelay delay;
        if (FIELD_ACTIVE_DELAY_NONE.equals(value)) {
            delay = AirportDelay.NONE;
        } else {
            throw new UnmarshallingException("unhandled activeDelay=" + value);
        }
        return delay;
    }

    private DateTime doUnmarshalTime(String time) throws UnmarshallingException {
        try {
            // The text carries only a time of day, so toDateTimeToday attaches today's date in the
            // default zone; for example, 14:30:00 becomes today at 14:30.
            return (time == null) ? null
                    : DateTimeFormat.forPattern(FIELD_END_FORMAT).parseLocalTime(time).toDateTimeToday();
        } catch (IllegalArgumentException e) {
            // Joda reports malformed time text with IllegalArgumentException, wrapped here so
            // callers see one exception type.
            throw new UnmarshallingException(e);
        }
    }

    public static AirportDelayUnmarshaller get() {
        return LazyHolder.getInstance();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * JsonObjectUnmarshaller#unmarshal(org.json.JSONObject)
     */
    @Override
    public AirportDelay unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        try {
            // get throws JSONException when activeDelay is absent, and that exception becomes an
            // UnmarshallingException below.
            Object delayToken = jsonObject.get(FIELD_ACTIVE_DELAY);
            AirportDelay airportDelay = doUnmarshalAirportDelay(delayToken);
            return airportDelay;
        } catch (JSONException e) {
            throw new UnmarshallingException(e);
        }
    }

    /**
     * Singleton implementation based on on-demand initialization holder idiom.
     */
    private static class LazyHolder {

        /**
         * The holder class is loaded on the first call to get, so the instance is created then.
         */
        private static final AirportDelayUnmarshaller INSTANCE = new AirportDelayUnmarshaller();

        static AirportDelayUnmarshaller getInstance() {
            return INSTANCE;
        }
    }
}
