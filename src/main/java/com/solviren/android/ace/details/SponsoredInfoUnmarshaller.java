/*
 * Builds a SponsoredInfo from a JSON object. The action title and URL come from
 * @context.sponsoredAction, and the image URL comes from sponsoredImg.url. Each missing object is
 * skipped, so a bare object still yields a built SponsoredInfo.
 */
package com.solviren.android.ace.details;

import com.solviren.android.ace.address.SponsoredInfo;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONObject;

/**
 * Puts together the details of the {@link com.solviren.android.ace.address.SponsoredInfo}
 */
public class SponsoredInfoUnmarshaller implements JsonObjectUnmarshaller<SponsoredInfo> {

    public static final SponsoredInfoUnmarshaller INSTANCE = new SponsoredInfoUnmarshaller();

    private static final String FIELD_SPONSORED_IMAGE = "sponsoredImg";
    private static final String FIELD_SPONSORED_ACTION = "sponsoredAction";
    private static final String FIELD_ACTION_TITLE = "title";
    private static final String FIELD_URL = "url";

    @Override
    public SponsoredInfo unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        SponsoredInfo.Builder builder = new SponsoredInfo.Builder();

        JSONObject context = jsonObject.optJSONObject("@context");
        if (null != context) {
            JSONObject action = context.optJSONObject(FIELD_SPONSORED_ACTION);
            if (null != action) {
                // optString gives an empty string when title or url is absent.
                builder.actionName(action.optString(FIELD_ACTION_TITLE)).actionUrl(action.optString(FIELD_URL));
            }
        }

        JSONObject image = jsonObject.optJSONObject(FIELD_SPONSORED_IMAGE);
        if (null != image) {
            builder.imageUrl(image.optString(FIELD_URL));
        }

        return builder.build();
    }
}
