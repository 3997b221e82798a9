/*
 * Reads the url and sslurl fields of a JSON object into an SslUrlPair, using null for either field
 * that is absent. Unlike the other unmarshallers, it does not reject a missing field and declares
 * no checked exception.
 */
package com.solviren.android.vector.marshalling.mapprovider;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.vector.model.mapprovider.SslUrlPair;

import org.json.JSONObject;

public class SslUrlPairUnmarshaller implements JsonObjectUnmarshaller<SslUrlPair> {

    private static final SslUrlPairUnmarshaller INSTANCE = new SslUrlPairUnmarshaller();

    private static final String FIELD_URL = "url";
    private static final String FIELD_SSL_URL = "sslurl";

    private SslUrlPairUnmarshaller() {
        // use getInstance()
    }

    public static SslUrlPairUnmarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    public SslUrlPair unmarshal(JSONObject jsonObject) {
        // Other fields in the object are ignored, so callers can pass a larger object.
        return new SslUrlPair(jsonObject.optString(FIELD_URL, null),
                jsonObject.optString(FIELD_SSL_URL, null));
    }
}
