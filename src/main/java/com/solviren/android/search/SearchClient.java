/*
 * Adapts the base network client so that search URLs become Volley GET requests whose bodies are
 * parsed into SearchResponse objects. The URL overload converts its argument to a Uri and then to
 * a string. SearchRequest decodes the response bytes with the charset named in the headers and
 * runs a fresh SearchParser over them. It wraps the parser's result as a success. An IOException
 * is logged and returned as a Volley error. Parsed results reach the caller through the listener
 * stored at construction.
 */
package com.solviren.android.search;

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

public class SearchClient
        extends BaseNetworkClient<Void, SearchResponse> {

    public Request<?> newRequest(Uri uri, Response.Listener<SearchResponse> listener, Response.ErrorListener errorListener) {
        return new SearchRequest(uri.toString(), listener, errorListener);
    }

    @Override
    public Request<?> newRequest(URL url, Void body, Response.Listener<SearchResponse> listener, Response.ErrorListener errorListener) {
        // The body is ignored because this client's body type is Void.
        return newRequest(Uri.parse(url.toString()), listener, errorListener);
    }

    public static class SearchRequest extends Request<SearchResponse> {

        private final Response.Listener<SearchResponse> mListener;

        public SearchRequest(final String url, Response.Listener<SearchResponse> listener, Response.ErrorListener errorListener) {
            super(Method.GET, url, errorListener);
            mListener = listener;
        }

        @Override
        public Response<SearchResponse> parseNetworkResponse(NetworkResponse response) {
            // A new parser per response, so parse state never carries over between requests.
            final SearchParser parser = new SearchParser();
            try {
                // HttpHeaderParser falls back to Volley's default charset when the headers name
                // none.
                final String responseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                parser.parseJson(responseString);
                return VolleyUtil.responseSuccess(parser.getResult(), response);
            }
            catch (IOException e) {
                // Only IOException is caught here; other exceptions leave this method for Volley
                // to handle.
                ErrorConditionLogger.logException(new ErrorLoggingException("Error parsing search response: ", e));
                return VolleyUtil.responseError(e);
            }
        }

        @Override
        protected void deliverResponse(SearchResponse response) {
            mListener.onResponse(response);
        }
    }
}
