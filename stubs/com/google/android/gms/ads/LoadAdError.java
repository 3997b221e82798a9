// Stand-in for Google Mobile Ads (not served): a load failure; this stand-in serves no ads, so every load ends in one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final ResponseInfo mResponseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        mResponseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return mResponseInfo;
    }
}
