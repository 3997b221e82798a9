/*
 * Supplies the search performer's API key, client id, search URL, install id and session id by
 * looking each one up at call time. The lookups go to the endpoint provider or the app config, so
 * values that change at run time are picked up.
 */
package com.solviren.android.ace.search.config;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.search.request.SearchPerformer;

/**
 * An on-demand provider that resolves calls at run time.
 */
public class OnDemandSearchConfigProvider implements SearchPerformer.ConfigProvider {

    private App mApp;

    public OnDemandSearchConfigProvider(App app) {
        mApp = app;
    }

    @Override
    public String getApiKey() {
        return EndpointProvider.getInstance(mApp).get(ServiceUris.Property.MQ_API_KEY);
    }

    @Override
    public String getAppVersion() {
        // Always returns null, so no app version is supplied.
        return null;
    }

    @Override
    public String getClientId() {
        return EndpointProvider.getInstance(mApp).get(ServiceUris.Property.MQ_CLIENT_ID);
    }

    @Override
    public String getInstallId() {
        return mApp.getConfig().getEuSafePersistentInstallId();
    }

    @Override
    public String getSearchUrl() {
        return EndpointProvider.getInstance(mApp).get(ServiceUris.Property.SEARCH_URL);
    }

    @Override
    public String getSessionId() {
        return mApp.getConfig().getSessionId();
    }

}
