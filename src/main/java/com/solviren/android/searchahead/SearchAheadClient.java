/*
 * Network client for search-ahead queries that sends body-less GET requests carrying a device id
 * header and parses replies with SearchAheadResponseUnmarshaller. issueRequest turns a query into
 * a URL through SearchAheadUrlBuilder and hands the request to the base client. newRequest builds
 * the same kind of request from a ready URL when the base class asks for one.
 */
package com.solviren.android.searchahead;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.searchahead.model.SearchAheadQuery;
import com.solviren.android.searchahead.model.response.SearchAheadResponse;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class SearchAheadClient extends BaseNetworkClient<Void, SearchAheadResponse> {
    private static final String DEVICE_ID_HEADER_NAME = "X-MQ-DEVICE-ID";

    /**
     * An inner class, so its methods read the enclosing client's fields.
     */
    class SearchAheadRequest extends JsonNetworkResponseRequest {
        public SearchAheadRequest(
                String url, String requestBody, JsonNetworkResponseRequest.JsonNetworkResponseHandler responseHandler,
                Response.Listener listener, Response.ErrorListener errorListener, String deviceId) {
            super (url, requestBody, responseHandler, listener, errorListener);
        }

        @Override
        public Map<String,String> getHeaders() throws AuthFailureError {
            // Copies the parent request's headers into a new map before adding the device id, so
            // the parent's map is left untouched.
            Map<String, String> headers = new HashMap<>(super.getHeaders());
            headers.put(DEVICE_ID_HEADER_NAME, mDeviceId);
            return headers;
        }
    }

    private final SearchAheadUrlBuilder mUrlBuilder;

    /**
     * One unmarshaller instance serves every request made by this client.
     */
    private final JsonNetworkResponseRequest.JsonNetworkResponseHandler<SearchAheadResponse> mResponseUnmarshaller = new SearchAheadResponseUnmarshaller();
    private final String mDeviceId;

    public SearchAheadClient(String baseUrl, String apiKey, String deviceId) {
        mUrlBuilder = new SearchAheadUrlBuilder (baseUrl, apiKey);
        mDeviceId = deviceId;
    }

    public Request<?> issueRequest(SearchAheadQuery query, Response.Listener<SearchAheadResponse> listener, Response.ErrorListener errorListener) {
        // The null body makes JsonNetworkResponseRequest choose GET.
        return issueRequest(new SearchAheadRequest(mUrlBuilder.buildUrl(query), null, mResponseUnmarshaller, listener, errorListener, mDeviceId));
    }

    @Override
    public Request<?> newRequest(URL url, Void requestBody, Response.Listener<SearchAheadResponse> listener, Response.ErrorListener errorListener) {
        // Built the same way as in issueRequest, so requests from the base class also carry the
        // device id header and use GET.
        return new SearchAheadRequest(url.toString(), null, mResponseUnmarshaller, listener, errorListener, mDeviceId);
    }
}
