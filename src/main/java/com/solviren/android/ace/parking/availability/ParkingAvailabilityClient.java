/*
 * Builds GET requests for parking availability over a geographic extent, with the response body
 * delivered as a string. The URL overload converts its argument to an Android Uri and delegates,
 * and the Uri overload appends the four edges of the extent as query parameters to the base
 * address.
 */
package com.solviren.android.ace.parking.availability;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.model.LatLngExtent;

import java.net.URL;

public class ParkingAvailabilityClient extends BaseNetworkClient<LatLngExtent, String> {
    private static final String NORTH_QUERY_PARAM = "north";
    private static final String SOUTH_QUERY_PARAM = "south";
    private static final String EAST_QUERY_PARAM = "east";
    private static final String WEST_QUERY_PARAM = "west";

    /**
     * Maximum latitude maps to north, minimum latitude to south, maximum longitude to east and
     * minimum longitude to west. For latitudes 47.6 to 47.7 and longitudes -122.4 to -122.3, this
     * appends north=47.7&south=47.6&east=-122.3&west=-122.4 after any query the base already has.
     */
    private String buildUri(Uri baseUri, LatLngExtent extent) {
        return baseUri.buildUpon()
                .appendQueryParameter(NORTH_QUERY_PARAM, String.valueOf(extent.getMaxLat()))
                .appendQueryParameter(SOUTH_QUERY_PARAM, String.valueOf(extent.getMinLat()))
                .appendQueryParameter(EAST_QUERY_PARAM, String.valueOf(extent.getMaxLng()))
                .appendQueryParameter(WEST_QUERY_PARAM, String.valueOf(extent.getMinLng()))
                .build().toString();
    }

    public Request<?> newRequest(Uri baseUri, LatLngExtent extent,
                                 Response.Listener<String> successListener,
                                 Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(
                Request.Method.GET,
                buildUri(baseUri, extent),
                successListener,
                errorListener);
        return request;
    }

    @Override
    public Request<?> newRequest(URL baseUrl, LatLngExtent extent,
                                 Response.Listener<String> successListener,
                                 Response.ErrorListener errorListener) {
        // Goes through the URL's string form, so both overloads produce the same request for the
        // same address.
        return newRequest(Uri.parse(baseUrl.toString()), extent, successListener, errorListener);
    }

}
