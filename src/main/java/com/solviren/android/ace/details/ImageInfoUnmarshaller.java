/*
 * Builds one ImageInfo from an image JSON object. The url is required and its scheme is forced to
 * https, while attribution and caption are optional strings. Every failure is rethrown as
 * UnmarshallingException, which DetailsUnmarshaller catches for each image so that a bad image is
 * skipped.
 */
package com.solviren.android.ace.details;

import android.net.Uri;

import com.solviren.android.ace.address.ImageInfo;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshals JSON info about an image into an {@link ImageInfo} object.
 */
public class ImageInfoUnmarshaller implements JsonObjectUnmarshaller<ImageInfo> {

    public static final String FIELD_IMAGES = "images";

    /**
     * This singleton is private and is reached through getUnmarshaller.
     */
    private static final ImageInfoUnmarshaller INSTANCE = new ImageInfoUnmarshaller();

    private static final String FIELD_ATTRIBUTION = "attribution";
    private static final String FIELD_CAPTION = "caption";
    private static final String FIELD_URL = "url";
    private static final String HTTPS_SCHEME = "https";

    private ImageInfoUnmarshaller() {}

    @Override
    public ImageInfo unmarshal(JSONObject imageJson) throws UnmarshallingException {

        try {
            // getString throws when url is missing, and that exception becomes the "Error parsing
            // image info." UnmarshallingException.
            Uri imageUri = Uri.parse(imageJson.getString(FIELD_URL));
            //Ensure that the URI scheme is HTTPS
            imageUri = !HTTPS_SCHEME.equals(imageUri.getScheme()) ?
                    imageUri.buildUpon().scheme(HTTPS_SCHEME).build() :
                    imageUri;

            return new ImageInfo.Builder(imageUri)
                    .attribution(imageJson.optString(FIELD_ATTRIBUTION))
                    .caption(imageJson.optString(FIELD_CAPTION))
                    .build();
        } catch (JSONException je) {
            throw new UnmarshallingException("Error parsing image info.", je);
        } catch (IllegalArgumentException iae) {
            // Any IllegalArgumentException from building the Uri or the ImageInfo is wrapped here,
            // so callers only have to handle UnmarshallingException.
            throw new UnmarshallingException("Error building image info.", iae);
        }
    }

    public static ImageInfoUnmarshaller getUnmarshaller() {
        return INSTANCE;
    }


}
