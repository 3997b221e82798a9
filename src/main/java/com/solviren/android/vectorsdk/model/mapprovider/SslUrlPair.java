/*
 * Holds a plain and an SSL base URL for one service. MapProviderConfig returns null for an
 * endpoint whose base URL is null.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

public class SslUrlPair {

    private final String mUrl;

    private final String mSslUrl;

    public SslUrlPair(String url, String sslUrl) {
        mUrl = url;
        mSslUrl = sslUrl;
    }

    public String getSslUrl() {
        return mSslUrl;
    }

    public String getUrl() {
        return mUrl;
    }
}
