/*
 * Builds and runs search network tasks. buildSearchTask pairs a request with the shared config
 * provider and a result cap read from configuration. SearchTaskExecutor adds a handler, builds the
 * task and hands it to the app's network service. The provider reads the base URL, client id and
 * device id from the app configuration on every call instead of keeping copies.
 */
package com.solviren.android.ace.search;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.search.SearchHandler;
import com.solviren.android.search.SearchRequest;
import com.solviren.android.search.SearchTask;

public class SearchTaskHelper {


    /**
     * Created once, when the class is first initialized, from whatever App.app holds at that
     * moment; every task built here shares this instance.
     */
    public static final AceSearchTaskConfigProvider DEFAULT_ACE_SEARCH_TASK_CONFIG_PROVIDER
            = new AceSearchTaskConfigProvider(App.app);

    public static SearchTask.Builder buildSearchTask(App app, SearchRequest request) {
        final IAceConfiguration config = app.getConfig();
        // The limit property is parsed on every call, and a missing or non-numeric value makes
        // Integer.parseInt throw NumberFormatException. The builder is returned unbuilt so a
        // handler can still be added.
        return new SearchTask.Builder(request, DEFAULT_ACE_SEARCH_TASK_CONFIG_PROVIDER).
                maxHits(Integer.parseInt(config.getProperty("search.default.result.limit")));
    }

    /**
     * Settings config for networking
     */
    public static class AceSearchTaskConfigProvider implements SearchTask.ConfigProvider {

        private App mApp;

        public AceSearchTaskConfigProvider(App app) {
            mApp = app;
        }

        @Override
        public String getAppVersion() {
            return null;
        }

        @Override
        public String getBaseUrl() {
            return mApp.getConfig().getMapProviderConfig().getSearchUrl();
        }

        @Override
        public String getClientId() {
            return mApp.getConfig().getMapProvider().getClientId();
        }

        @Override
        public String getDeviceId() {
            return mApp.getConfig().getUID();
        }
    }

    public static class SearchTaskExecutor {
        private App mApp;

        private SearchHandler mHandler;

        public  SearchTaskExecutor(App app) {
            mApp = app;
        }

        public void executeRequest(SearchRequest request) {
            // Uses whatever handler setHandler last stored, so set it before calling this; each
            // request gets a freshly built task.
            final SearchTask task = buildSearchTask(mApp, request).handler(mHandler).build();
            // Execute the network task
            mApp.getNetworkService().executeTask(task);
        }

        public SearchTaskExecutor setHandler(SearchHandler handler) {
        mHandler = handler;
        return this;
        }
    }

}
