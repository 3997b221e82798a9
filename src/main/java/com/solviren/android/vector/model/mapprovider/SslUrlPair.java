/*
 * Holds a plain URL and its SSL counterpart; neither is checked, so either may be null.
 */
package com.solviren.android.vector.model.mapprovider;

public class SslUrlPair {
    private final String mSslUrl;
    private final String mUrl;

    public SslUrlPair(String url, String sslUrl) {
        this.mUrl = url;
        this.mSslUrl = sslUrl;
    }

    public String getSslUrl() {
        return mSslUrl;
    }

    public String getUrl() {
        return mUrl;
    }
}
