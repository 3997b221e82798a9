/*
 * Builds a route request from the addresses, route type and avoids, with an API key taken from the
 * endpoint provider for the activity's context. It fetches the response as a string and parses it
 * into a RouteResult. networkCall returns null when the request or the parse throws, and network
 * errors reach the activity as a general error.
 */
package com.solviren.android.ace.route;

import android.util.Log;

import com.solviren.android.ace.IAceConfiguration;
import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.model.Address;
import com.solviren.android.model.RouteOptions;
import com.solviren.android.model.RouteResult;
import com.solviren.android.network.NetworkHandler;
import com.solviren.android.network.NetworkRequest;
import com.solviren.android.network.NetworkRequestType;
import com.solviren.android.route.MQRouteURL;
import com.solviren.android.route.RouteParser;
import com.solviren.android.common.util.HttpUtil;

import java.util.ArrayList;

public class RouteTask extends NetworkRequest {

    private static final String LOG_TAG = "mq.android.search";

    private ArrayList<Address> addresses;
    private IMapView activity;
    private RouteOptions options;
    private IAceConfiguration configuration;
    protected NetworkRequestType type = NetworkRequestType.MODAL;

    public RouteTask(IMapView activity, ArrayList<Address> addresses, RouteOptions options,
                     IAceConfiguration configuration) {
        this.activity = activity;
        this.addresses = addresses;
        this.options = options;
        this.configuration = configuration;
    }

    @Override
    protected Object networkCall() {
        RouteResult r = null;

        RouteParser parser = new RouteParser();
        MQRouteURL url = new MQRouteURL();
        // The key comes from the endpoint configuration for the activity's context, not from a map
        // provider as in GuidanceTask.
        url.setKey(EndpointProvider.getInstance(activity.getContext()).get(ServiceUris.Property.MQ_API_KEY));
        url.setLocations(addresses);
        url.routeType = options.type;
        url.avoids = options.avoids;

        String urlString = url.toString();
        Log.d(LOG_TAG, "Sending route request. URL: " + urlString);

        String json;
        try {
            json = HttpUtil.runRequest(urlString);
            Log.d(LOG_TAG, "Route response: " + json);
            parser.parseJSON(json);
            r = parser.getResult();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error parsing response: " + e.getMessage());
        }

        return r;
    }

    @Override
    public void onNetworkError() {
        activity.handleNetworkError(NetworkHandler.NetworkError.GENERAL);
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public NetworkRequestType getType() {
        return type;
    }

    @Override
    public RouteTask clone() {
        // The copy shares the same activity, address list, options and configuration references.
        RouteTask rt = new RouteTask(activity, addresses, options, configuration);
        return rt;
    }

}
