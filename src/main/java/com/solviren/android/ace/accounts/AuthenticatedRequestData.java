package com.solviren.android.ace.accounts;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * For any inputs on a request that must be authenticated.  Subclass this to hold additional input data.
 */
public abstract class AuthenticatedRequestData {
    /**
     * Never null, checked in the constructor, so subclasses can read it without a null check.
     */
    private final RequestHeadersUtil.AuthenticationInfoInterface mAuthInfo;

    public AuthenticatedRequestData(RequestHeadersUtil.AuthenticationInfoInterface authInfo) {
        ParamUtil.validateParamsNotNull(authInfo);
        mAuthInfo = authInfo;
    }

    public RequestHeadersUtil.AuthenticationInfoInterface getAuthInfo() {
        return mAuthInfo;
    }

}
