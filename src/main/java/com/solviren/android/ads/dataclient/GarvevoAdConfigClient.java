/*
 * Builds the Volley request that fetches a Garvevo ad snippet for an AdConfig, ignoring the URL
 * argument of newRequest and deriving the URL from the config instead.
 */
package com.solviren.android.ads.dataclient;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ads.model.config.AdConfig;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.log.L;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

public class GarvevoAdConfigClient extends BaseNetworkClient<AdConfig, AdConfig> {

    private static final String GARVEVO_PATH = "/adcall?rettype=js&mpid=%s&random=%s";

    @Override
    public Request<?> newRequest(URL url, AdConfig adConfig, Response.Listener<AdConfig> listener, Response.ErrorListener errorListener) {
        return new GarvevoAdConfigRequest(buildGarvevoUrl(adConfig), listener, errorListener, adConfig);
    }

    private URL buildGarvevoUrl(AdConfig adConfig) {
        // Appends the path to the config's base URL and fills in the mpid and a 10-digit random
        // value, e.g. random=0482913375, so each request URL differs; a malformed result is logged
        // and null is returned.
        String rawUrl = String.format(adConfig.getBaseUrl() + GARVEVO_PATH, adConfig.getMpId(), cacheBust(10));
        URL url = null;
        try {
            url = new URL(rawUrl);
        } catch (MalformedURLException e) {
            L.e(e);
        }
        return url;
    }

    private String cacheBust(int length) {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int cur = random.nextInt(10);
            builder.append(cur);
        }
        return builder.toString();
    }
}
