/*
 * Base class for Volley requests that exchange protobuf. It requests and labels bodies as
 * application/protobuf and hands the raw response bytes to the subclass's parseProtocolBufferData.
 * A parse failure becomes a ParseError for the error listener. A successful parse gets cache
 * metadata from the response headers and is delivered to the success listener.
 */
package com.solviren.android.common.network.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;
import java.util.Map;

public abstract class ProtobufRequest<T> extends Request<T> {

    private static final String PROTOBUF_CONTENT_TYPE = "application/protobuf";

    private Response.Listener<T> mSuccessListener;

    public ProtobufRequest(int method, String url, Response.Listener<T> successListener, ErrorListener listener) {
        super(method, url, listener);
        mSuccessListener = successListener;
    }


    /**
     * Specifies the Accept header as PROTOBUF
     *
     * @return a map containing the headers
     */
    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call and holds only Accept, so headers from the superclass
        // are not merged in.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", PROTOBUF_CONTENT_TYPE);
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return PROTOBUF_CONTENT_TYPE;
    }

    protected abstract T parseProtocolBufferData(byte[] data) throws InvalidProtocolBufferException;

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        T parsedResponse;
        try {
            // Runs on a Volley worker thread, so subclasses parse off the main thread.
            parsedResponse = parseProtocolBufferData(response.data);
        } catch (InvalidProtocolBufferException e) {
            return Response.error(new ParseError(e));
        }
        // parseCacheHeaders builds the cache entry from headers such as Cache-Control, which
        // Volley uses to decide whether and how long to cache.
        return Response.success(parsedResponse, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this only after a successful parse; the success listener must be non-null.
        mSuccessListener.onResponse(response);
    }
}
