/*
 * Builds an Attributions from the "attributions" array of a JSON object, taking each entry's
 * "content" text. Entries with text are rewritten by sanitizeAttribution and added in array order,
 * and elements that are not objects are skipped one by one. A null input returns null, and a
 * missing array leaves the builder with no entries.
 */
package com.solviren.android.ace.details;

import com.solviren.android.ace.address.Attributions;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import com.solviren.android.common.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshalls {@link Attributions} from JSON data
 *
 */
public class AttributionsUnmarshaller implements JsonObjectUnmarshaller<Attributions> {

    public static final AttributionsUnmarshaller INSTANCE = new AttributionsUnmarshaller();
    private static final String FIELD_ATTRIBUTIONS = "attributions";
    private static final String FIELD_CONTENT = "content";
    private static final String COPYRIGHT_SPACE = "&copy; ";
    private static final String COPYRIGHT_NO_BREAK_SPACE = "&copy;&nbsp;";
    private static final String HTTP_SCHEME = "http:";
    private static final String HTTPS_SCHEME = "https:";

    /*
     * Replaces the regular space after the copyright symbol with a non-breaking space so the symbol stays on the
     * same line as the data provider's name, and switches http links to https.
     */
    private String sanitizeAttribution(String attribution) {
        // replaceAll takes a regex, but these patterns hold no special characters, so every
        // occurrence is replaced literally.
        String sanitizedAttribution = attribution.replaceAll(COPYRIGHT_SPACE, COPYRIGHT_NO_BREAK_SPACE);
        // Every "http:" in the text changes, including inside markup such as href values; "https:"
        // is untouched because it does not contain "http:".
        sanitizedAttribution = sanitizedAttribution.replaceAll(HTTP_SCHEME, HTTPS_SCHEME);
        return StringUtils.normalize(sanitizedAttribution);
    }

    @Override
    public Attributions unmarshal(JSONObject attributionsJson) throws UnmarshallingException {
        if (attributionsJson == null) {
            return null;
        }
        final JSONArray attributionsArray = attributionsJson.optJSONArray(FIELD_ATTRIBUTIONS);
        final Attributions.Builder attributions = new Attributions.Builder();
        if (attributionsArray != null) {
            // The length is read once into j before the loop.
            for (int i = 0, j = attributionsArray.length(); i < j; i++) {
                try {
                    // getJSONObject throws for a non-object element such as a bare string, and the
                    // catch below skips only that index.
                    final JSONObject attributionObject = attributionsArray.getJSONObject(i);
                    // optString does not throw when content is absent; such entries fail hasText
                    // and are dropped.
                    final String attribution = attributionObject.optString(FIELD_CONTENT);
                    if (StringUtils.hasText(attribution)) {
                        attributions.addAttribution(sanitizeAttribution(attribution));
                    }
                } catch (JSONException e) {
                    // skip this attribution if there's a JSON parsing error
                    new StringBuilder().append("error unmarshalling attribution ").append(i);
                }
            }
        }
        return attributions.build();
    }

    private AttributionsUnmarshaller() {
    }

}
