/*
 * Holds one shared on-demand search config provider built from the static App.app.
 */
package com.solviren.android.ace.search.config;

import com.solviren.android.ace.config.App;

public class SearchHolder {

    public static final OnDemandSearchConfigProvider GLOBAL_SEARCH_CONFIG_PROVIDER =
            new OnDemandSearchConfigProvider(App.app);

}
