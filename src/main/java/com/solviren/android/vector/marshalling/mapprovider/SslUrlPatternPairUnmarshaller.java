/*
 * Reads urlpattern and sslurlpattern into an SslUrlPatternPair, using null for any absent field
 * instead of failing. Callers pass the layer or style object itself, so these fields sit beside
 * that object's other fields.
 */
package com.solviren.android.vector.marshalling.mapprovider;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.vector.model.mapprovider.SslUrlPatternPair;

import org.json.JSONObject;

public class SslUrlPatternPairUnmarshaller implements JsonObjectUnmarshaller<SslUrlPatternPair> {

    private static final SslUrlPatternPairUnmarshaller INSTANCE = new SslUrlPatternPairUnmarshaller();

    private static final String FIELD_URL_PATTERN = "urlpattern";
    private static final String FIELD_SSL_URL_PATTERN = "sslurlpattern";

    private SslUrlPatternPairUnmarshaller() {
        // use getInstance()
    }

    public static SslUrlPatternPairUnmarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    public SslUrlPatternPair unmarshal(JSONObject jsonObject) {
        // No JSONException can arise from these reads, hence there is no try block or throws
        // clause.
        return new SslUrlPatternPair(jsonObject.optString(FIELD_URL_PATTERN, null),
                jsonObject.optString(FIELD_SSL_URL_PATTERN, null));
    }
}
