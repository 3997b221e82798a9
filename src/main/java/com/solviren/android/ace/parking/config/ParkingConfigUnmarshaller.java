/*
 * Turns a JSON object holding a parkingBounds array into a ParkingBoundsConfig, reading each
 * element's boundingBox corner values into a BoundingBox and adding it to a builder. Parse errors
 * are logged, not thrown, and the config is built from whatever boxes were read before the error.
 */
package com.solviren.android.ace.parking.config;

import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.marshalling.Unmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParkingConfigUnmarshaller implements Unmarshaller<JSONObject, ParkingBoundsConfig> {

    private static final String PARKING_BOUNDS_KEY = "parkingBounds";
    private static final String BOUNDS_KEY = "boundingBox";
    private static final String MAX_LAT_KEY = "maxLat";
    private static final String MAX_LNG_KEY = "maxLng";
    private static final String MIN_LAT_KEY = "minLat";
    private static final String MIN_LNG_KEY = "minLng";

    @Override
    public ParkingBoundsConfig unmarshal(JSONObject object) throws UnmarshallingException {
        ParamUtil.validateParamNotNull(object);

        ParkingBoundsConfig.Builder configBuilder = new ParkingBoundsConfig.Builder();
        try {
            // A missing parkingBounds key or a non-array value throws JSONException, which yields
            // an empty config.
            JSONArray parkingBoundsArray = object.getJSONArray(PARKING_BOUNDS_KEY);
            for (int i = 0; i < parkingBoundsArray.length(); i++) {
                // Elements that are not objects or that lack boundingBox also end the loop through
                // the catch below.
                JSONObject parkingBounds = parkingBoundsArray.getJSONObject(i);
                JSONObject boundsJson = parkingBounds.getJSONObject(BOUNDS_KEY);
                // Upper-left (maxLat, minLng) first, lower-right (minLat, maxLng) second. Each coordinate is narrowed
                // from double to float.
                configBuilder.addBounds(new BoundingBox(
                        new LatLng((float) boundsJson.getDouble(MAX_LAT_KEY), (float) boundsJson.getDouble(MIN_LNG_KEY)),
                        new LatLng((float) boundsJson.getDouble(MIN_LAT_KEY), (float) boundsJson.getDouble(MAX_LNG_KEY))));
            }
        } catch (JSONException e) {
            // Example: with three entries where the second lacks minLat, the first box was already
            // added, so the built config holds only that one and the third is never read.
            ErrorConditionLogger.logException(new ErrorLoggingException("Error parsing parking config", e));
        }
        return configBuilder.build();
    }
}
