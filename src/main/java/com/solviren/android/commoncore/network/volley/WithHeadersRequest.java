/*
 * Abstract Volley request that delivers the response headers map paired with a value the subclass
 * decodes from the raw body bytes. Decoding runs in parseNetworkResponse, which turns any
 * exception into a ParseError for the error listener. A successful result goes to the listener
 * given at construction, with cache metadata taken from the response headers.
 */
package com.solviren.android.commoncore.network.volley;

import android.util.Pair;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * A request whose response is delivered together with the headers returned for it.
 *
 * @param <T> Type of the response.
 */
public abstract class WithHeadersRequest<T> extends Request<Pair<Map<String, String>, T>> {

    /**
     * Raw type here; the pair type is enforced by the constructor's parameter.
     */
    private Response.Listener mSuccessListener;

    public WithHeadersRequest(final int method, final String url, final Response.Listener<Pair<Map<String, String>, T>> listener,
                              final Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mSuccessListener = listener;
    }

    @Override
    protected void deliverResponse(final Pair<Map<String, String>, T> response) {
        mSuccessListener.onResponse(response);
    }

    @Override
    protected Response<Pair<Map<String, String>, T>> parseNetworkResponse(final NetworkResponse response) {
        T toDeliver;
        try {
            // Any exception from the subclass, runtime ones included, becomes a ParseError
            // delivered to the error listener.
            toDeliver = extractResponse(response.data);
        } catch (Exception ex) {
            // the response data could not be extracted
            return Response.error(new ParseError(ex));
        }
        // Cache metadata comes from HttpHeaderParser, so Volley's cache follows the response's
        // caching headers.
        return Response.success(Pair.create(response.headers, toDeliver), HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Should throw when the bytes can't be decoded, so the failure reaches the error listener.
     */
    public abstract T extractResponse(byte[] data) throws Exception;
}
