/*
 * Holds a plain and an SSL URL pattern with {$name} placeholders. MapLayer and Style read only the
 * plain pattern, and their URL getters return null when it is null.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

public class SslUrlPatternPair {

    private final String mUrlPattern;

    private final String mSslUrlPattern;

    public SslUrlPatternPair(String urlPattern, String sslUrlPattern) {
        mUrlPattern = urlPattern;
        mSslUrlPattern = sslUrlPattern;
    }

    public String getSslUrlPattern() {
        return mSslUrlPattern;
    }

    public String getUrlPattern() {
        return mUrlPattern;
    }
}
