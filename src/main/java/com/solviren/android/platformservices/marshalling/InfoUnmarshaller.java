/*
 * Reads the "statuscode" integer and the "messages" array of an Info block into an Info, taking
 * each message as a string in order. Both keys are required; a missing key or wrong type becomes a
 * RuntimeException. An empty messages array gives a zero-length array.
 */
package com.solviren.android.platformservices.marshalling;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.platformservices.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoUnmarshaller implements JsonObjectUnmarshaller<Info> {

    @Override
    public Info unmarshal(JSONObject source) {
        try {
            int statusCode = source.getInt("statuscode");
            JSONArray messages = source.getJSONArray("messages");
            String[] messagesArray = new String[messages.length()];
            for (int i = 0; i < messagesArray.length; i++) {
                messagesArray[i] = messages.getString(i);
            }
            return new Info(statusCode, messagesArray);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
