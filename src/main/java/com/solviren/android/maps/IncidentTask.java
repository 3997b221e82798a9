/*
 * Fetches traffic incidents inside a bounding box over the network and passes the parsed list to a
 * TrafficIncidentOverlay. networkCall builds the request URL from the map view provider's traffic
 * URL and API key, reads the response as a stream and parses it as JSON into Incident objects.
 * onSuccess then hands that list to the overlay's handleIncidents.
 */
package com.solviren.android.maps;

import android.util.Log;

import com.solviren.android.network.NetworkException;
import com.solviren.android.network.NetworkRequest;
import com.solviren.android.traffic.Incident;
import com.solviren.android.traffic.TrafficIncidentParser;
import com.solviren.android.common.traffic.TrafficIncidentURLBuilder;
import com.solviren.android.common.util.HttpUtil;

import java.io.InputStream;
import java.util.List;

public class IncidentTask extends NetworkRequest {

    private static final String LOG_TAG = "mq.android.traffic";

    TrafficIncidentOverlay manager;
    ACEMapView mapView;

    /**
     * Rectangular area, in geographic coordinates, to request incidents for.
     */
    BoundingBox boundingBox;

    public IncidentTask(TrafficIncidentOverlay manager, BoundingBox boundingBox, ACEMapView mapView) {
        this.manager = manager;
        this.boundingBox = boundingBox;
        this.mapView = mapView;
    }

    /**
     * The copy shares the same overlay, bounding box and map view references.
     */
    public NetworkRequest clone() {
        return new IncidentTask(manager, boundingBox, mapView);
    }

    protected Object networkCall() throws NetworkException {

        String urlString;
        InputStream iStream = null;
        List<Incident> incidentList = null;
        TrafficIncidentURLBuilder builder;

        try {

            String trafficUrl = mapView.getACEMapProvider().getTrafficUrl();
            String trafficApiKey = mapView.getACEMapProvider().getPlatformApiKey();
            builder = new TrafficIncidentURLBuilder(trafficUrl, trafficApiKey);

        } catch (Exception e) {
            // If the provider lookup or the builder throws, no request is made and null is
            // returned.
            return incidentList;
        }

        builder.boundingBox = boundingBox;

        urlString = builder.toString();
        Log.d(LOG_TAG, "IncidentTask: " + urlString);

        try {

            iStream = HttpUtil.executeAsStream(urlString);

            TrafficIncidentParser parser = new TrafficIncidentParser();
            parser.parseJSON(iStream);
            incidentList = parser.getResult();

            if (incidentList != null)
                Log.d(LOG_TAG, "Incidents found: " + incidentList.size());

        } catch (java.lang.OutOfMemoryError oome) {
            // Catching OutOfMemoryError keeps a large response from ending the request;
            // incidentList then stays null unless parsing had already finished.
            Log.e(LOG_TAG, "Ran out of memory requesting traffic incidents: " + oome.getMessage());

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(LOG_TAG, "Traffic incident parse failure");

        } finally {
            try {
                // If executeAsStream threw, iStream is still null here; the resulting exception is
                // swallowed by the empty catch.
                iStream.close();
            } catch (Exception e) /* eat it */ {}
        }

        return incidentList;

    }

    public void onNetworkError() {
        Log.d(LOG_TAG, "IncidentTask.onNetworkError()");
    }

    public void onSuccess(Object result) {
        // The cast is unchecked, and networkCall can return null when the URL setup, fetch or
        // parse fails.
        manager.handleIncidents( (List<Incident>) result);
    }

}
