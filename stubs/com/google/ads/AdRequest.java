// Stand-in for the legacy AdMob SDK (not served): an ad request and its error codes.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
    }

    private boolean mTesting;

    public AdRequest setTesting(boolean testing) {
        mTesting = testing;
        return this;
    }

    public boolean isTesting() {
        return mTesting;
    }
}
