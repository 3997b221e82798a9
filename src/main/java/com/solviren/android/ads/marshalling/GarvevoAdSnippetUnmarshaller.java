/*
 * Cuts the text from the first '{' to the last '}' out of an ad snippet's script, turns each
 * backslash-quote into a plain quote, and parses the result as a JSONObject. One shared instance
 * is handed out by getInstance, and any JSONException from parsing is rethrown as
 * UnmarshallingException.
 */
package com.solviren.android.ads.marshalling;

import com.solviren.android.commoncore.marshalling.StringUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GarvevoAdSnippetUnmarshaller unmarshals raw ad snippet text (containing JavaScript) into a JSONObject.
 */
public class GarvevoAdSnippetUnmarshaller implements StringUnmarshaller<JSONObject> {

    private static final GarvevoAdSnippetUnmarshaller INSTANCE = new GarvevoAdSnippetUnmarshaller();

    public static GarvevoAdSnippetUnmarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    public JSONObject unmarshal(String data) throws UnmarshallingException {
        try {
            return new JSONObject(scrapeJsonFromAdSnippetJavaScript(data));
        } catch (JSONException e) {
            throw new UnmarshallingException(e);
        }
    }

    private String scrapeJsonFromAdSnippetJavaScript(String js) {
        // Stays empty when either brace is missing, so unmarshal then fails to parse it and
        // reports an UnmarshallingException.
        String json = "";
        int jsonStartIdx = js.indexOf('{');
        int jsonEndIdx = js.lastIndexOf('}');
        if (jsonStartIdx >= 0 && jsonEndIdx >= 0) {
            // Example: the text var ad = {\"mpid\":\"x\"}; gives the substring {\"mpid\":\"x\"},
            // and the replacement turns it into {"mpid":"x"}, which parses.
            json = js.substring(jsonStartIdx, jsonEndIdx + 1).replaceAll("\\\\\"", "\"");
        }
        return json;
    }

    GarvevoAdSnippetUnmarshaller() {
    }

}
