/*
 * Holds a plain URL template and its SSL counterpart, unchecked; placeholders in a template take
 * the form {$name}, such as {$x}.
 */
package com.solviren.android.vector.model.mapprovider;

public class SslUrlPatternPair {
    private final String mSslUrlPattern;
    private final String mUrlPattern;

    public SslUrlPatternPair(String urlPattern, String sslUrlPattern) {
        this.mUrlPattern = urlPattern;
        this.mSslUrlPattern = sslUrlPattern;
    }

    public String getSslUrlPattern() {
        return mSslUrlPattern;
    }

    public String getUrlPattern() {
        return mUrlPattern;
    }
}
