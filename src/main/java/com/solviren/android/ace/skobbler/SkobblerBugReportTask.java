package com.solviren.android.ace.skobbler;

import android.util.Log;

import com.solviren.android.ace.IAceConfiguration;
import com.solviren.android.network.NetworkRequest;
import com.solviren.android.network.NetworkRequestType;
import com.solviren.android.skobbler.Bug;
import com.solviren.android.skobbler.SkobblerUrlBuilder;
import com.solviren.android.common.util.HttpUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts a single new bug report; the handler learns only success or failure.
 */
public class SkobblerBugReportTask extends NetworkRequest {
    private static final String LOG_TAG = "mq.ace.skobblerbugreport";

    private Bug bug;
    private IAceConfiguration configuration;
    // network call handler
    private ISkobblerBugReportHandler handler;

    protected NetworkRequestType type = NetworkRequestType.MODAL;


    /**
     * Create the request to report a new Skobbler bug.
     *
     * @param bug           - the bug to report
     * @param configuration - ace configuration object
     */
    public SkobblerBugReportTask(Bug bug, IAceConfiguration configuration) {
        this.bug = bug;
        this.configuration = configuration;
    }

    /**
     * Set the handler for the network go results.
     *
     * @param handler
     */
    public void setHandler(ISkobblerBugReportHandler handler) {
        this.handler = handler;
    }

    /**
     * This is the parent network call, which is wrapped with an error handler and posts
     * the bug report to Skobbler.
     *
     * @return an empty list if the report was posted, null on error
     */
    @Override
    protected Object networkCall() {
        // Stays null unless the post returns normally, and that null is what signals failure.
        List<Bug> results = null;

        // get api key and url
        String url = configuration.getProperty("skobbler.url");
        String key = configuration.getProperty("skobbler.key");
        SkobblerUrlBuilder urlBuilder = new SkobblerUrlBuilder(url, key);
        url = urlBuilder.toBugReport();
        Log.d(LOG_TAG, "Sending skobbler request. URL: " + url);

        InputStream in = null;
        try {
            Map<String, String> params = new HashMap<String, String>();
            // Coordinates are sent longitude first, as "lon,lat".
            params.put("coordinates", bug.geoPoint.getLongitude() + "," + bug.geoPoint.getLatitude());
            params.put("description", bug.description);
            // A null type or geoPoint throws here, which is caught below and makes the call return
            // null.
            params.put("type", bug.type.value());
            params.put("nickname", bug.nickName);

            HttpUtil.runPost(url, params);

            // An empty list marks success, because no bugs are parsed from the report response.
            results = new ArrayList<Bug>();
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Error parsing response: " + ex.getMessage());
        } finally {
            try {
                // The stream is never assigned here, so this close always throws and the exception
                // is swallowed.
                in.close();
            } catch (Exception ex) {
                // dont care, just going to try to close it
            }
        }

        return results;
    }


    @Override
    public void onNetworkError() {
        // Throws if setHandler was never called.
        handler.handleFailure();
    }


    @Override
    public void onSuccess(Object result) {
        handler.handleResults();
    }

    @Override
    public SkobblerBugReportTask clone() {
        // The copy shares the same bug, configuration and handler, so a retry posts the same
        // report.
        SkobblerBugReportTask clone = new SkobblerBugReportTask(bug, configuration);
        clone.setHandler(handler);
        return clone;
    }
}
