package com.solviren.android.ace.oat.dataclient;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.network.volley.ResponseAndErrorListener;

/**
 * Fetches the remote OAT configuration document.
 */
public class OatConfigurationDataClient {

    /**
     * Queues a GET of the configuration; the listener gets the body or the error.
     */
    public StringRequest requestOatConfiguration(String configurationUrl, ResponseAndErrorListener<String> listener) {
        StringRequest request = new StringRequest(Request.Method.GET, configurationUrl, listener, listener);
        NetworkHelper.requestQueue().add(request);
        return request;
    }

}
