/*
 * Callback interfaces through which the internal actors report their results. Each method takes an
 * int status code first. PrivacyCookie and GooglePlayWrapper pass 0 in every call shown here.
 */
package com.yahoo.data.bcookieprovider.internal;

import java.net.HttpCookie;
import java.util.HashSet;
import java.util.List;

//internal callbacks used by internal modules
public interface InternalCallback {
    interface DiskCacheBCookieStuffRetrivalCallback {
        void onBCookieStuffRetrieved(int statusCode, String bcookie, int bcookieVersion, String bcookieSource, String bcookieLastUpdateTime);
    }
    interface DiskCacheRetrivalCallback {
        void onCacheRetrieved(int statusCode, String basePath);
    }

    /**
     * Gives the set of extra cookie domains read from the disk cache. PrivacyCookie copies this
     * set before storing it.
     */
    interface DomainsCacheRetrivalCallback {
        void onDomainsRetrieved(int statusCode, HashSet<String> domains);
    }

    interface AOCookieForceRefreshCallback {
        void onAOCookieRefreshed(int statusCode, String aoCookieValue, String advertiserId, boolean aopidFlag, boolean ladFlag);
    }

    interface BCookieForceRefreshCallback {
        void onBCookieRefreshed(int statusCode, String bcookieValue, String bcookieErrorMessage, String secondaryBcookieValue, String secondaryBcookieErrorMessage, int bcookieVersion);
    }

    interface GPForceRefreshCallback {
        /**
         * limitAdTracking is a boxed Boolean so it can be null. GooglePlayWrapper sends null when
         * the flag could not be read.
         */
        void onGPRefreshed(int statusCode, String advertiserId, Boolean limitAdTracking);
    }

    interface PrivacyCookieChangeCallback {
        /**
         * Carries both the raw consent string and the OOC cookies built from it. The list is null
         * when the string is empty.
         */
        void onPrivacyCookieChanged(int statusCode, String privacyCookieValue, List<HttpCookie> cookies);
    }
}
