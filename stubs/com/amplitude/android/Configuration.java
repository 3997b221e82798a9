// Stand-in for the Amplitude analytics SDK (not served): the settings a client is created with.
package com.amplitude.android;

import android.content.Context;

import com.amplitude.core.LoggerProvider;
import com.amplitude.core.ServerZone;

public class Configuration {

    private final String mApiKey;
    private final Context mContext;
    private String mInstanceName = "$default_instance";
    private long mMinTimeBetweenSessionsMillis = 300000L;
    private int mFlushIntervalMillis = 30000;
    private ServerZone mServerZone = ServerZone.US;
    private LoggerProvider mLoggerProvider;
    private TrackingOptions mTrackingOptions = new TrackingOptions();

    public Configuration(String apiKey, Context context) {
        mApiKey = apiKey;
        mContext = context;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceName() {
        return mInstanceName;
    }

    public void setInstanceName(String instanceName) {
        mInstanceName = instanceName;
    }

    public long getMinTimeBetweenSessionsMillis() {
        return mMinTimeBetweenSessionsMillis;
    }

    public void setMinTimeBetweenSessionsMillis(long minTimeBetweenSessionsMillis) {
        mMinTimeBetweenSessionsMillis = minTimeBetweenSessionsMillis;
    }

    public int getFlushIntervalMillis() {
        return mFlushIntervalMillis;
    }

    public void setFlushIntervalMillis(int flushIntervalMillis) {
        mFlushIntervalMillis = flushIntervalMillis;
    }

    public ServerZone getServerZone() {
        return mServerZone;
    }

    public void setServerZone(ServerZone serverZone) {
        mServerZone = serverZone;
    }

    public LoggerProvider getLoggerProvider() {
        return mLoggerProvider;
    }

    public void setLoggerProvider(LoggerProvider loggerProvider) {
        mLoggerProvider = loggerProvider;
    }

    public TrackingOptions getTrackingOptions() {
        return mTrackingOptions;
    }

    public void setTrackingOptions(TrackingOptions trackingOptions) {
        mTrackingOptions = trackingOptions;
    }

}
