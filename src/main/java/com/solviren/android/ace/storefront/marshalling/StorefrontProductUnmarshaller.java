/*
 * Builds one StorefrontProductFromConfig from a product JSON object. productId and the drawables
 * object are required, while description and teamColor fall back to empty strings through
 * optString. The nested drawables object goes to the DrawableMapUnmarshaller singleton. A missing
 * required key is rethrown as an UnmarshallingException, and drawable validation errors pass
 * through unchanged.
 */
package com.solviren.android.ace.storefront.marshalling;

import com.solviren.android.ace.storefront.model.StorefrontProductFromConfig;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates StorefrontProductFromConfig objects from JSON.
 */
public class StorefrontProductUnmarshaller implements JsonObjectUnmarshaller<StorefrontProductFromConfig> {
    private static final StorefrontProductUnmarshaller INSTANCE = new StorefrontProductUnmarshaller();

    public static StorefrontProductUnmarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    public StorefrontProductFromConfig unmarshal(JSONObject source) throws UnmarshallingException {
        try {
            // The drawables are unmarshalled while the constructor arguments are evaluated, so a
            // drawable failure stops the product from being created at all.
            return new StorefrontProductFromConfig(
                    source.getString("productId"),
                    source.optString("description"),
                    DrawableMapUnmarshaller.getInstance().unmarshal(source.getJSONObject("drawables")),
                    source.optString("teamColor")
            );
        }
        catch (JSONException e) {
            throw new UnmarshallingException("Error parsing product.", e);
        }
    }
}
