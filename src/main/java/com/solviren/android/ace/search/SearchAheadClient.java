/*
 * Builds GET requests for search-ahead results and turns their JSON bodies into
 * SearchAheadResponse objects. A SearchAheadRequestInfo, built from a key and the search term,
 * supplies the two query parameters. Either newRequest overload appends them to the base address
 * and wraps the result in a SearchAheadRequest. Volley then calls parseNetworkResponse to decode
 * and parse the body, and deliverResponse hands the parsed result to the listener given at
 * construction.
 */
package com.solviren.android.ace.search;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.solviren.android.common.search.SearchAheadParser;
import com.solviren.android.common.search.SearchAheadResponse;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.io.IOException;
import java.net.URL;

/**
 * Search ahead client.
 */
public class SearchAheadClient extends BaseNetworkClient<SearchAheadClient.SearchAheadRequestInfo, SearchAheadResponse> {

    public Request<?> newRequest(Uri uri, SearchAheadRequestInfo requestParams, Response.Listener<SearchAheadResponse> listener,
                                 Response.ErrorListener errorListener) {
        // The builder starts from the base address, so any query parameters already on it are kept
        // and key and token are appended after them.
        Uri.Builder uriBuilder = uri.buildUpon();
        uriBuilder.appendQueryParameter("key", requestParams.getKey());
        uriBuilder.appendQueryParameter("token", requestParams.getToken());
        return new SearchAheadRequest(uriBuilder.toString(), listener, errorListener);
    }

    @Override
    public Request<?> newRequest(URL url, SearchAheadRequestInfo searchAheadRequestInfo, Response.Listener<SearchAheadResponse> searchAheadResponseListener, Response.ErrorListener errorListener) {
        // The URL overload converts to an android Uri through its string form and delegates, so
        // both paths build the same query.
        return newRequest(Uri.parse(url.toString()), searchAheadRequestInfo, searchAheadResponseListener, errorListener);
    }


    public static class SearchAheadRequest extends Request<SearchAheadResponse> {

        private final Response.Listener<SearchAheadResponse> mListener;

        public SearchAheadRequest(String url, Response.Listener<SearchAheadResponse> listener,
                                  Response.ErrorListener errorListener) {
            super(Method.GET, url, errorListener);
            mListener = listener;
        }

        @Override
        protected Response<SearchAheadResponse> parseNetworkResponse(NetworkResponse response) {
            try {
                // The bytes are decoded with the charset named in the response headers before the
                // parser sees them.
                String json = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                SearchAheadParser parser = new SearchAheadParser();
                parser.parseJson(json);
                return VolleyUtil.responseSuccess(parser.getResult(), response);
            } catch (IOException e) {
                // A parse failure is logged and returned as an error response, which Volley routes
                // to the error listener instead of deliverResponse.
                ErrorConditionLogger.logException(new ErrorLoggingException("Error parsing search ahead response", e));
                return VolleyUtil.responseError(e);
            }
        }

        @Override
        protected void deliverResponse(SearchAheadResponse response) {
            mListener.onResponse(response);
        }
    }


    public static class SearchAheadRequestInfo {

        private final String mKey;
        private final String mToken;

        public SearchAheadRequestInfo(String key, String term) {
            ParamUtil.validateParamsNotBlank(key, term);
            mKey = key;
            // The token sent is the term's character count, not the term itself: a term of
            // "coffee" yields the token "6".
            mToken = Integer.toString(term.length());
        }

        public String getKey() {
            return mKey;
        }

        public String getToken() {
            return mToken;
        }
    }
}
