/*
 * Singleton that reads a map layer's "urlpattern" and "sslurlpattern" string fields into an
 * SslUrlPatternPair. It reads the same way as SslUrlPairUnmarshaller and never throws.
 */
package com.solviren.android.vectorsdk.marshalling.mapprovider;

import com.solviren.android.vectorsdk.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.vectorsdk.model.mapprovider.SslUrlPatternPair;

import org.json.JSONObject;

public class SslUrlPatternPairUnmarshaller extends JsonObjectUnmarshaller<SslUrlPatternPair> {

    private static final String FIELD_SSL_URL_PATTERN = "sslurlpattern";

    private static final String FIELD_URL_PATTERN = "urlpattern";

    private static final SslUrlPatternPairUnmarshaller INSTANCE = new SslUrlPatternPairUnmarshaller();


    private SslUrlPatternPairUnmarshaller() {
        super();
    }


    public static SslUrlPatternPairUnmarshaller getInstance() {
        return INSTANCE;
    }


    @Override
    public SslUrlPatternPair doUnmarshal(final JSONObject json) {
        // Absent keys give null rather than "", so a layer with no patterns still unmarshals, just
        // with null patterns in the pair.
        final String urlPattern = json.optString(FIELD_URL_PATTERN, null);
        final String sslUrlPattern = json.optString(FIELD_SSL_URL_PATTERN, null);
        final SslUrlPatternPair sslUrlPatternPair = new SslUrlPatternPair(urlPattern, sslUrlPattern);
        return sslUrlPatternPair;
    }
}
