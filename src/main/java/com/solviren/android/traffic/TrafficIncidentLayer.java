/*
 * Incident marker layer. TrafficMarkerLayer handles the markers for Incident data and gets its
 * network client from this subclass, which returns an IncidentClient. The public constructor
 * creates that client from the same ConfigProvider it gives the superclass. The package-private
 * constructor takes a prepared IncidentClient instead.
 */
package com.solviren.android.traffic;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.incidents.Incident;
import com.solviren.android.traffic.pois.incidents.IncidentClient;
import com.solviren.android.traffic.pois.marker.MarkerDataSupplier;
import com.solviren.android.traffic.pois.marker.TrafficMarkerClient;
import com.solviren.android.traffic.pois.marker.TrafficMarkerLayer;
import com.solviren.android.maps.MarkerIconCache;

/**
 * Displays the incidents provided by a {@link com.solviren.android.traffic.pois.marker.TrafficMarkerClient} using
 * markers provided by a {@link com.solviren.mapping.markers.MarkerIconCache}
 */
public class TrafficIncidentLayer extends TrafficMarkerLayer<Incident> {

    /**
     * Final and set once in the constructor, so getNetworkClient returns the same client for the
     * whole life of the layer.
     */
    private final IncidentClient mIncidentClient;

    /**
     * Constructor.
     */
    TrafficIncidentLayer(ConfigProvider configProvider, MapboxMap map,
                         MarkerDataSupplier<Incident> markerDataSupplier,
                         int minimumZoomLevel, MarkerIconCache iconCache,
                         IncidentClient incidentClient) {
        super(configProvider, map, markerDataSupplier, minimumZoomLevel, iconCache);
        mIncidentClient = incidentClient;
    }

    /**
     * Constructor.
     */
    public TrafficIncidentLayer(ConfigProvider configProvider, MapboxMap map,
                                MarkerDataSupplier<Incident> markerDataSupplier,
                                int minimumZoomLevel, MarkerIconCache iconCache) {
        // The client is built before the layer, from the same ConfigProvider instance that is
        // passed up to TrafficMarkerLayer.
        this(configProvider, map, markerDataSupplier, minimumZoomLevel, iconCache, new IncidentClient(configProvider));
    }

    @Override
    protected TrafficMarkerClient getNetworkClient() {
        return mIncidentClient;
    }

}
