package com.solviren.android.common.network.volley.protobuf;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared pieces of the protobuf requests.
 */
final class ProtobufUtil {

    static final String PROTOBUF_CONTENT_TYPE = "application/protobuf";

    private ProtobufUtil() {
    }

    /**
     * The request headers: the response is asked for as protobuf.
     */
    static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", PROTOBUF_CONTENT_TYPE);
        return headers;
    }
}
