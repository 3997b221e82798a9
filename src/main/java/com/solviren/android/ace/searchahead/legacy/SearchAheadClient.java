/*
 * Network client that issues search-ahead GET requests built from a query, parsed by a shared
 * unmarshaller and tagged with a device id header. issueRequest(query, ...) builds the URL, wraps
 * it in the inner request class and hands it to the base client's issueRequest; newRequest does
 * the same for a ready-made URL. The inner request reads the client's device id when Volley asks
 * for headers, so every request from one client sends the same id.
 */
package com.solviren.android.ace.searchahead.legacy;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ace.searchahead.legacy.model.SearchAheadQuery;
import com.solviren.android.ace.searchahead.legacy.model.response.SearchAheadResponse;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class SearchAheadClient extends BaseNetworkClient<Void, SearchAheadResponse> {
    /**
     * Header name under which the device id is sent on each request.
     */
    private static final String DEVICE_ID_HEADER_NAME = "X-MQ-DEVICE-ID";
    private final SearchAheadUrlBuilder mUrlBuilder;
    /**
     * Holds no per-call state, so one instance is shared by every request this client creates.
     */
    private final JsonNetworkResponseRequest.JsonNetworkResponseHandler<SearchAheadResponse> mResponseUnmarshaller;
    private final String mDeviceId;

    public SearchAheadClient(String serverUrl, String mapsKey, String deviceId) {
        mResponseUnmarshaller = new SearchAheadResponseUnmarshaller();
        mUrlBuilder = new SearchAheadUrlBuilder(serverUrl, mapsKey);
        mDeviceId = deviceId;
    }

    @Override
    public Request newRequest(URL baseUrl, Void body, Response.Listener<SearchAheadResponse> listener, Response.ErrorListener errorListener) {
        // A null body makes the request a GET; all parameters travel in the URL.
        return new SearchAheadRequest(baseUrl.toString(), null, mResponseUnmarshaller, listener, errorListener, mDeviceId);
    }

    public Request issueRequest(SearchAheadQuery query, Response.Listener<SearchAheadResponse> listener, Response.ErrorListener errorListener) {
        // The URL already carries the key and every query parameter, so no body is sent.
        String url = mUrlBuilder.buildUrl(query);
        return issueRequest(new SearchAheadRequest(url, null, mResponseUnmarshaller, listener, errorListener, mDeviceId));
    }

    class SearchAheadRequest extends JsonNetworkResponseRequest {

        public SearchAheadRequest(String requestUrl, String body, JsonNetworkResponseHandler responseUnmarshaller, Response.Listener listener, Response.ErrorListener errorListener, String deviceId) {
            super(requestUrl, body, responseUnmarshaller, listener, errorListener);
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Volley's default header map is empty and immutable, so it is copied into a HashMap
            // before the device id is added.
            Map<String, String> headers = new HashMap<String, String>(super.getHeaders());
            // Reads the enclosing client's field, so the value is the device id passed to the
            // client constructor.
            headers.put(DEVICE_ID_HEADER_NAME, mDeviceId);
            return headers;
        }
    }
}
