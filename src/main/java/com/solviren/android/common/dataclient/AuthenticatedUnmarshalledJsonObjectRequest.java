/*
 * Makes a request whose getHeaders returns the base request's headers merged with the headers from
 * an authentication info object. The info object is stored by every constructor and read again on
 * each getHeaders call. The merge is done by a static helper that builds a new map, so the map
 * from the superclass is not changed.
 */
package com.solviren.android.common.dataclient;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;

import java.util.Map;

/**
 * An UnmarshalledJsonObjectRequest that will automatically add authentication information
 * when invoking getHeaders()
 *
 **/
public abstract class AuthenticatedUnmarshalledJsonObjectRequest<T> extends UnmarshalledJsonObjectRequest<T> {

    /**
     * Read on each getHeaders call, so headers reflect this object's state at that moment.
     */
    private RequestHeadersUtil.AuthenticationInfoInterface mAuthInfo;

    public AuthenticatedUnmarshalledJsonObjectRequest(String url, String jsonRequest, RequestHeadersUtil.AuthenticationInfoInterface authInfo, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
        mAuthInfo = authInfo;
    }
    public AuthenticatedUnmarshalledJsonObjectRequest(String url, RequestHeadersUtil.AuthenticationInfoInterface authInfo, Response.Listener<T> listener, Response.ErrorListener errorListener){
        super(url, listener, errorListener);
        mAuthInfo = authInfo;
    }
    public AuthenticatedUnmarshalledJsonObjectRequest(int method, String url, String jsonRequest, RequestHeadersUtil.AuthenticationInfoInterface authInfo, Response.Listener<T> listener, Response.ErrorListener errorListener){
        super(method, url, jsonRequest, listener, errorListener);
        mAuthInfo = authInfo;
    }

    // This overrides the getHeaders() method so as to add the authentication headers
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // The helper copies the base headers into a new map and then puts the auth headers over
        // them, so if both have the same name, the auth value wins.
        return RequestHeadersUtil.addHeaderAuthenticationInfo(headers, mAuthInfo);
    }

}
