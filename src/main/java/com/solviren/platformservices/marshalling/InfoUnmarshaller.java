/*
 * Reads the statuscode and messages of a service response's info object into an Info, and rejects
 * any value that is not a JSONObject.
 */
package com.solviren.platformservices.marshalling;

import com.solviren.platformservices.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshalls an instance of Info.
 */
public class InfoUnmarshaller implements Unmarshaller<Info> {

    @Override
    public Info unmarshal(Object value) {
        if (!(value instanceof JSONObject)) {
            throw new IllegalArgumentException("Expecting type of JSONObject");
        }

        try {
            JSONObject jsonObject = (JSONObject) value;
            int statusCode = jsonObject.getInt("statuscode");
            // Both keys are required, and a missing one throws, wrapped in a RuntimeException. An
            // empty messages array gives a zero-length messages array.
            JSONArray jsonArray = jsonObject.getJSONArray("messages");
            int length = jsonArray.length();
            String[] messages = new String[length];
            for (int i = 0; i < length; i++) {
                messages[i] = jsonArray.getString(i);
            }
            return new Info(statusCode, messages);
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
    }
}
