/*
 * Completes a configuration download for OatConfigurationLoader. Both a finished download and a
 * Volley error call back into the loader to load the configuration from a file. If that file
 * cannot be read or parsed, the loader substitutes its packaged fallback, so a failed request
 * still ends in a load and a rescheduled refresh.
 */
package com.solviren.android.ace.oat.service;

import com.android.volley.VolleyError;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.volley.ResponseAndErrorListener;
import com.solviren.android.commoncore.network.volley.listener.DownloadingResponseListener;

import java.io.File;

class OatConfigurationLoader$ConfigurationDownloadingListener extends DownloadingResponseListener
        implements ResponseAndErrorListener<String> {

    final OatConfigurationLoader loader;

    public OatConfigurationLoader$ConfigurationDownloadingListener(OatConfigurationLoader configLoader,
            File destinationFile) {
        super(destinationFile);
        loader = configLoader;
    }

    @Override
    public void onDownloadComplete(File destination) {
        loader.loadConfigurationFromFile(destination);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        L.w("An error occurred retrieving the OAT configuration.", volleyError);
        // Loading still runs after a failed request, so the loader uses whatever that file holds
        // or else its fallback.
        loader.loadConfigurationFromFile(getFile());
    }
}
