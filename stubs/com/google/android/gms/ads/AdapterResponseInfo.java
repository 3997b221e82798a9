// Stand-in for Google Mobile Ads (not served): one mediation adapter's part of a response.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    private final String mAdapterClassName;
    private final String mAdSourceId;
    private final String mAdSourceName;
    private final String mAdSourceInstanceName;
    private final String mAdSourceInstanceId;
    private final long mLatencyMillis;
    private final AdError mAdError;

    public AdapterResponseInfo(String adapterClassName, String adSourceId, String adSourceName,
            String adSourceInstanceName, String adSourceInstanceId, long latencyMillis, AdError adError) {
        mAdapterClassName = adapterClassName;
        mAdSourceId = adSourceId;
        mAdSourceName = adSourceName;
        mAdSourceInstanceName = adSourceInstanceName;
        mAdSourceInstanceId = adSourceInstanceId;
        mLatencyMillis = latencyMillis;
        mAdError = adError;
    }

    public String getAdapterClassName() {
        return mAdapterClassName;
    }

    public String getAdSourceId() {
        return mAdSourceId;
    }

    public String getAdSourceName() {
        return mAdSourceName;
    }

    public String getAdSourceInstanceName() {
        return mAdSourceInstanceName;
    }

    public String getAdSourceInstanceId() {
        return mAdSourceInstanceId;
    }

    public long getLatencyMillis() {
        return mLatencyMillis;
    }

    public AdError getAdError() {
        return mAdError;
    }
}
