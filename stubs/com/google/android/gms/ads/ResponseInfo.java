// Stand-in for Google Mobile Ads (not served): what an ad request answered.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ResponseInfo {
    private final String mResponseId;
    private final List<AdapterResponseInfo> mAdapterResponses = new ArrayList<>();
    private final Bundle mResponseExtras = new Bundle();

    public ResponseInfo(String responseId) {
        mResponseId = responseId;
    }

    public String getResponseId() {
        return mResponseId;
    }

    public List<AdapterResponseInfo> getAdapterResponses() {
        return mAdapterResponses;
    }

    public Bundle getResponseExtras() {
        return mResponseExtras;
    }
}
