/*
 * Reads a response's "info" object into an Info holding the status code and its messages, copied
 * in order into a String array. Both keys are required, and any JSON error is rethrown as an
 * unchecked RuntimeException.
 */
package com.solviren.android.ace.platformservices.marshalling;

import com.solviren.android.ace.platformservices.Info;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoUnmarshaller implements JsonObjectUnmarshaller<Info> {

    @Override
    public Info unmarshal(JSONObject json) {
        try {

            int statusCode = json.getInt("statuscode");
            JSONArray jsonMessages = json.getJSONArray("messages");
            int length = jsonMessages.length();
            // An empty "messages" array gives a zero-length array, not null.
            String[] messages = new String[length];

            for (int i = 0; i < length; i++) {
                messages[i] = jsonMessages.getString(i);
            }

            return new Info(statusCode, messages);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
