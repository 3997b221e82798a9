/*
 * Reads the sponsored-listing extras of a place into a SponsoredInfo. The action title and url
 * come from "@context"."sponsoredAction", and the image url from the top-level "sponsoredImg"
 * object. Each missing part is left unset on the builder, and no JSON error is raised here.
 */
package com.solviren.android.common.search.details;

import com.solviren.android.ace.address.SponsoredInfo;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONObject;

public class SponsoredInfoUnmarshaller implements JsonObjectUnmarshaller<SponsoredInfo> {
    public static final SponsoredInfoUnmarshaller INSTANCE = new SponsoredInfoUnmarshaller();

    private static final String FIELD_SPONSORED_ACTION = "sponsoredAction";
    private static final String FIELD_SPONSORED_IMAGE = "sponsoredImg";
    private static final String FIELD_ACTION_TITLE = "title";
    private static final String FIELD_URL = "url";

    @Override
    public SponsoredInfo unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        SponsoredInfo.Builder builder = new SponsoredInfo.Builder();

        JSONObject context = jsonObject.optJSONObject("@context");
        if (context != null) {
            JSONObject sponsoredAction = context.optJSONObject(FIELD_SPONSORED_ACTION);
            if (sponsoredAction != null) {
                // Inside the action object, an absent "title" or "url" is passed as an empty
                // string.
                builder.actionName(sponsoredAction.optString(FIELD_ACTION_TITLE))
                        .actionUrl(sponsoredAction.optString(FIELD_URL));
            }
        }

        JSONObject image = jsonObject.optJSONObject(FIELD_SPONSORED_IMAGE);
        if (image != null) {
            builder.imageUrl(image.optString(FIELD_URL));
        }

        return builder.build();
    }
}
