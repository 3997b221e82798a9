package com.solviren.android.ace.tracking.util;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solviren.android.commoncore.network.volley.NetworkHelper;

import java.util.Collections;
import java.util.List;

/**
 * Class that tracks urls passed to it.  The urls get tracked on a not gurranteed 'best efforts'
 * basis.
 */
public class UrlTrackingUtil {

    /**
     * Created eagerly; the private constructor makes get() the only way to obtain it.
     */
    private static UrlTrackingUtil sInstance = new UrlTrackingUtil();

    /**
     * Track a single url by performing an HTTP get on it in a background thread.
     * This method will return immediately.
     *
     * @param url the url to track
     */
    public void trackUrl(String url) {
        trackUrls(Collections.singletonList(url));
    }

    /**
     * Track a list of urls by performing HTTP gets on them in a background thread.
     * This will return immediately
     *
     * @param urls the collection of urls to track.
     */
    public void trackUrls(List<String> urls) {
        // Each URL becomes its own request, so one failure does not stop the others. An empty list
        // sends nothing.
        for (final String urlStr : urls) {
            Request request = new StringRequest(urlStr, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Both listeners only build a message and discard it; the result of a request
                    // is never reported to the caller.
                    new StringBuilder().append("successfully tracked ").append(urlStr);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    new StringBuilder().append("Encountered error ").append(error).append(" when tracking to url: ")
                            .append(urlStr);
                }
            });
            // Caching is off so that repeated tracking of the same URL still reaches the server
            // each time.
            request.setShouldCache(false);
            NetworkHelper.requestQueue().add(request);
        }
    }

    private UrlTrackingUtil() {
    }

    public static UrlTrackingUtil get() {
        return sInstance;
    }
}
