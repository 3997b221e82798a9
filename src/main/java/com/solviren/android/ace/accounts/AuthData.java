package com.solviren.android.ace.accounts;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * This class represents the data that is contained in an Authorization OAuth response (most relevant for tokens).
 */
public class AuthData {
    /**
     * Both tokens are non-blank, enforced by the constructor, so getters never return null or an
     * empty string.
     */
    private final String mAuthToken;
    private final String mRefreshToken;

    @SuppressWarnings("ConstantConditions")
    public AuthData(String authToken, String refreshToken) {
        ParamUtil.validateParamsNotBlank(authToken, refreshToken);
        mAuthToken = authToken;
        mRefreshToken = refreshToken;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }
}
