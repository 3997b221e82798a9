/*
 * Builds an ImageInfo from one image JSON object, through the shared instance returned by
 * getUnmarshaller. The required "url" is parsed and forced onto the https scheme before the
 * optional "attribution" and "caption" are attached; absent optional fields are passed as empty
 * strings.
 */
package com.solviren.android.common.search.details;

import android.net.Uri;

import com.solviren.android.ace.address.ImageInfo;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageInfoUnmarshaller implements JsonObjectUnmarshaller<ImageInfo> {

    private static final ImageInfoUnmarshaller INSTANCE = new ImageInfoUnmarshaller();

    public static ImageInfoUnmarshaller getUnmarshaller() {
        return INSTANCE;
    }

    public static final String FIELD_IMAGES = "images";

    private static final String FIELD_URL = "url";
    private static final String FIELD_ATTRIBUTION = "attribution";
    private static final String FIELD_CAPTION = "caption";

    private static final String HTTPS_SCHEME = "https";

    private ImageInfoUnmarshaller() {
    }

    @Override
    public ImageInfo unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        try {
            Uri url = Uri.parse(jsonObject.getString(FIELD_URL));
            if (!HTTPS_SCHEME.equals(url.getScheme())) {
                Uri.Builder urlBuilder = url.buildUpon();
                url = urlBuilder.scheme(HTTPS_SCHEME).build();
            }
            return new ImageInfo.Builder(url).attribution(jsonObject.optString(FIELD_ATTRIBUTION))
                    .caption(jsonObject.optString(FIELD_CAPTION))
                    .build();
        } catch (JSONException e) {
            // Reached when "url" is absent, because getString throws for a missing key.
            throw new UnmarshallingException("Error parsing image info.", e);
        } catch (IllegalArgumentException e) {
            throw new UnmarshallingException("Error building image info.", e);
        }
    }

}
