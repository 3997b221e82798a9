/*
 * Lets the host app supply its API key, endpoint URLs, device and app identity, and visibility and
 * opt-in state, and keep a readable and writable geo-campaign session id with its start time.
 */
package com.solviren.android.geofencing;

import java.net.URL;

public interface GeofencingAdapter {

    String getApiKey();

    URL getTraceReportUrl();

    String getGeoCampaignsUrl();

    String getDeviceId();

    String getDeviceIdType();

    String getGeoCampaignSessionId();

    long getGeoCampaignSessionStartTime();

    void setGeoCampaignSessionId(String sessionId);

    void setGeoCampaignSessionStartTime(long sessionStartTime);

    int getSdkVersion();

    String getAppVersionName();

    int getAppVersionCode();

    String getDeviceName();

    String getPackageName();

    boolean isActivityVisible();

    boolean isSharingInfoOptedIn();
}
