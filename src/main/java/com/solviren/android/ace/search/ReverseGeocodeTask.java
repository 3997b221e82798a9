/*
 * Turns a GeoPoint into a single Address by calling the map provider's reverse geocode endpoint
 * and handing the outcome to a GeocodeResultHandler. networkCall builds the URL, runs the request,
 * parses the response with GeocodeParser and returns the first parsed address or null. onSuccess
 * passes that value, null included, to handleReverseGeocodeResult, while a network failure reaches
 * the handler as a GENERAL error. The context must be an App instance, because networkCall casts
 * it.
 */
package com.solviren.android.ace.search;

import android.content.Context;
import android.util.Log;

import com.solviren.android.ace.config.App;
import com.solviren.android.geocode.GeocodeParser;
import com.solviren.android.geocode.GeocodeResultHandler;
import com.solviren.android.maps.ACEMapProvider;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.model.Address;
import com.solviren.android.network.NetworkHandler;
import com.solviren.android.network.NetworkRequest;
import com.solviren.android.common.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeocodeTask extends NetworkRequest {

    private static final String LOG_TAG = "mq.android.reversegeocode";
    private static final int GOOGLE_RETRIES = 3;

    protected GeoPoint input;
    protected GeocodeResultHandler handler;
    public boolean useGoogleGeocoder = false;
    protected Context context;
    
    private ACEMapProvider mapProvider;
    public ReverseGeocodeTask(Context context, GeocodeResultHandler handler, GeoPoint location, ACEMapProvider mapProvider) {
        this.context = context;
        this.handler = handler;
        this.input = location;
        this.mapProvider = mapProvider;
    }

    @Override
    public void onNetworkError() {
        handler.handleNetworkError(NetworkHandler.NetworkError.GENERAL);
    }

    @Override
    public void onSuccess(Object result) {
        Address a = null;
        if (result != null) {
            a = (Address) result;
        }

        handler.handleReverseGeocodeResult(a);
    }

    @Override
    public Address networkCall() {
        Log.d(LOG_TAG, "ReverseGeocodeTask.networkCall: " + input);
        List<Address> mqLocations = new ArrayList<Address>();

        /*
         * Call the MapQuest Geocoder.
         */
        App app = (App) context;
        String query_url = mapProvider.getReverseGeocodeUrl();
        String key = mapProvider.getPlatformApiKey();
        // The query is the provider base URL, then ?key= with the platform key, then
        // &thumbMaps=false and the input point's lat and lng, so every request carries the key as
        // a query parameter.
        query_url += "?key=" + key;


        query_url += "&thumbMaps=false&lat=" + input.getLatitude() + "&lng=" + input.getLongitude();

        // The logged copy replaces the key with a placeholder, so the API key does not appear in
        // the log.
        Log.d(LOG_TAG, "reverse geocode url:" + query_url.replace("?key=" + key, "?key=<hidden>"));


		String geocode_response = HttpUtil.runRequest(query_url);

		GeocodeParser parser = new GeocodeParser();
		//if the response comes back
        if (geocode_response != null) {
            // A parse exception is logged and swallowed, which leaves the list empty, so the
            // method returns null.
            try {
                
                //call the parser build the result
                parser.parseJSON(geocode_response);
                mqLocations = parser.getResult();                
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(LOG_TAG, "stop here");
            }
        }

        Address a = null;
        // A null or empty parser result gives a null address; otherwise only the first match is
        // used.
        if (mqLocations != null && mqLocations.size() > 0) {
            a = mqLocations.get(0);
        }

        return a;
    }

    @Override
    public ReverseGeocodeTask clone() {
        // The copy shares the same context, handler, location and provider.
        ReverseGeocodeTask aT = new ReverseGeocodeTask(context, handler, input, this.mapProvider);
        return aT;
    }
}
