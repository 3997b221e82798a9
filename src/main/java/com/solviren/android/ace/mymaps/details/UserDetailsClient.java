/*
 * Builds a request for a user's display name. newRequest turns the base URL into a Uri, appends
 * the user ID and "name" as path segments, and wraps the result in a UserDetailsRequest. That
 * request's unmarshal step reads "display_name" from the JSON reply and hands the string to the
 * listener, or fails with UnmarshallingException.
 */
package com.solviren.android.ace.mymaps.details;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ace.util.JsonUtil;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Retrieves details for a user given user ID from a MQ
 * account service.
 */
public class UserDetailsClient extends BaseNetworkClient<String, String> {
    /**
     * Significant as part of the path endpoint to MQ account service.
     */
    private final String NAME_PARAM = "name";

    private class UserDetailsRequest extends UnmarshalledJsonObjectRequest<String> {
        /**
         * Key of the username in the service response.
         */
        private final String DISPLAY_NAME_PARAM = "display_name";

        public UserDetailsRequest(
                Uri uri, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(uri.toString(), null, listener, errorListener);
        }

        /**
         * Fails both when the field cannot be read and when it reads as null or blank, so a
         * successful parse always carries a non-blank name.
         */
        private String parseUsernameFromJSON(JSONObject jsonObject) throws UnmarshallingException {
            try {
                String username = JsonUtil.nullSafeGetString(jsonObject, DISPLAY_NAME_PARAM);
                if (StringUtils.isBlank(username)) {
                    throw new UnmarshallingException(DISPLAY_NAME_PARAM + " field must contain " +
                            "non-null, non-blank value. Actual value: " + username);
                }
                return username;
            } catch (JSONException e) {
                throw new UnmarshallingException(
                        "Attempted to get value for " + DISPLAY_NAME_PARAM + " field on " +
                                "JSONObject, but no such field found.", e
                );
            }
        }

        @Override
        protected String unmarshal(JSONObject response) throws UnmarshallingException {
            return parseUsernameFromJSON(response);
        }
    }

    @Override
    public Request newRequest(
            URL url, String userId, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Converts through the string form because the path segments are appended with
        // Uri.Builder.
        return newRequest(Uri.parse(url.toString()), userId, listener, errorListener);
    }

    private Request newRequest(
            Uri url, String userId, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Only the base URL and user ID must be non-null; the listeners are passed on unchecked.
        ParamUtil.validateParamsNotNull(url, userId);
        Uri.Builder uriBuilder = url.buildUpon();
        // Segments are appended in this order, so base path /accounts with ID 42 becomes
        // /accounts/42/name; appendPath encodes each segment, so a slash inside the ID does not
        // add a path level.
        uriBuilder.appendPath(userId);
        uriBuilder.appendPath(NAME_PARAM);

        return new UserDetailsRequest(uriBuilder.build(), listener, errorListener);
    }
}
