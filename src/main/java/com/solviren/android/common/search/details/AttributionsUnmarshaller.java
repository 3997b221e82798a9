package com.solviren.android.common.search.details;

import com.solviren.android.ace.address.Attributions;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JSON attribution data into an {@link Attributions} instance.
 * 
 */
public class AttributionsUnmarshaller implements JsonObjectUnmarshaller<Attributions> {

    private static final String COPYRIGHT_SPACE = "&copy; ";
    private static final String COPYRIGHT_NO_BREAK_SPACE = "&copy;&nbsp;";
    private static final String HTTP_SCHEME = "http:";
    private static final String HTTPS_SCHEME = "https:";
    private static final String FIELD_ATTRIBUTIONS = "attributions";
    private static final String FIELD_CONTENT = "content";

	/**
	 * Stateless shared instance; the private constructor keeps it the only one.
	 */
	public static final  AttributionsUnmarshaller INSTANCE = new AttributionsUnmarshaller();

	private AttributionsUnmarshaller() {}

    /**
     * Replaces "&copy; " with a non-breaking space so the symbol stays on the same line as the
     * name, and rewrites every "http:" to "https:". Both arguments to replaceAll are regex
     * patterns, matched anywhere in the text.
     */
    private String sanitizeAttribution(final String attribution) {

        return StringUtils.trim(attribution.replaceAll(COPYRIGHT_SPACE, COPYRIGHT_NO_BREAK_SPACE).replaceAll(HTTP_SCHEME, HTTPS_SCHEME));

    }

    @Override
    public Attributions unmarshal(final JSONObject jsonObject) throws UnmarshallingException {

        if (jsonObject == null) {
            return null;
        }

        final JSONArray attributionsJson = jsonObject.optJSONArray(FIELD_ATTRIBUTIONS);
        
        final Attributions.Builder attributionsBuilder = new Attributions.Builder();
        
        if (attributionsJson != null) {
	        for (int i = 0; i < attributionsJson.length(); i++) {
	        	
	        	try {

                    // Throws JSONException when element i is not an object; the exception is
                    // caught below so the loop moves on to the next index.
                    final JSONObject attrJson = attributionsJson.getJSONObject(i);

                    // optString returns "" for an absent key, so such entries are dropped by the
                    // isNotEmpty check.
                    final String content = attrJson.optString(FIELD_CONTENT);

                    if (StringUtils.isNotEmpty(content)) {
	        			attributionsBuilder.addAttribution(sanitizeAttribution(content));
	        		}

	            } catch (JSONException e) {

                    final String errorMessage = "error unmarshalling attribution " + i;
	            }
	        }
        }
        
        return attributionsBuilder.build();
    }
}
