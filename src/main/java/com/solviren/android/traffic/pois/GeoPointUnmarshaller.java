package com.solviren.android.traffic.pois;

import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoPointUnmarshaller {

    /**
     * Creates a {@link com.solviren.android.commoncore.model.LatLng} from the lat/lon geo-point data in the given {@link
     * org.json.JSONObject}.
     *
     * @param json the json to unmarshall the lat/lon geo-point data from
     * @return a {@link com.solviren.android.commoncore.model.LatLng} instance with the lat/lon values from the json
     * object
     * @throws com.solviren.android.commoncore.marshalling.UnmarshallingException if there are any json parsing errors
     */
    public static LatLng unmarshalGeoPoint(JSONObject json) throws UnmarshallingException {
        try {
            // The point is read from the same object as the other fields, under keys "lat" and
            // "lng"; a missing key or a non-numeric value throws JSONException.
            double lat = json.getDouble("lat");
            double lon = json.getDouble("lng");
            // Narrowed to float, so precision beyond roughly seven significant digits is dropped.
            return new LatLng((float) lat, (float) lon);
        } catch (JSONException e) {
            // The cause is not chained, so the original JSON error is not kept on this exception.
            throw new UnmarshallingException("Error unmarshalling incident geo point");
        }
    }
}
