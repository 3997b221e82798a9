/*
 * Sends a list of waypoints to the routing service and maps the reply to one routing coordinate
 * per waypoint. newRequest builds a request whose body comes from LocationsMarshaller, which wraps
 * each waypoint's ActualWaypointMarshaller output in a top-level "locations" array.
 * RoutingLatLngsResponseUnmarshaller reads the reply back from its own "locations" array. The
 * request rejects any reply whose count differs from the number of waypoints sent, so results line
 * up with inputs by index.
 */
package com.solviren.android.navigation.routinglatlng;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.JsonObjectMarshaller;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.navigation.RoutePoints;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Low-level client for requesting routing LatLngs.
 */
public class RoutingLatLngsClient
        extends BaseNetworkClient<List<RoutePoints.NormalizedWaypoint>, List<LatLng>> {

    @SuppressWarnings("unchecked")
    @Override
    public Request newRequest(URL url,
                              List<RoutePoints.NormalizedWaypoint> requestData,
                              Response.Listener<List<LatLng>> successListener,
                              Response.ErrorListener errorListener) {
        return new RoutingLatLngsRequest(url.toString(), requestData, successListener, errorListener);
    }

    @Instrumented
    private static class RoutingLatLngsRequest extends UnmarshalledJsonObjectRequest<List<LatLng>> {

        /**
         * Kept only so the reply size can be compared with the number of waypoints sent.
         */
        private List<RoutePoints.NormalizedWaypoint> mRequestData;

        public RoutingLatLngsRequest(String url,
                                     List<RoutePoints.NormalizedWaypoint> requestData,
                                     Response.Listener<List<LatLng>> successListener,
                                     Response.ErrorListener errorListener) {
            // The body must be a finished string before the superclass constructor runs, which is
            // why a static helper builds it rather than instance state.
            super(url, buildRequestBody(requestData), successListener, errorListener);
            mRequestData = requestData;
        }

        private static String buildRequestBody(List<RoutePoints.NormalizedWaypoint> locations) {
            return LocationsMarshaller.INSTANCE.marshal(locations).toString();
        }

        @Override
        protected List<LatLng> unmarshal(JSONObject jsonResponse) throws UnmarshallingException {
            List<LatLng> results = RoutingLatLngsResponseUnmarshaller.INSTANCE.unmarshal(jsonResponse);
            //now make sure results is the same size as mRequestData (or throw UnmarshallingException if not)
            if (results.size() != mRequestData.size()) {
                // Example: sending three waypoints and receiving two locations throws with "wrong
                // number of results, expected 3 got 2" instead of returning the short list.
                throw new UnmarshallingException("wrong number of results, expected " + mRequestData.size() +
                        " got " + results.size());
            } else {
                return results;
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    private static enum RoutingLatLngsResponseUnmarshaller implements JsonObjectUnmarshaller<List<LatLng>> {

        INSTANCE;

        private static final String LOCATIONS = "locations";
        private static final String LAT = "lat";
        private static final String LNG = "lng";

        private RoutingLatLngsResponseUnmarshaller() {

        }

        private LatLng unmarshalLatLng(JSONObject latLngJson) throws UnmarshallingException {
            try {
                // A missing or non-numeric lat or lng makes getDouble throw, and this is reported
                // as an UnmarshallingException about the coordinate.
                double latitude = latLngJson.getDouble(LAT);
                double longitude = latLngJson.getDouble(LNG);
                // Parsed as double and then narrowed to float, so any precision beyond float is
                // dropped.
                return new LatLng((float) latitude, (float) longitude);
            } catch (IllegalArgumentException | JSONException e) {
                throw new UnmarshallingException("unable to extract latLng", e);
            }
        }

        @Override
        public List<LatLng> unmarshal(JSONObject json) throws UnmarshallingException {
            try {
                List<LatLng> latLngs = new ArrayList<>();
                // A reply without a "locations" array fails here as a whole. An empty array gives
                // an empty list, which the request then checks against the number of waypoints.
                JSONArray latLngsJsonArray = json.getJSONArray(LOCATIONS);
                for (int i = 0; i < latLngsJsonArray.length(); i++) {
                    JSONObject latLngJson = latLngsJsonArray.getJSONObject(i);
                    // Entries are read in array order, and the first bad entry aborts the whole
                    // reply.
                    LatLng latLng = unmarshalLatLng(latLngJson);
                    latLngs.add(latLng);
                }
                return latLngs;
            } catch (JSONException e) {
                throw new UnmarshallingException(e);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    private static enum LocationsMarshaller
            implements JsonObjectMarshaller<List<RoutePoints.NormalizedWaypoint>> {

        INSTANCE;

        private static final String LOCATIONS = "locations";

        private LocationsMarshaller() {

        }

        @Override
        public JSONObject marshal(List<RoutePoints.NormalizedWaypoint> locations) {
            try {
                JSONArray jsonLocations = new JSONArray();
                // Waypoints are marshalled in list order, which is the order the reply's
                // coordinates are matched against.
                for (RoutePoints.NormalizedWaypoint location : locations) {
                    JSONObject jsonLocation = ActualWaypointMarshaller.get().marshal(location);
                    jsonLocations.put(jsonLocation);
                }
                JSONObject jsonTopLevel = new JSONObject();
                jsonTopLevel.put(LOCATIONS, jsonLocations);

                return jsonTopLevel;
            } catch (JSONException e) {
                // JSON errors are rethrown unchecked because marshal declares no checked
                // exceptions.
                throw new RuntimeException("marshalling error", e);
            }
        }
    }
}
