/*
 * Builds Volley requests that ask the accounts server to revoke a token. A TokenRevokeInfo carries
 * the token and the header source. The request sends the token as a one-field JSON body, with
 * headers taken from that header source. The URL overload converts to a Uri and delegates to the
 * Uri overload, where all arguments are checked non-null. Success carries no parsed data.
 */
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
 * Client for issuing token revoke requests. A successful response carries no data.
 */
public class TokenRevokeClient extends BaseNetworkClient<TokenRevokeClient.TokenRevokeInfo, Void> {

    /**
     * Both overloads end here, so the non-null check on uri, data and both listeners covers every
     * request this client builds.
     */
    public Request newRequest(Uri uri, TokenRevokeInfo data, Response.Listener<Void> responseListener,
            Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(uri, data, responseListener, errorListener);
        return new TokenRevokeRequest(uri.toString(), data, responseListener, errorListener);
    }

    @Override
    public Request newRequest(URL url, TokenRevokeInfo data, Response.Listener<Void> responseListener,
                                 Response.ErrorListener errorListener) {
        // Going through the string form lets a java.net.URL reuse the Uri path, so both overloads
        // build identical requests.
        Uri uri = Uri.parse(url.toString());
        return newRequest(uri, data, responseListener, errorListener);
    }

    /**
     * The TokenRevokeInfo class contains the data needed by the revoke token endpoint to revoke an
     * authentication token.
     */
    public static class TokenRevokeInfo extends AuthenticatedRequestData {

        private final String mToken;

        /**
         * Constructs a new instance.
         *
         * @param token        Token to revoke.
         * @param authenticationInfo The info to use to populate the headers needed for the request.
         */
        public TokenRevokeInfo(String token,
                RequestHeadersUtil.AuthenticationInfoInterface authenticationInfo) {
            super(authenticationInfo);
            // The superclass constructor must run first, so the token is checked after the auth
            // info is stored; a blank token still stops construction before any request can be
            // built.
            ParamUtil.validateParamNotBlank(token);
            mToken = token;
        }

        public String getToken() {
            return mToken;
        }
    }

    /**
     * Encodes token revoke request data; the response is not parsed.
     */
    @Instrumented
    private static class TokenRevokeRequest extends AuthenticatedUnmarshalledJsonObjectRequest<Void> {

        public TokenRevokeRequest(String url, TokenRevokeInfo data, Response.Listener<Void> listener,
                Response.ErrorListener errorListener) {
            // The body is the marshalled JSON as a string; for example, token "abc" becomes
            // {"token":"abc"}, and the auth headers come from the info passed to TokenRevokeInfo.
            super(url,
                  new RevokeTokenMarshaller().marshal(data.getToken()).toString(),
                  data.getAuthInfo(), listener, errorListener);
        }

        @Override
        protected Void unmarshal(JSONObject jsonObject) throws UnmarshallingException {
            // The server's reply is ignored, so the success listener always receives null.
            return null;
        }
    }

    private static class RevokeTokenMarshaller implements JsonObjectMarshaller<String> {

        private static final String TOKEN_FIELD = "token";

        @Override
        public JSONObject marshal(String data) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(TOKEN_FIELD, data);
            } catch (JSONException e) {
                // marshal declares no checked exception, so a JSONException is rethrown unchecked
                // rather than returning a partial body.
                throw new RuntimeException("failed to marshall revoke token info", e);
            }
            return jsonObject;
        }
    }
}
