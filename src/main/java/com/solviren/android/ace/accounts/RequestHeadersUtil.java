package com.solviren.android.ace.accounts;

import android.net.Uri;

import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * This class lets you add headers from {@link com.solviren.android.ace.accounts.RequestHeadersUtil.AuthenticationInfoInterface}
 * objects to a {@link Map} of headers.
 * <br><br>The following auth types are supported:
 * <ul>
 * <li>{@link com.solviren.android.ace.accounts.RequestHeadersUtil.ProxyAuthenticationInfo}, and</li>
 * <li>{@link com.solviren.android.ace.accounts.RequestHeadersUtil.JWTAuthenticationInfo}.</li>
 * </ul>
 */
public class RequestHeadersUtil {

    public static final String HTTP_REFERER_HEADER = "Referer";
    public static final String MQ_APP_HEADER = "X-MQ-App";
    public static final String AUTH_HEADER = "Authorization";
    public static final String BEARER_HEADER_FIELD = "Bearer";

    /**
     * Add header authentication info to a map of headers.
     *
     * @param requestHeaders     The headers to be sent with the request.
     * @param authenticationInfo The authentication type/information.
     * @return A new map of headers that includes the input headers and the auth headers.
     */
    public static Map<String, String> addHeaderAuthenticationInfo(Map<String, String> requestHeaders,
            AuthenticationInfoInterface authenticationInfo) {
        // Null arguments are rejected before the copy is made.
        ParamUtil.validateParamsNotNull(requestHeaders, authenticationInfo);

        // The caller's map is copied and left unchanged.
        Map<String, String> headersWithAuth = new HashMap<String, String>(requestHeaders);
        // Auth headers are added after the input headers, so they replace any input header with
        // the same name.
        headersWithAuth.putAll(authenticationInfo.getHeaders());
        return headersWithAuth;
    }


    /**
     * Used to provide all of the auth headers for a given auth type, eg.
     * {@link com.solviren.android.ace.accounts.RequestHeadersUtil.ProxyAuthenticationInfo},
     * {@link com.solviren.android.ace.accounts.RequestHeadersUtil.JWTAuthenticationInfo}, etc.
     */
    public static interface AuthenticationInfoInterface {
        /**
         * Returns the headers corresponding to a given authentication scheme.
         *
         * @return Map of String name/values
         */
        Map<String, String> getHeaders();
    }

    /**
     * Wraps all of the data needed to specify the authentication headers for proxy requests.
     */
    public static class ProxyAuthenticationInfo implements AuthenticationInfoInterface {

        private final String mServesName;
        private final Uri mReferrerUri;

        /**
         * Constructs a new instance.
         *
         * @param servesName  The servesName sent in the app header.
         * @param referrerUri Specifies the uri that should be sent in the Referer header of
         *                    every service request.
         */
        public ProxyAuthenticationInfo(String servesName, Uri referrerUri) {
            // The app header value must not be blank, while the referrer only has to be non-null.
            ParamUtil.validateParamNotBlank(servesName);
            ParamUtil.validateParamNotNull(referrerUri);

            mServesName = servesName;
            mReferrerUri = referrerUri;
        }

        /**
         * Builds the set of headers appropriate to be sent on a proxy request.
         *
         * @return Map of String name/values
         */
        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> proxyHeaders = new HashMap<String, String>();
            // The referrer is sent under the standard HTTP "Referer" header name, which is spelled
            // with one r.
            proxyHeaders.put(HTTP_REFERER_HEADER, getReferrerUri().toString());
            proxyHeaders.put(MQ_APP_HEADER, getServesName());
            return proxyHeaders;
        }

        public Uri getReferrerUri() {
            return mReferrerUri;
        }

        public String getServesName() {
            return mServesName;
        }
    }

    /**
     * Wraps all of the data needed to specify the authentication headers for JWT requests.
     */
    public static class JWTAuthenticationInfo implements AuthenticationInfoInterface {

        private final String mServesName;
        private final String mAuthToken;

        /**
         * Constructs a new instance.
         *
         * @param servesName The servesName sent in the app header.
         * @param authToken  The authToken sent as the bearer token.
         */
        public JWTAuthenticationInfo(String servesName, String authToken) {
            // Both the app name and the bearer token must be non-blank, so a JWT header is never
            // built without a token.
            ParamUtil.validateParamsNotBlank(servesName, authToken);

            mServesName = servesName;
            mAuthToken = authToken;
        }

        /**
         * Builds the set of headers appropriate to be sent on a JWT request.
         *
         * @return Map of String name/values
         */
        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> jwtHeaders = new HashMap<String, String>();
            jwtHeaders.put(MQ_APP_HEADER, getServesName());

            // The parts join into "Bearer <token>", for example "Bearer abc" for the token "abc".
            final String[] headerString = new String[]{
                    BEARER_HEADER_FIELD, " ", getAuthToken()
            };
            // Authorization replaces any existing Authorization header once it is merged by
            // addHeaderAuthenticationInfo.
            jwtHeaders.put(AUTH_HEADER, StringUtils.join(headerString));

            return jwtHeaders;
        }

        public String getAuthToken() {
            return mAuthToken;
        }

        public String getServesName() {
            return mServesName;
        }
    }
}
