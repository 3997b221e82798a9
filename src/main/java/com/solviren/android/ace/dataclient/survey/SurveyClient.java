/*
 * Builds Volley GET requests for travel options between an ordered list of addresses, returned as
 * a SurveyRequest whose result pairs response headers with a parsed SurveyEndpointResponse. getUrl
 * assembles the query from the edge URI, the key, a fixed means list and the departure time. Both
 * newRequest overloads end in buildSurveyRequest, which sets a one-minute timeout with a single
 * retry.
 */
package com.solviren.android.ace.dataclient.survey;

import android.net.Uri;
import android.util.Pair;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ace.address.Address;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.SurveyProtos;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * A client for requesting the transportation options between a list of locations.
 */
public class SurveyClient
        extends BaseNetworkClient<Void, Pair<Map<String, String>, SurveyProtos.SurveyEndpointResponse>> {

    private static final String MEANS_LIST = "transit,drive,walk,carshare,rideshare";
    /**
     * 60000 ms per attempt.
     */
    private static final int TIMEOUT_MS = (int) TimeUnit.MINUTES.toMillis(1);

    private String mDirectionsEdgeUri;
    private String mApigeeKey;

    public SurveyClient(String directionsEdgeUri, String apigeeKey) {
        ParamUtil.validateParamsNotBlank(directionsEdgeUri, apigeeKey);
        mDirectionsEdgeUri = directionsEdgeUri;
        mApigeeKey = apigeeKey;
    }

    @Override
    public Request<?> newRequest(URL url, Void data,
            Response.Listener<Pair<Map<String, String>, SurveyProtos.SurveyEndpointResponse>> callback,
            Response.ErrorListener errorCallback) {
        // Uses the given URL unchanged; the Void data argument is ignored.
        return buildSurveyRequest(url.toString(), callback, errorCallback);
    }

    public Request<?> newRequest(List<Address> addresses, DateTime departAt,
            Response.Listener<Pair<Map<String, String>, SurveyProtos.SurveyEndpointResponse>> callback,
            Response.ErrorListener errorCallback) {
        return buildSurveyRequest(getUrl(addresses, departAt), callback, errorCallback);
    }

    public String getUrl(List<Address> addresses, DateTime departAtOrArriveBy) {
        // ISO 8601 to the second with a zone offset, milliseconds dropped.
        final String departTime = ISODateTimeFormat.dateTimeNoMillis().print(departAtOrArriveBy);
        // Uri.Builder keeps path and query apart, so depart-at lands after the encoded edge path
        // even though it is appended after the query parameters; the path is always depart-at.
        final Uri.Builder surveyUrlBuilder = new Uri.Builder()
                .encodedPath(mDirectionsEdgeUri)
                .appendQueryParameter("means", MEANS_LIST)
                .appendQueryParameter("sort", "total-time")
                .appendQueryParameter("distanceunit", "m")
                .appendQueryParameter("key", mApigeeKey)
                .appendQueryParameter("departure", departTime)
                .appendPath("depart-at");

        for (int i = 0; i < addresses.size(); i++) {
            LatLng latLng = addresses.get(i).getDisplayGeoPoint();
            // Each address becomes a parameter named by a letter from its index, so index 0 gives
            // a and index 1 gives b, with longitude first: latitude 20.25 and longitude 10.5 give
            // a=10.5,20.25.
            surveyUrlBuilder.appendQueryParameter("" + (char) (i + 'a'),
                    latLng.getLongitude() + "," + latLng.getLatitude());
        }
        // Keep the API key out of the log
        L.d("Survey Url: " + surveyUrlBuilder.toString().replace(mApigeeKey, "<key>"));
        return surveyUrlBuilder.toString();
    }


    private SurveyRequest buildSurveyRequest(String urlString,
            Response.Listener<Pair<Map<String, String>, SurveyProtos.SurveyEndpointResponse>> callback,
            Response.ErrorListener errorCallback) {
        final SurveyRequest r = new SurveyRequest(Request.Method.GET, urlString, callback,
                errorCallback);
        // maxRetries 1 allows one retry; with Volley's default backoff multiplier of 1 the retry's
        // timeout grows from 60000 to 120000 ms.
        r.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return r;
    }
}
