/*
 * Creates Volley GET requests for the search service and turns their raw bodies into
 * SearchResponse objects. Response bytes are decoded with the charset from the response headers
 * and parsed by SearchParser. The parsed result is handed to Volley as a success, and an
 * IOException is logged and turned into an error response. Volley then passes successes to the
 * listener through deliverResponse.
 */
package com.solviren.android.ace.search.request;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.io.IOException;
import java.net.URL;

/**
 * Makes {@link SearchRequest}s and helps to parse responses from the search
 * service.
 */
public class SearchClient extends BaseNetworkClient<Void, SearchResponse> {

    @Override
    public Request newRequest(URL url, Void body, Response.Listener<SearchResponse> listener, Response.ErrorListener errorListener) {
        // The Void body is ignored; the URL goes through Uri parsing and back to a string for the
        // GET request.
        return newRequest(Uri.parse(url.toString()), listener, errorListener);
    }

    public Request newRequest(Uri searchUrlWithParameters,
                              Response.Listener<SearchResponse> listener,
                              Response.ErrorListener errorListener) {
        return new SearchRequest(searchUrlWithParameters.toString(), listener, errorListener);
    }

    public static class SearchRequest extends Request<SearchResponse> {

        private final Response.Listener<SearchResponse> mListener;

        public SearchRequest(String url,
                             Response.Listener<SearchResponse> listener,
                             Response.ErrorListener errorListener) {
            super(Method.GET, url, errorListener);

            mListener = listener;
        }

        @Override
        protected void deliverResponse(SearchResponse response) {
            mListener.onResponse(response);
        }

        @Override
        public Response<SearchResponse> parseNetworkResponse(NetworkResponse networkResponse) {
            SearchParser parser = new SearchParser();
            try {
                // HttpHeaderParser takes the charset from the Content-Type header and falls back
                // to a default when none is given.
                String data = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                parser.parseJson(data);
                return VolleyUtil.responseSuccess(parser.getResult(), networkResponse);
            } catch(IOException e) {
                ErrorConditionLogger.logException(new ErrorLoggingException("Error parsing search response: ", e));
                // The failure returns as a Volley error response, so the request's error listener
                // sees it instead of the success listener.
                return VolleyUtil.responseError(e);
            }
        }

    }

}
