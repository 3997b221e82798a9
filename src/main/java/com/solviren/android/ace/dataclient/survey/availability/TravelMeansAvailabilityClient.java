package com.solviren.android.ace.dataclient.survey.availability;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Common;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Talks to an endpoint that specifies which travel means are available at a given coordinate.
 */
public class TravelMeansAvailabilityClient {
    private EndpointProvider mEndpointProvider;
    Boolean mLastCoverage;
    LatLng mLastLocation;
    long mLastCalledTimeMs;

    private int COVERAGE_LOCATION_SIMILARITY_DISTANCE_METERS = 1000;
    private long COVERAGE_TIME_SIMILARITY_MS = TimeUnit.HOURS.toMillis(1);

    public TravelMeansAvailabilityClient(EndpointProvider epProvider) {
        ParamUtil.validateParamNotNull(epProvider);
        mEndpointProvider = epProvider;
    }

    /**
     * Checks if there is special availability (other then the default: car, walking, bike) to go to a certain location.
     * <p>
     * A positive result of the last check is reused when the location is near the last checked location and the last
     * check is recent enough; otherwise the endpoint is queried.
     */
    public void checkTravelMeansAvailability(final LatLng location, final TravelMeansAvailabilityListener listener) {
        ParamUtil.validateParamsNotNull(location, listener);
        // Return the cached value based on certain distance between this location and the cached location and timing
        // of the caching OR check the endpoint
        boolean checkLocation =
            mLastLocation == null || mLastLocation.arcDistanceMeters(location) >= COVERAGE_LOCATION_SIMILARITY_DISTANCE_METERS;
        // With mLastCalledTimeMs at 0 before any successful response, this is always true for the
        // first call.
        boolean checkTime = System.currentTimeMillis() - mLastCalledTimeMs >= COVERAGE_TIME_SIMILARITY_MS;
        // Only a cached true answer is reused; a cached false always triggers a new request.
        // mLastCoverage is still null until the first success, which the two earlier checks guard
        // before it is unboxed.
        if (checkLocation || checkTime || !mLastCoverage) {
            checkTravelMeansAvailability(location,
                new Response.Listener<Boolean>() {
                    @Override
                    public void onResponse(Boolean response) {
                        // Remember the checked location, its coverage and the time of the check
                        mLastLocation = location;
                        mLastCoverage = response;
                        mLastCalledTimeMs = System.currentTimeMillis();
                        listener.onTravelMeansAvailabilityResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are reported as no special availability rather than passed to the
                        // listener as failures.
                        listener.onTravelMeansAvailabilityResponse(false);
                    }
                });
        } else {
            // A recent check near this location already found coverage.
            listener.onTravelMeansAvailabilityResponse(true);
        }
    }

    private void checkTravelMeansAvailability(LatLng location, Response.Listener<Boolean> listener, Response.ErrorListener errListener) {
        ParamUtil.validateParamsNotNull(location, listener, errListener);
        String uri = buildUri(location).toString();
        AvailabilityRequest request = new AvailabilityRequest(uri, listener, errListener);
        NetworkHelper.requestQueue().add(request);
    }

    /**
     * Cancels any in-flight requests to the endpoint that returns availability information.
     */
    public void cancelLastAvailabilityCheck() {
        NetworkHelper.requestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // Matches every AvailabilityRequest in the shared queue, not only the last one
                // sent by this client.
                return request instanceof AvailabilityRequest;
            }
        });
    }

    private Uri buildUri(LatLng location) {
        // @formatter:off
        String uri = mEndpointProvider.get(ServiceUris.Property.DIRECTIONS_EDGE_URI_BASE)+"/routing/coverage/v1/point";
        Uri endpoint = new Uri.Builder()
            .encodedPath(uri)
            .appendQueryParameter("target", location.getLongitude() + "," + location.getLatitude())
            .appendQueryParameter("key", mEndpointProvider.get(ServiceUris.Property.DIRECTIONS_EDGE_APIGEE_KEY))
            .build();
        // @formatter:on
        return endpoint;
    }

    /**
     * Availability response listener.
     */
    public interface TravelMeansAvailabilityListener {
        void onTravelMeansAvailabilityResponse(Boolean response);
    }

    class AvailabilityRequest extends UnmarshalledJsonObjectRequest<Boolean> {

        private String FIELD_AGENCIES = "agencies";
        private String FIELD_AGENCY_MEANS = "means";

        public AvailabilityRequest(String url, Response.Listener<Boolean> listener, Response.ErrorListener errorListener) {
            super(Request.Method.GET, url, null, listener, errorListener);
        }

        @Override
        protected Boolean unmarshal(JSONObject json) throws UnmarshallingException {
            JSONArray agencies = json.optJSONArray(FIELD_AGENCIES);
            if (null != agencies) {
                for (int i = 0; i < agencies.length(); i++) {
                    // A null entry in the agencies array makes optJSONObject return null and
                    // throws a NullPointerException here.
                    JSONArray means = agencies.optJSONObject(i).optJSONArray(FIELD_AGENCY_MEANS);
                    if (null != means) {
                        for (int k = 0; k < means.length(); k++) {
                            // An unknown means name makes valueOf throw IllegalArgumentException;
                            // an empty string from optString does the same.
                            Common.TravelMeans mean = Common.TravelMeans.valueOf(means.optString(k).toUpperCase(Locale.US));
                            // Answers true at the first means other than drive, walk or bike; if
                            // every agency lists only those, or no agencies are present, the
                            // result is false.
                            if (mean != Common.TravelMeans.DRIVE && mean != Common.TravelMeans.WALK && mean != Common.TravelMeans.BIKE) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
    }
}
