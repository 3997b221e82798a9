/*
 * Turns a LocationTrace into the JSON object sent as a trace payload, or into that object's string
 * form. createTraceJsonObject first writes the trace's identity, mode, app and device fields. It
 * then pulls one value list per attribute out of the locations, runs each list through a
 * differencing transformer and stores it as a JSON array. Positions go through PolylineCompressor
 * at its default precision. Per-location series data is gathered last into a "series" object whose
 * arrays line up with the locations.
 */
package com.solviren.tracking.marshalling;

import android.util.Log;

import com.solviren.tracking.logging.LogUtil;
import com.solviren.tracking.model.LatLong;
import com.solviren.tracking.model.LocationTrace;
import com.solviren.tracking.model.TrackingLocation;
import com.solviren.tracking.transformation.NumberToIntegerDelegatingTransformer;
import com.solviren.tracking.transformation.SeriesDifferencingTransformer;
import com.solviren.tracking.transformation.TransformationUtil;
import com.solviren.tracking.transformation.Transformer;
import com.solviren.tracking.unit.VelocityUnit;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marshalls a {@link LocationTrace} instance to a JSON string.
 */
public class LocationTraceMarshaller {
    /**
     * Shared instance; the class keeps no fields beyond constants, so one object serves every
     * caller.
     */
    public static final LocationTraceMarshaller INSTANCE = new LocationTraceMarshaller();

    private static final String ACTIVE_MODE_TRACE_VALUE = "active";
    private static final String PASSIVE_MODE_TRACE_VALUE = "passive";
    private static final String SDK_VERSION_PREFIX = "a";
    /**
     * "LocationTraceMarshaller" is exactly 23 characters, so LogUtil returns it uncut.
     */
    private static final String LOGGING_TAG = LogUtil.generateLoggingTag(LocationTraceMarshaller.class);

    /**
     * On a JSONException the partly filled object is still serialised and returned.
     */
    public String marshalLocationTrace(LocationTrace locationTrace) {
        return createTraceJsonObject(locationTrace).toString();
    }

    /**
     * Package-private and static so code in this package can get the object before it becomes a
     * string. On JSONException the error is logged and the keys already put are returned, so
     * callers may receive a partial payload.
     */
    static JSONObject createTraceJsonObject(LocationTrace locationTrace) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("persistentUuid", locationTrace.getDeviceId());
            // With org.json, putting a null value removes the key, so an unset or unmapped id type
            // leaves marketingType out rather than writing null.
            jsonObject.put("marketingType", determineMarketingType(locationTrace.getDeviceIdType()));
            jsonObject.put("traceMode", marshalMode(locationTrace.getMode()));

            if (locationTrace.hasSessionId()) {
                jsonObject.put("transaction", locationTrace.getSessionId());
            }

            List<TrackingLocation> locations = locationTrace.getLocations();

            // Each numeric series is extracted in location order, passed through
            // SeriesDifferencingTransformer by TransformationUtil.transform, and wrapped in a
            // JSONArray.
            jsonObject.put("accuracy", new JSONArray(findDifferences(extractAccuracies(locations))));
            jsonObject.put("altitude", new JSONArray(findDifferences(extractAltitudes(locations))));
            // Only bearings go through the integer-converting wrapper, so this array holds
            // Integers while the others keep their Float, Double or Long element types.
            jsonObject.put("bearing", new JSONArray(findDifferencesAsIntegers(extractBearings(locations))));
            // The format value names the encoding of the trace key; it pairs with the precision 6
            // that the one-argument PolylineCompressor.compress uses.
            jsonObject.put("format", "cmp6");
            jsonObject.put("trace", PolylineCompressor.compress(extractPositions(locations)));
            jsonObject.put("speed", new JSONArray(findDifferences(extractSpeeds(locations))));
            jsonObject.put("time", new JSONArray(findDifferences(extractTimes(locations))));

            jsonObject.put("application", locationTrace.getAppPackageName());
            // The int version code is written as a string, so 42 becomes "42".
            jsonObject.put("applicationVersion", String.valueOf(locationTrace.getAppVersionCode()));
            jsonObject.put("device", locationTrace.getDeviceMakeModel());
            jsonObject.put("deviceVersion", getPlatformQualifiedSdkVersion(locationTrace));

            if (locationTrace.hasTrackingId()) {
                jsonObject.put("trackingId", locationTrace.getTrackingId());
            }

