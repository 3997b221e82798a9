/*
 * Turns an authorization JSON response into AuthData by reading the access_token and refresh_token
 * strings and letting the AuthData constructor check them.
 */
package com.solviren.android.ace.accounts;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts a JSONObject representing authentication data into AuthData.
 */
public class AuthDataUnmarshaller implements JsonObjectUnmarshaller<AuthData> {

    private static final String ACCESS_TOKEN_KEY = "access_token";
    private static final String REFRESH_TOKEN_KEY = "refresh_token";
    @Override
    public AuthData unmarshal(JSONObject obj) throws UnmarshallingException {
        // A missing key throws JSONException. Together with an IllegalArgumentException, either
        // failure is rethrown as UnmarshallingException.
        try {
            String authToken = obj.getString(ACCESS_TOKEN_KEY);
            String refreshToken = obj.getString(REFRESH_TOKEN_KEY);
            AuthData authData = new AuthData(authToken, refreshToken);
            return authData;
        } catch (JSONException | IllegalArgumentException e) {
            throw new UnmarshallingException(e);
        }
    }
}
