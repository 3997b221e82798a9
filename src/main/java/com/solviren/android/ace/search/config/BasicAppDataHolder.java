/*
 * Holds a fixed set of search and search-ahead settings and answers both
 * SearchAheadPerformer.ConfigProvider and SearchPerformer.ConfigProvider with plain getters.
 * Instances come only from the nested Builder, because the constructor is private. The builder's
 * setters store values, and build copies them into a new holder whose fields are final. The values
 * therefore never change after build, unlike a provider that looks them up on each call.
 */
package com.solviren.android.ace.search.config;

import com.solviren.android.ace.search.SearchAheadPerformer;
import com.solviren.android.search.SearchPerformer;

public class BasicAppDataHolder implements SearchAheadPerformer.ConfigProvider, SearchPerformer.ConfigProvider {

    private final String mSearchUrl;
    private final String mSearchAheadUrl;
    private final String mClientId;
    private final String mDeviceId;
    private final String mApiKey;
    private final String mAppVersion;

    /**
     * Private so the Builder is the only way to create a holder; the arguments follow the order in
     * which the fields are declared.
     */
    private BasicAppDataHolder(String searchUrl, String searchAheadUrl, String clientId, String deviceId,
                               String apiKey, String appVersion) {
        mSearchUrl = searchUrl;
        mSearchAheadUrl = searchAheadUrl;
        mClientId = clientId;
        mDeviceId = deviceId;
        mApiKey = apiKey;
        mAppVersion = appVersion;
    }

    @Override
    public String getSearchUrl() {
        return mSearchUrl;
    }

    @Override
    public String getClientId() {
        return mClientId;
    }

    @Override
    public String getDeviceId() {
        return mDeviceId;
    }

    @Override
    public String getAppVersion() {
        return mAppVersion;
    }

    @Override
    public String getSearchAheadUrl() {
        return mSearchAheadUrl;
    }

    @Override
    public String getApiKey() {
        return mApiKey;
    }

    /**
     * Any setter left uncalled leaves its field null, and the built holder then returns null for
     * that value. Setters return the builder for chaining and may be called more than once; the
     * last value wins.
     */
    public static class Builder {
        private String mSearchUrl;
        private String mSearchAheadUrl;
        private String mClientId;
        private String mDeviceId;
        private String mApiKey;
        private String mAppVersion;

        public Builder setSearchUrl(String searchUrl) {
            mSearchUrl = searchUrl;
            return this;
        }

        public Builder setSearchAheadUrl(String searchAheadUrl) {
            mSearchAheadUrl = searchAheadUrl;
            return this;
        }

        public Builder setClientId(String clientId) {
            mClientId = clientId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            mDeviceId = deviceId;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            mAppVersion = appVersion;
            return this;
        }

        /**
         * Each call makes a new holder from the builder's current values. One builder can
         * therefore produce several holders, and later setter calls do not change holders already
         * built.
         */
        public BasicAppDataHolder build() {
            return new BasicAppDataHolder(mSearchUrl, mSearchAheadUrl, mClientId, mDeviceId, mApiKey, mAppVersion);
        }
    }
}
