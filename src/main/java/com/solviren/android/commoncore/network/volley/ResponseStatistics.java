/*
 * Immutable record of one HTTP exchange: status code, latency in seconds, URI and an optional
 * body. It can only be built through its Builder, which converts nanoseconds to seconds once, at
 * construction.
 */
package com.solviren.android.commoncore.network.volley;

import android.net.Uri;

public class ResponseStatistics {

    public static class Builder {
        private final Uri mUri;
        private final int mStatusCode;
        private final float mLatencySeconds;
        private static final int SECONDS_IN_NS = 1000000000;
        private String mBody;

        public Builder(int statusCode, long latencyNanos, Uri uri) {
            mStatusCode = statusCode;
            // Float division, so 1,500,000,000 ns becomes 1.5 s; very long or very precise
            // latencies are subject to float rounding.
            mLatencySeconds = latencyNanos / (float) SECONDS_IN_NS;
            mUri = uri;
        }

        /**
         * Optional; the body stays null when this is never called.
         */
        public Builder addBody(String body) {
            mBody = body;
            return this;
        }

        public ResponseStatistics build() {
            return new ResponseStatistics(mStatusCode, mLatencySeconds, mUri, mBody);
        }
    }
    private final Uri mUri;

    private final int mStatusCode;

    private final float mLatencySeconds;

    private final String mBody;

    // access through builder
    private ResponseStatistics(int statusCode, float latencySeconds, Uri uri, String body) {
        mStatusCode = statusCode;
        mLatencySeconds = latencySeconds;
        mUri = uri;
        mBody = body;
    }

    public String getBody() {
        return mBody;
    }

    public float getLatency() {
        // Seconds, not nanoseconds.
        return mLatencySeconds;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public Uri getUri() {
        return mUri;
    }
}
