package com.solviren.android.common.network.volley.protobuf;

import android.util.Pair;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.google.protobuf.InvalidProtocolBufferException;
import com.solviren.android.commoncore.network.volley.WithHeadersRequest;

import java.util.Map;

public abstract class ProtobufWithHeadersRequest<T> extends WithHeadersRequest<T> {

    public ProtobufWithHeadersRequest(int method, String url, Response.Listener<Pair<Map<String, String>, T>> listener,
                                      Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * No need to override; delegates to {@link #parseProtocolBufferData(byte[])}.
     *
     * @param response the raw response body
     * @return the parsed protobuf object
     */
    @Override
    public T extractResponse(byte[] response) throws InvalidProtocolBufferException {
        // Parse failures propagate as InvalidProtocolBufferException rather than being handled
        // here.
        return parseProtocolBufferData(response);
    }

    /**
     * Parse the response body as a protobuffer and return a Protobuffer object.
     *
     * @param response the raw protobuf instance data
     * @return You should always return a non-null object here.
     * @throws com.google.protobuf.InvalidProtocolBufferException
     */
    protected abstract T parseProtocolBufferData(byte[] response)
            throws InvalidProtocolBufferException;

    /**
     * Returns the protobuf request headers.
     *
     * @return the headers to apply to the request.
     * @throws com.android.volley.AuthFailureError
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return ProtobufUtil.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        return "application/protobuf";
    }
}
