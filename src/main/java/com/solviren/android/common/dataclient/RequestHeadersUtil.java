package com.solviren.android.common.dataclient;

import android.net.Uri;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * A utility class for abstracting the way in which authentication information
 * is added to the headers of HTTP requests.
 *
 **/
public class RequestHeadersUtil {

    public static final String BEARER_HEADER_FIELD = "Bearer";
    public static final String AUTH_HEADER = "Authorization";
    public static final String HTTP_REFERER_HEADER = "Referer";
    public static final String MQ_APP_HEADER = "X-MQ-App";

    /**
     * An extremely simple interface that outlines a true marker of different grouping of common Authentication
     * information
     *
     */
    public interface AuthenticationInfoInterface{
        /**
         * Returns a map of headers to add to a given request so that we properly send the headers
         * for a given auth information type
         *
         * @return A map of header names to header values
         */
        public Map<String, String> getHeaders();
    }

    /**
     * This method adds AuthenticationInfoInterface information to the headers of the passed in args
     * and returns a new Map containing all passed in headers plus the authentication info
     *
     * @param headers a nonnull map of headers to add Authentication info to
     * @param authInfo a nonnull source of the authentication headers
     * @return A new Map containing all passed in headers along with all headers returned by the AuthenticationInfoInterface instance
     */
    public static Map<String, String> addHeaderAuthenticationInfo(Map<String, String> headers, AuthenticationInfoInterface authInfo) {
        ParamUtil.validateParamsNotNull(headers, authInfo);
        // Copies into a fresh map so the caller's map, which may be immutable, is never modified.
        Map<String, String> toReturn = new HashMap<String, String>(headers);
        // putAll runs last, so any header name returned by authInfo replaces the same name already
        // in headers.
        toReturn.putAll(authInfo.getHeaders());
        return toReturn;
    }

    /**
     * Contains required proxy authentication information for sending requests to services
     */
    public static class ProxyAuthenticationInfo implements AuthenticationInfoInterface{

        /**
         * Sent as the X-MQ-App header; must not be blank.
         */
        private final String mServesName;
        private final Uri mReferrerUri;

        public ProxyAuthenticationInfo(String servesName , Uri referrerUri) {
            ParamUtil.validateParamNotBlank(servesName);
            ParamUtil.validateParamNotNull(referrerUri);

            mServesName = servesName;
            mReferrerUri = referrerUri;
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<String, String>(2);
            // Both headers are always present because the constructor rejects a blank name and a
            // null Uri.
            headers.put(HTTP_REFERER_HEADER, getReferrerUri().toString());
            headers.put(MQ_APP_HEADER, getServesName());
            return headers;
        }

        public Uri getReferrerUri() {
            return mReferrerUri;
        }

        public String getServesName() {
            return mServesName;
        }
    }

    /**
     * Contains required JWT authentication information for sending requests to services
     *
     */
    public static class JWTAuthenticationInfo implements AuthenticationInfoInterface{

        private final String mAuthToken;
        private final String mServesName;

        /**
         * Both arguments must be non-blank, so the Authorization header never carries an empty
         * token.
         */
        public JWTAuthenticationInfo(String servesName , String authToken) {
            ParamUtil.validateParamsNotBlank(servesName, authToken);

            mServesName = servesName;
            mAuthToken = authToken;
        }

        public String getAuthToken() {
            return mAuthToken;
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put(MQ_APP_HEADER, getServesName());
            // The value is the word Bearer, one space, then the token, e.g. "Bearer abc".
            headers.put(AUTH_HEADER, StringUtils.join(BEARER_HEADER_FIELD, " ", getAuthToken()));
            return headers;
        }

        public String getServesName() {
            return mServesName;
        }
    }
}
