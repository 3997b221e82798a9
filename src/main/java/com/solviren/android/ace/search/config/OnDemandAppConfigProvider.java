/*
 * Answers both config-provider interfaces by looking values up through the App each time a getter
 * is called, rather than storing them. The URLs, client id and API key come from the App's
 * EndpointProvider instance, and the device id comes from the App config's uid.
 */
package com.solviren.android.ace.search.config;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.search.SearchAheadPerformer;
import com.solviren.android.search.SearchPerformer;

public class OnDemandAppConfigProvider implements SearchAheadPerformer.ConfigProvider, SearchPerformer.ConfigProvider {

    private App mApp;

    public OnDemandAppConfigProvider(App app) {
        mApp = app;
    }

    @Override
    public String getSearchUrl() {
        return EndpointProvider.getInstance(mApp).get(ServiceUris.Property.SEARCH_URL);
    }

    @Override
    public String getClientId() {
        return EndpointProvider.getInstance(mApp).get(ServiceUris.Property.MQ_CLIENT_ID);
    }

    @Override
    public String getDeviceId() {
        return mApp.getConfig().getUid();
    }

    @Override
    public String getAppVersion() {
        // Always returns null, so a holder copied from this provider through the builder also has
        // a null app version.
        return null;
    }

    @Override
    public String getSearchAheadUrl() {
        return EndpointProvider.getInstance(mApp).get(ServiceUris.Property.SEARCH_AHEAD_URI);
    }

    @Override
    public String getApiKey() {
        return EndpointProvider.getInstance(mApp).get(ServiceUris.Property.MQ_API_KEY);
    }
}
