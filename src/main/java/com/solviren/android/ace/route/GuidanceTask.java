/*
 * Requests a route with turn-by-turn guidance over HTTP and returns the parsed result. networkCall
 * reads the guidance URL and key from the manager's map provider, decides whether traffic applies,
 * builds a GuidanceRouteURL from the options, then streams and parses the JSON. It then builds
 * maneuvers and restores names and display points from the request addresses. onSuccess expects
 * that result as a GuidanceResult, stamps the reroute flag on it and passes it to the manager,
 * while network errors reach the manager as a route failure.
 */
package com.solviren.android.ace.route;

import android.util.Log;

import com.solviren.android.ace.IAceConfiguration;
import com.solviren.android.ace.util.Cancelable;
import com.solviren.android.guidance.GuidanceParser;
import com.solviren.android.guidance.GuidanceResult;
import com.solviren.android.guidance.GuidanceRouteURL;
import com.solviren.android.model.Address;
import com.solviren.android.model.AddressData;
import com.solviren.android.model.RouteOptions;
import com.solviren.android.network.NetworkHandler;
import com.solviren.android.network.NetworkRequest;
import com.solviren.android.network.NetworkRequestType;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.common.util.MemoryLogger;
import com.solviren.android.common.util.StringUtils;

import java.io.InputStream;
import java.util.List;

public class GuidanceTask extends NetworkRequest implements Cancelable {

    /**
     * Passed as the timeout when the guidance stream is opened in networkCall; 15000 ms is 15
     * seconds.
     */
    private static final int CONN_SOCKET_TIMEOUT = 15000;//ms
    private static final String LOG_TAG = "mq.ace.guidance";
    private static final boolean stuffResponse = false;

    private RouteManager manager;
    private List<Address> addresses;

    /**
     * Not sent in the request; it is copied onto the result in onSuccess and into clones, so a
     * retried reroute stays marked as one.
     */
    private boolean rerouteFlag = false;
    private RouteOptions options;
    private IAceConfiguration configuration;
    protected NetworkRequestType type = NetworkRequestType.MODAL;
    private final String stuffFile = "route_response_test.txt";

    public GuidanceTask(RouteManager manager, List<Address> addresses, RouteOptions options,
                        IAceConfiguration configuration) {
        this.manager = manager;
        this.addresses = addresses;
        this.options = options;
        this.configuration = configuration;


    }

    public void setReroute(boolean rerouteFlag) {
        this.rerouteFlag = rerouteFlag;
    }

    public boolean isReroute() {
        return rerouteFlag;
    }

    @Override
    protected Object networkCall() {

        GuidanceResult result = null;

        GuidanceParser parser = new GuidanceParser();
        String baseUrl = null;
        String key = null;
        try {
            // Any exception from these lookups ends the call early with a null result, before the
            // traffic settings are touched.
            baseUrl = manager.getMapProvider().getGuidanceUrl();
            key = manager.getMapProvider().getApiKey();
        } catch (Exception e) {
            return result;
        }

        // Traffic routing
        if (options.useTrafficInfluence == RouteOptions.UseTrafficInfluence.NEVER) {
            configuration.setUseTrafficInfluencedRoutes(false);
        }
        // Traffic is used only when both agree: YES with the configuration flag on gives true,
        // while NEVER, any other option value or the flag off gives false.
        boolean useTraffic = false;
        if (configuration.useTrafficInfluencedRoutes()
                && options.useTrafficInfluence == RouteOptions.UseTrafficInfluence.YES) {
            useTraffic = true;
        }
        Log.d(LOG_TAG, "configuration.useTrafficInfluencedRoutes()L: " +
                configuration.useTrafficInfluencedRoutes());
        Log.d(LOG_TAG, "useTraffic: " + useTraffic);

        GuidanceRouteURL url = new GuidanceRouteURL(baseUrl, key);
        url.locations = addresses;
        url.routeType = options.type;
        // The route is always timed from the current moment; no departure time is taken from the
        // options.
        url.timeType = GuidanceRouteURL.TimeType.CURRENT;
        url.useTraffic = useTraffic;
        url.locale = options.locale;
        url.direction = options.direction;
        url.avoidManeuverDuration = options.avoidManeuverDuration;
        url.avoids = options.avoids;

        String urlString = url.toString();

        Log.d(LOG_TAG, "Sending route request. URL: " + urlString);
        MemoryLogger.logMemory("Before guidance request");

        InputStream in = HttpUtil.executeAsStream(urlString, CONN_SOCKET_TIMEOUT);
        // A null stream means the request failed, so the method returns without parsing and
        // without the second memory log.
        if (null == in) {
            return null;
        }

        try {
            parser.parseJSON(in);
            result = parser.getResult();
            if (null != result) {
                // Maneuvers are built before names are restored, and only for a non-null result; a
                // parser that yields null gives a null return without throwing.
                result.createManeuvers();
                insertLocationNames(result);
                Log.d(LOG_TAG, "Maneuvers created: "
                        + (null != result.maneuvers ? result.maneuvers.size() : null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(LOG_TAG, "Route parse failure: " + e.getMessage());
            // Any failure while parsing, building maneuvers or copying names discards the partial
            // result.
            result = null;
        } finally {
            // The stream is closed on every path once it was opened; a close failure is ignored so
            // it cannot replace the result.
            try {
                in.close();
            } catch (Exception e) {
            }
        }

        MemoryLogger.logMemory("After guidance request");
        return result;
    }

    /**
     * This method is to copy names that were associated with the original guidance addresses after
     * places results back into them.
     *
     * @param r the guidance result whose locations receive the names
     */
    private void insertLocationNames(GuidanceResult r) {
        // Request and response locations are paired by index, so the response must list stops in
        // request order; an empty or missing response list leaves the result unchanged.
        if (addresses != null && r.locations != null && r.locations.size() != 0) {

            Log.d(LOG_TAG, "GuidanceTask.insertLocationNames()");

            // Reassemble the location names and displayGeoPoint locations in response
            int len = addresses.size();
            for (int i = 0; i < len; i++) {
                Address request = addresses.get(i);
                Address respLoc = r.locations.get(i);

                // name
                if (null != request.data
                        && StringUtils.isNotBlank(request.data.name)) {

                    // A blank request name is not copied, so the response name survives;
                    // AddressData is created only when there is a name to store.
                    if (null == respLoc.data) {
                        respLoc.data = new AddressData();
                    }
                    respLoc.data.name = request.data.name;
                }

                // displayGeoPoint (if set put it back into the guidance result location)
                if (request.displayGeoPoint != null) {
                    respLoc.displayGeoPoint = request.displayGeoPoint;
                }
            }
        }
    }

    @Override
    public void onNetworkError() {
        manager.handleNetworkError(NetworkHandler.NetworkError.ROUTE_FAILURE);
    }

    @Override
    public void onSuccess(Object result) {
        // A null result is still passed to the manager; only the reroute stamp is skipped.
        GuidanceResult gr = (GuidanceResult) result;
        if (gr != null) {
            gr.rerouteFlag = rerouteFlag;
        }
        manager.handleRouteResult(gr);
        // Search data is cleared after the manager has handled the result, for null results as
        // well.
        configuration.setSearchData(null);
    }

    @Override
    public NetworkRequestType getType() {
        return type;
    }

    @Override
    public GuidanceTask clone() {
        // The copy shares the same manager, address list, options and configuration objects and
        // keeps the reroute flag.
        GuidanceTask gt = new GuidanceTask(manager, addresses, options, configuration);
        gt.setReroute(rerouteFlag);
        return gt;
    }

    @Override
    public void cancel() {
        super.cancel(true);
    }
}
