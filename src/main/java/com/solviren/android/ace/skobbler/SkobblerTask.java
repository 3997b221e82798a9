package com.solviren.android.ace.skobbler;

import android.util.Log;

import com.solviren.android.ace.IAceConfiguration;
import com.solviren.android.maps.BoundingBox;
import com.solviren.android.network.NetworkRequest;
import com.solviren.android.network.NetworkRequestType;
import com.solviren.android.skobbler.Bug;
import com.solviren.android.skobbler.GeoJsonParser;
import com.solviren.android.skobbler.SkobblerUrlBuilder;
import com.solviren.android.common.util.HttpUtil;

import java.io.InputStream;
import java.util.List;

/**
 * Fetches the bugs inside a bounding box and passes the parsed list to an ISkobblerHandler.
 */
public class SkobblerTask extends NetworkRequest {
    private static final String LOG_TAG = "mq.ace.skobbler";

    private IAceConfiguration configuration;
    // network call handler
    private ISkobblerHandler handler;

    protected NetworkRequestType type = NetworkRequestType.MODAL;

    // data for request
    private BoundingBox boundingBox;

    /**
     * Create the request to retrieve OpenStreetMap bugs.
     *
     * @param boundingBox - the area to retrieve the bugs for
     */
    public SkobblerTask(BoundingBox boundingBox, IAceConfiguration configuration) {
        this.boundingBox = boundingBox;
        this.configuration = configuration;
    }

    /**
     * Set the handler for the network go results.
     *
     * @param handler
     */
    public void setHandler(ISkobblerHandler handler) {
        this.handler = handler;
    }

    /**
     * This is the parent network call, which is wrapped with an error handler and makes
     * call to Skobbler, parses and returns result to the handler.
     *
     * @return List of Bug object results from Skobbler
     */
    @Override
    protected Object networkCall() {
        GeoJsonParser parser = new GeoJsonParser();
        // Stays null when the request or parse fails, and null is then handed to the handler.
        List<Bug> results = null;

        // get api key and url
        String url = configuration.getProperty("skobbler.url");
        String key = configuration.getProperty("skobbler.key");
        SkobblerUrlBuilder urlBuilder = new SkobblerUrlBuilder(url, key);
        url = urlBuilder.toBugListString(boundingBox);
        Log.d(LOG_TAG, "Sending skobbler request. URL: " + url);

        InputStream in = null;
        try {
            in = HttpUtil.executeAsStream(url);
            parser.parseJSON(in);
            results = parser.getResult();
        } catch (Exception ex) {
            // Any exception, including a network one, is only logged here, so the failure shows up
            // as a null result.
            Log.e(LOG_TAG, "Error parsing response: " + ex.getMessage());
        } finally {
            try {
                // Throws when the request failed before a stream was assigned; that exception is
                // deliberately swallowed.
                in.close();
            } catch (Exception ex) {
                // dont care, just going to try to close it
            }
        }

        return results;
    }


    @Override
    public void onNetworkError() {
        handler.handleFailure();
    }


    @Override
    public void onSuccess(Object result) {
        // The result may be null, and handleResults must accept that.
        handler.handleResults((List<Bug>) result);
    }

    @Override
    public SkobblerTask clone() {
        // The copy shares the same box, configuration and handler, so a retry repeats the
        // identical query.
        SkobblerTask clone = new SkobblerTask(boundingBox, configuration);
        clone.setHandler(handler);
        return clone;
    }
}
