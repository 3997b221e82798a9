package com.solviren.android.common.network.volley.protobuf;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Map;

/**
 * Volley request whose response body is parsed as a protocol buffer by the subclass; headers come
 * from ProtobufUtil.
 */
public abstract class ProtobufRequest<T> extends Request<T> {

    private Response.Listener<T> mSuccessListener;

    public ProtobufRequest(int method,
            String url,
            Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mSuccessListener = listener;
    }

    @Override
    protected void deliverResponse(T response) {
        // Runs only for successful parses; the listener is required, as a null one would fail here
        // on delivery.
        mSuccessListener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return ProtobufUtil.getHeaders();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        T responseProto;
        try {
            // A parse failure becomes a ParseError delivered to the error listener instead of an
            // exception escaping the network thread.
            responseProto = parseProtocolBufferData(response.data);
        } catch (InvalidProtocolBufferException e) {
            return Response.error(new ParseError(e));
        }

        // Cache entry is derived from the response headers, so server caching rules govern reuse
        // of the parsed proto.
        return Response.success(responseProto, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Parse the raw bytes returned from the HTTP Response into a Protocol Buffer object.
     * @param data the raw bytes returned from the HTTP Response
     * @return the Protocol Buffer object
     * @throws InvalidProtocolBufferException if there's an error parsing the data as protocol
     * buffer data
     */
    protected abstract T parseProtocolBufferData(byte[] data) throws InvalidProtocolBufferException;

    @Override
    public String getBodyContentType() {
        // Declares the request body as protobuf; must agree with what the server expects from
        // ProtobufUtil headers.
        return "application/protobuf";
    }
}
