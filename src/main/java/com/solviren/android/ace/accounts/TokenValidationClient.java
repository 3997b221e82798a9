package com.solviren.android.ace.accounts;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.common.util.NetworkUtil;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.net.URL;
import java.util.Map;

/**
 * A network client layer for validating
 * AceAccounts Tokens.
 *
 */
public class TokenValidationClient extends BaseNetworkClient<String,Void> {

    @Override
    public Request newRequest(URL bearerTokenValidationURL, String bearerToken,
                              Response.Listener<Void> responseHandler,
                              Response.ErrorListener errorHandler) {
        // The URL is reparsed as a Uri so both overloads build the request through one path.
        return newRequest(Uri.parse(bearerTokenValidationURL.toString()), bearerToken, responseHandler, errorHandler);
    }
    
    public Request newRequest(Uri bearerTokenValidationURI, String bearerToken,
                              Response.Listener<Void> responseHandler,
                              Response.ErrorListener errorHandler) {
        // The Uri is turned back into a string because the request takes its URL as text.
        return new TokenValidationRequest(bearerTokenValidationURI.toString(), bearerToken, responseHandler, errorHandler);
    }

    /**
     * Internal request to provide basic token validation
     *
     * Sends a GET request with the bearer token.
     * Generates a response with No body
     */
    private class TokenValidationRequest extends Request<Void> {

        private final Response.Listener<Void> mListener;
        private final String mToken;

        /**
         * Creates a new token validation request.
         *
         * @param url       The URL to hit with the request
         * @param token     The identity token to validate
         * @param listener  Who we respond to
         */
        public TokenValidationRequest(String url,
                                      String token,
                                      Response.Listener<Void> listener,
                                      Response.ErrorListener errorListener) {
            // 0 is the GET method
            super(0, url, errorListener);
            // Runs after the super call, so a null listener or token fails here even though the
            // request object is already partly built.
            ParamUtil.validateParamsNotNull(listener, token);

            mListener = listener;
            mToken = token;
        }

        /**
         * Adds the bearer header on top of whatever headers the base request already supplies,
         * keeping them.
         */
        @Override
        public Map<String,String> getHeaders() throws AuthFailureError {
            // Set the bearer authorization header.
            return NetworkUtil.buildBearerAuthorizationHeaders(super.getHeaders(), mToken);
        }

        /**
         * Any body the server returns is ignored; reaching this point counts as a valid token.
         */
        @Override
        protected Response parseNetworkResponse(NetworkResponse response) {
            return VolleyUtil.responseSuccess(null, response);
        }

        @Override
        protected void deliverResponse(Void response) {
            // Always delivers null, since a successful validation carries no value.
            mListener.onResponse(null);
        }
    }
}
