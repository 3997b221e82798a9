/*
 * Runs a configuration load off the main thread: it may first download the remote layers file into
 * the cache, then it loads and parses the configuration and notifies the handler if one is set.
 */
package com.solviren.android.common.config;

import android.os.AsyncTask;

class ConfigurationLoadTask extends AsyncTask<Void, Void, Void> {

    final ConfigurationLoader loader;

    ConfigurationLoadTask(ConfigurationLoader updater) {
        this.loader = updater;
    }

    @Override
    protected Void doInBackground(Void... params) {

        if (loader.useRemoteConfiguration) {
            loader.loadRemoteConfiguration(loader.remoteLayersConfigUrl, "layers_config.json");
        }

        loader.loadConfiguration();

        if (loader.configHandler != null) {
            loader.configHandler.configurationLoaded();
        }

        return null;
    }
}
