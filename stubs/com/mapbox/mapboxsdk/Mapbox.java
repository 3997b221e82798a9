// Stand-in for Mapbox Maps SDK for Android (not served): keeps the access token; no native code.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox sInstance;
    private final Context mContext;
    private String mAccessToken;

    private Mapbox(Context context, String accessToken) {
        mContext = context;
        mAccessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (sInstance == null) {
            sInstance = new Mapbox(context.getApplicationContext() != null ? context.getApplicationContext() : context, accessToken);
        } else {
            sInstance.mAccessToken = accessToken;
        }
        return sInstance;
    }

    public static String getAccessToken() {
        return sInstance == null ? null : sInstance.mAccessToken;
    }

    public static Context getApplicationContext() {
        return sInstance == null ? null : sInstance.mContext;
    }
}
