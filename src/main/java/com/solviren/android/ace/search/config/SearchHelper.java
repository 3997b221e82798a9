/*
 * Offers a shared on-demand provider bound to App.app and a way to freeze its current values into
 * a BasicAppDataHolder.
 */
package com.solviren.android.ace.search.config;

import com.solviren.android.ace.config.App;

public class SearchHelper {

    /**
     * Built from App.app when this class is first initialized, so App.app must already be set by
     * then.
     */
    public static final OnDemandAppConfigProvider DEFAULT_ACE_SEARCH_TASK_CONFIG_PROVIDER =
            new OnDemandAppConfigProvider(App.app);

    /**
     * Calls each provider getter once, so the holder captures the endpoint and config values as
     * they are at this moment; the app version is copied as null.
     */
    public static BasicAppDataHolder createBasicAppDataHolder() {
        return new BasicAppDataHolder.Builder().setSearchUrl(DEFAULT_ACE_SEARCH_TASK_CONFIG_PROVIDER.getSearchUrl())
                .setSearchAheadUrl(DEFAULT_ACE_SEARCH_TASK_CONFIG_PROVIDER.getSearchAheadUrl())
                .setClientId(DEFAULT_ACE_SEARCH_TASK_CONFIG_PROVIDER.getClientId())
                .setDeviceId(DEFAULT_ACE_SEARCH_TASK_CONFIG_PROVIDER.getDeviceId())
                .setApiKey(DEFAULT_ACE_SEARCH_TASK_CONFIG_PROVIDER.getApiKey())
                .setAppVersion(DEFAULT_ACE_SEARCH_TASK_CONFIG_PROVIDER.getAppVersion())
                .build();
    }

}