            if (locationTrace.hasProperties()) {
                jsonObject.put("properties", buildPropertiesJsonObject(locationTrace.getProperties()));
            }

            // Series are added after every other key, and only when at least one location has
            // series data.
            buildLocationSeriesValueArray(jsonObject, locations);
        } catch (JSONException je) {
            Log.e(LOGGING_TAG, "Could not build JSONObject from location trace.", je);
        }

        return jsonObject;
    }

    /**
     * Builds one array per series name and fills them location by location. With three locations
     * and names A and B, both arrays end with three entries in location order, whatever subset of
     * names each location carries.
     */
    private static void buildLocationSeriesValueArray(JSONObject traceJsonObject, List<TrackingLocation> locations)
            throws JSONException {
        // Empty when no location has series data, in which case no series key is written.
        Set<String> possibleSeriesNames = extractSeriesNames(locations);

        if (!possibleSeriesNames.isEmpty()) {
            JSONObject seriesValuesArray = buildSeriesArraysForNames(possibleSeriesNames);

            for (TrackingLocation location : locations) {
                for (String seriesName : possibleSeriesNames) {
                    // using put leads to just appending to the existing array
                    seriesValuesArray.getJSONArray(seriesName).put(location.getSeriesData().get(seriesName));
                }
            }

            traceJsonObject.put("series", seriesValuesArray);
        }
    }

    /**
     * Collects the union of series keys over all locations; a name seen in several locations is
     * kept once, at its first position. Names within one location follow that location's map
     * iteration order.
     */
    private static Set<String> extractSeriesNames(List<TrackingLocation> locations) {
        /* Use a LinkedHashSet so the order of the series names matches the order in which they appear in the trace
           object.  The final payload should look something like
           {
             "series": {
               "series A": [],
               "series B": [],
             }
           }
           If a location has a value for series B but none for series A, then series A's value list gets 'null' at
           that location's position in order to align the positions in both value arrays.
         */
        Set<String> possibleSeriesNames = new LinkedHashSet<>();

        for (TrackingLocation location : locations) {
            if (location.hasSeriesData()) {
                possibleSeriesNames.addAll(location.getSeriesData().keySet());
            }
        }

        return possibleSeriesNames;
    }

    /**
     * Each name starts with an empty array, so the fill loop can append through getJSONArray
     * without checking for the key.
     */
    private static JSONObject buildSeriesArraysForNames(Set<String> seriesNames) throws JSONException {
        JSONObject seriesValuesArray = new JSONObject();

        for (String possibleSeriesName : seriesNames) {
            seriesValuesArray.put(possibleSeriesName, new JSONArray());
        }

        return seriesValuesArray;
    }

    /**
     * Prefixes the SDK level with "a", so level 23 gives "a23".
     */
    private static String getPlatformQualifiedSdkVersion(LocationTrace locationTrace) {
        return SDK_VERSION_PREFIX + locationTrace.getSdkLevel();
    }

    /**
     * Copies only entries with non-null values, so {speedLimit=50, note=null} yields
     * {"speedLimit":50}. A JSONException from put reaches the catch in createTraceJsonObject.
     */
    private static JSONObject buildPropertiesJsonObject(Map<String, Object> properties) throws JSONException {
        JSONObject propertiesJsonObject = new JSONObject();

        for (Map.Entry<String, Object> propertyEntry : properties.entrySet()) {
            if (propertyEntry.getValue() != null) {
                propertiesJsonObject.put(propertyEntry.getKey(), propertyEntry.getValue());
            }
        }

        return propertiesJsonObject;
    }

    /**
     * Maps the id type to the payload's own codes, which differ from IdType.getCode: ANDROID gives
     * "androidId" and PLAY_ADVERTISING gives "ad" rather than "android" and "play". A null type
     * returns null.
     */
    private static String determineMarketingType(LocationTrace.IdType type) {
        String idTypeCode = null;

        if (type != null) {
            switch (type) {
                case ANDROID:
                    idTypeCode = "androidId";
                    break;

                case PLAY_ADVERTISING:
                    idTypeCode = "ad";
                    break;

                case USER:
                    idTypeCode = "user";
                    break;
            }
        }

        return idTypeCode;
    }

    /**
     * Returns null for a null mode; the default branch only logs and also returns null, which
     * keeps traceMode out of the payload.
     */
    private static String marshalMode(LocationTrace.Mode mode) {
        String modeValue = null;

        if (mode != null) {
            switch (mode) {
                case ACTIVE:
                    modeValue = ACTIVE_MODE_TRACE_VALUE;
                    break;

                case PASSIVE:
                    modeValue = PASSIVE_MODE_TRACE_VALUE;
                    break;

                default:
                    Log.e(LOGGING_TAG, "Unknown trace mode encountered: " + mode);
            }
        }

        return modeValue;
    }

    /**
     * Each extractor maps the locations in order through an anonymous Transformer, boxing the
     * primitive value returned by the getter.
     */
    private static List<Float> extractAccuracies(List<TrackingLocation> locations) {
        return TransformationUtil.transform(locations, new Transformer<TrackingLocation, Float>() {
            @Override
            public Float transform(TrackingLocation from) {
                return from.getAccuracy();
            }
        });
    }

    private static List<Double> extractAltitudes(List<TrackingLocation> locations) {
        return TransformationUtil.transform(locations, new Transformer<TrackingLocation, Double>() {
            @Override
            public Double transform(TrackingLocation from) {
                return from.getAltitude();
            }
        });
    }

    private static List<Float> extractBearings(List<TrackingLocation> locations) {
        return TransformationUtil.transform(locations, new Transformer<TrackingLocation, Float>() {
            @Override
            public Float transform(TrackingLocation from) {
                return from.getBearing();
            }
        });
    }

    private static List<LatLong> extractPositions(List<TrackingLocation> locations) {
        return TransformationUtil.transform(locations, new Transformer<TrackingLocation, LatLong>() {
            @Override
            public LatLong transform(TrackingLocation from) {
                return new LatLong(from.getLatitude(), from.getLongitude());
            }
        });
    }

    private static List<Float> extractSpeeds(List<TrackingLocation> locations) {
        return TransformationUtil.transform(locations, new Transformer<TrackingLocation, Float>() {
            @Override
            public Float transform(TrackingLocation from) {
                // The raw speed goes to VelocityUnit.metersPerSecond and is read back with
                // toKilometersPerHour before differencing.
                return VelocityUnit.metersPerSecond(from.getSpeed()).toKilometersPerHour();
            }
        });
    }

    private static List<Long> extractTimes(List<TrackingLocation> locations) {
        return TransformationUtil.transform(locations, new Transformer<TrackingLocation, Long>() {
            @Override
            public Long transform(TrackingLocation from) {
                // The TimeUnit conversion truncates, so 1,699 ms becomes 1 s and sub-second parts
                // are dropped before differencing.
                return TimeUnit.MILLISECONDS.toSeconds(from.getTime());
            }
        });
    }

    /**
     * Wraps the differencing transformer in NumberToIntegerDelegatingTransformer, so bearings come
     * out as an Integer list.
     */
    private static List<Integer> findDifferencesAsIntegers(List<Float> bearingValues) {
        NumberToIntegerDelegatingTransformer<Float> differencingToIntegerTransformer =
                new NumberToIntegerDelegatingTransformer<>(new SeriesDifferencingTransformer<Float>());
        return TransformationUtil.transform(bearingValues, differencingToIntegerTransformer);
    }

    /**
     * Generic over Number so the Float, Double and Long series share one path, with the output
     * element type matching the input.
     */
    private static <N extends Number> List<N> findDifferences(List<N> values) {
        return TransformationUtil.transform(values, new SeriesDifferencingTransformer<>());
    }

    /**
     * Calculates a bearing value that falls within the range [0, 360). That is it is positive and less than 360.
     *
     * @param angle An arbitrary angle expressed as an integer.
     * @return The specified {@code angle} expressed as a bearing.
     */
    protected static int normalizeBearing(int angle) {
        int result;

        // A non-negative angle is reduced by whole turns, so 725 gives 725 - 2*360 = 5. A negative
        // angle reuses the positive case and mirrors it: -90 gives (360 - 90) % 360 = 270, and
        // -360 gives (360 - 0) % 360 = 0, where the final modulo turns 360 into 0.
        if (angle < 0) {
            result = (360 - normalizeBearing(-angle)) % 360;
        } else {
            int quotient = angle / 360;
            result = angle - quotient * 360;
        }

        return result;
    }
}
