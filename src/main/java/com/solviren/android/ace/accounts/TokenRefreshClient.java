package com.solviren.android.ace.accounts;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.marshalling.JsonObjectMarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for making token refresh requests. Upon success this will return a new access token that is granted by
 * providing a valid refresh token.
 */
public class TokenRefreshClient extends BaseNetworkClient<
        TokenRefreshClient.TokenRefreshInfo, String> {

    @Override
    public Request newRequest(URL url, TokenRefreshInfo data, Response.Listener<String> responseListener,
            Response.ErrorListener errorListener) {
        // The URL is converted to a Uri so both overloads build the request the same way.
        Uri uri = Uri.parse(url.toString());
        return newRequest(uri, data, responseListener, errorListener);
    }

    public Request newRequest(Uri uri, TokenRefreshInfo data,
            Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        return new TokenRefreshRequest(uri.toString(), data, responseListener, errorListener);
    }

    /**
     * The TokenRefreshInfo class contains the data needed by the accounts refresh token
     * endpoint to update an authentication token.
     */
    public static class TokenRefreshInfo extends AuthenticatedRequestData {

        private final String mRefreshToken;

        /**
         * Constructs a new instance.
         *
         * @param refreshToken  Refresh token to use when requesting an updated auth token.
         * @param authenticationInfo The info to use to populate the headers needed for the request.
         */
        public TokenRefreshInfo(String refreshToken,
                RequestHeadersUtil.AuthenticationInfoInterface authenticationInfo) {
            // The authentication info is passed to the superclass before the refresh token is
            // checked.
            super(authenticationInfo);
            // A blank refresh token throws here, so no request is ever built without one.
            ParamUtil.validateParamNotBlank(refreshToken);

            mRefreshToken = refreshToken;
        }

        public String getRefreshToken() {
            return mRefreshToken;
        }
    }

    /**
     * Encodes refresh token request data and parses refresh token response data.
     */
    @Instrumented
    private class TokenRefreshRequest extends AuthenticatedUnmarshalledJsonObjectRequest<String> {

        /**
         * This is the response field holding the new token, separate from the stored preference
         * key with a similar name.
         */
        private static final String AUTH_TOKEN_KEY = "access_token";

        public TokenRefreshRequest(String url, TokenRefreshInfo data,
                Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(url,
                    new RefreshTokenMarshaller().marshal(data.getRefreshToken()).toString(),
                    data.getAuthInfo(), listener, errorListener);
        }

        @Override
        protected String unmarshal(JSONObject jsonObject) throws UnmarshallingException {

            try {
                // getString throws when the field is missing, which becomes an
                // UnmarshallingException instead of a null token.
                return jsonObject.getString(AUTH_TOKEN_KEY);
            } catch (JSONException e) {
                throw new UnmarshallingException(e);
            }
        }
    }

    private static class RefreshTokenMarshaller implements JsonObjectMarshaller<String> {

        /**
         * The request body is sent as {"refresh_token": "<token>"}.
         */
        private static final String REFRESH_TOKEN_KEY = "refresh_token";

        @Override
        public JSONObject marshal(String data) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(REFRESH_TOKEN_KEY, data);
            } catch (JSONException e) {
                // JSONObject.put with a String key and value is not expected to throw, so this is
                // wrapped as an unchecked exception.
                throw new RuntimeException("failed to marshall refresh token", e);
            }
            return jsonObject;
        }
    }
}
