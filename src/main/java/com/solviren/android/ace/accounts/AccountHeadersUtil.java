/*
 * Adds proxy authentication headers to an HTTP header map. addHeaderAuthenticationInfo copies the
 * caller's map and adds a Referer header and an X-MQ-App header, both read from a
 * ProxyAuthenticationInfo holder that stores a serves name and a referrer URI.
 */
package com.solviren.android.ace.accounts;

import android.net.Uri;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.HashMap;
import java.util.Map;

public class AccountHeadersUtil {

    public static final String MQ_APP_HEADER = "X-MQ-App";
    public static final String HTTP_REFERER_HEADER = "Referer";


    public static Map<String, String> addHeaderAuthenticationInfo(Map<String, String> headers,
                                                                  ProxyAuthenticationInfo authenticationInfo) {
        ParamUtil.validateParamsNotNull(headers, authenticationInfo);
        // The input is copied into a new HashMap, so the caller's map is left unchanged, and any
        // Referer or X-MQ-App entry already in the copy is overwritten by the puts below.
        Map<String, String> authenticatedHeaders = new HashMap<String, String>(headers);
        authenticatedHeaders.put(HTTP_REFERER_HEADER, authenticationInfo.getReferrerUri().toString());
        authenticatedHeaders.put(MQ_APP_HEADER, authenticationInfo.getServesName());
        return authenticatedHeaders;
    }

    /**
     * Component for encapsulating the info required for using the MapQuest "Serves" proxy. It's not much, it's a
     * servers name and a referrer uri.
     */
    public static class ProxyAuthenticationInfo {

        private final String mServesName;

        private final Uri mReferrerUri;

        /**
         * Both values go through ParamUtil validation before they are stored, and the fields are
         * final, so an instance never changes after it is built.
         */
        public ProxyAuthenticationInfo(String servesName, Uri referrerUri) {
            ParamUtil.validateParamNotBlank(servesName);
            ParamUtil.validateParamNotNull(referrerUri);
            mServesName = servesName;
            mReferrerUri = referrerUri;
        }

        public Uri getReferrerUri() {
            return mReferrerUri;
        }

        public String getServesName() {
            return mServesName;
        }
    }
}
