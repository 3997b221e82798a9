/*
 * Supplies the geofencing library with app-specific values through the GeofencingAdapter
 * interface, reading them from the App it holds. Version info and package name come from App;
 * device, SDK, opt-in and geo-campaign session data come from the app configuration; the API key
 * and service URLs come from EndpointProvider. One shared instance is created lazily by initialize
 * and reused after that. The session setters write into the configuration, and the matching
 * getters read those values back.
 */
package com.solviren.android.ace.geofencing.ads;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppState;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris.Property;
import com.solviren.android.geofencing.GeofencingAdapter;

import java.net.URL;

public class AceGeofencingAdapter implements GeofencingAdapter {

    private static AceGeofencingAdapter INSTANCE;

    private final App mApp;

    private AceGeofencingAdapter(App app) {
        mApp = app;
    }

    /**
     * Only the first call builds the instance; later calls return that same instance, and the App
     * they pass is not used.
     */
    public static AceGeofencingAdapter initialize(App app) {
        if (INSTANCE == null) {
            INSTANCE = new AceGeofencingAdapter(app);
        }
        return INSTANCE;
    }

    /**
     * Instance method that returns the shared static instance, so it can only be called on an
     * adapter that already exists.
     */
    public AceGeofencingAdapter get() {
        return INSTANCE;
    }

    @Override
    public String getApiKey() {
        return EndpointProvider.getInstance(mApp).get(Property.MQ_API_KEY);
    }

    @Override
    public int getAppVersionCode() {
        return mApp.getAppVersionCode();
    }

    @Override
    public String getAppVersionName() {
        return mApp.getAppVersionName();
    }

    @Override
    public String getDeviceId() {
        return mApp.getConfig().getDeviceId();
    }

    @Override
    public String getDeviceIdType() {
        return mApp.getConfig().getDeviceIdType();
    }

    @Override
    public String getDeviceName() {
        return mApp.getConfig().getDeviceName();
    }

    @Override
    public String getGeoCampaignSessionId() {
        return mApp.getConfig().getGeoCampaignSessionId();
    }

    @Override
    public long getGeoCampaignSessionStartTime() {
        return mApp.getConfig().getGeoCampaignSessionStartTime();
    }

    @Override
    public String getGeoCampaignsUrl() {
        // The endpoint URL is converted to a string here, while getTraceReportUrl returns the URL
        // object itself.
        return EndpointProvider.getInstance(mApp).getUrl(Property.GEOCAMPAIGNS_URL).toString();
    }

    @Override
    public String getPackageName() {
        return mApp.getPackageName();
    }

    @Override
    public int getSdkVersion() {
        return mApp.getConfig().getSdkVersion();
    }

    @Override
    public URL getTraceReportUrl() {
        return EndpointProvider.getInstance(mApp).getUrl(Property.TRACE_REPORT_URL);
    }

    @Override
    public boolean isActivityVisible() {
        return AppState.isActivityVisible();
    }

    @Override
    public boolean isSharingInfoOptedIn() {
        // Sharing counts as opted in only when the stored opt-in flag is set and the user has also
        // responded to the sharing message; if either is false, the result is false.
        return mApp.getConfig().isSharingInfoOptedIn() && mApp.getConfig().userRespondedToSharingInfoMessage();
    }

    @Override
    public void setGeoCampaignSessionId(String sessionId) {
        // Written through to the configuration, where getGeoCampaignSessionId reads it back.
        mApp.getConfig().setGeoCampaignSessionId(sessionId);
    }

    @Override
    public void setGeoCampaignSessionStartTime(long sessionTime) {
        mApp.getConfig().setGeoCampaignSessionStartTime(System.currentTimeMillis());
    }
}
