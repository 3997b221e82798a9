/*
 * Extends the JSON request base with authentication info that is captured at construction and
 * merged into the headers whenever the request asks for them. The three constructors mirror the
 * base-class ones: an explicit method, a URL only, and a URL with a body. They differ only in what
 * they pass up. Each constructor stores the auth info without checking it.
 */
package com.solviren.android.ace.accounts;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;

import java.util.Map;

/**
 * A request that adds the authentication info to its headers when the request is made.
 */
public abstract class AuthenticatedUnmarshalledJsonObjectRequest<T> extends UnmarshalledJsonObjectRequest<T> {

    /**
     * Read each time getHeaders runs, rather than turned into headers at construction.
     */
    private RequestHeadersUtil.AuthenticationInfoInterface mAuthInfo;

    public AuthenticatedUnmarshalledJsonObjectRequest(int method, String url, String requestBody,
                                                      RequestHeadersUtil.AuthenticationInfoInterface authInfo,
                                                      Response.Listener<T> responseListener,
                                                      Response.ErrorListener errorListener) {
        super(method, url, requestBody, responseListener, errorListener);
        mAuthInfo = authInfo;
    }

    public AuthenticatedUnmarshalledJsonObjectRequest(String url, RequestHeadersUtil.AuthenticationInfoInterface authInfo,
                                                      Response.Listener<T> responseListener,
                                                      Response.ErrorListener errorListener) {
        super(url, responseListener, errorListener);
        mAuthInfo = authInfo;
    }

    public AuthenticatedUnmarshalledJsonObjectRequest(String url, String requestBody, RequestHeadersUtil.AuthenticationInfoInterface authInfo,
                                                      Response.Listener<T> responseListener,
                                                      Response.ErrorListener errorListener) {
        super(url, requestBody, responseListener, errorListener);
        mAuthInfo = authInfo;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Starts from the base-class headers and lets RequestHeadersUtil add the authentication
        // values. An AuthFailureError from the base call propagates to Volley.
        return RequestHeadersUtil.addHeaderAuthenticationInfo(super.getHeaders(), mAuthInfo);
    }

}
