/*
 * Singleton that reads the "url" and "sslurl" string fields of a service section into an
 * SslUrlPair. It never throws, so any object, even an empty one, gives a pair.
 */
package com.solviren.android.vectorsdk.marshalling.mapprovider;

import com.solviren.android.vectorsdk.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.vectorsdk.model.mapprovider.SslUrlPair;

import org.json.JSONObject;

public class SslUrlPairUnmarshaller extends JsonObjectUnmarshaller<SslUrlPair> {

    private static final String FIELD_SSL_URL = "sslurl";

    private static final String FIELD_URL = "url";

    private static final SslUrlPairUnmarshaller INSTANCE = new SslUrlPairUnmarshaller();


    private SslUrlPairUnmarshaller() {
        super();
    }


    public static SslUrlPairUnmarshaller getInstance() {
        return INSTANCE;
    }


    @Override
    public SslUrlPair doUnmarshal(final JSONObject json) {
        // Passing null as the fallback means an absent key gives null rather than "", so either
        // side of the pair may be null.
        final String url = json.optString(FIELD_URL, null);
        final String sslUrl = json.optString(FIELD_SSL_URL, null);
        final SslUrlPair sslUrlPair = new SslUrlPair(url, sslUrl);
        return sslUrlPair;
    }
}
