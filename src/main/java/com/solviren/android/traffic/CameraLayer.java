/*
 * Camera marker layer on the map. The generic TrafficMarkerLayer does the marker work for
 * TrafficCameraData and asks this subclass only for its network client, which is a CameraClient.
 * The public constructor builds that client from the same ConfigProvider it passes to the
 * superclass, while the package-private constructor lets a caller in the package supply its own
 * CameraClient.
 */
package com.solviren.android.traffic;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.cameras.CameraClient;
import com.solviren.android.traffic.pois.cameras.TrafficCameraData;
import com.solviren.android.traffic.pois.marker.MarkerDataSupplier;
import com.solviren.android.traffic.pois.marker.TrafficMarkerClient;
import com.solviren.android.traffic.pois.marker.TrafficMarkerLayer;
import com.solviren.android.maps.MarkerIconCache;

public class CameraLayer extends TrafficMarkerLayer<TrafficCameraData> {

    /**
     * Package-visible and not final, so getNetworkClient returns whichever instance is held here
     * at the time of the call.
     */
    CameraClient mCameraClient;

    CameraLayer(ConfigProvider configProvider, MapboxMap map,
                MarkerDataSupplier<TrafficCameraData> markerDataSupplier,
                int minimumZoomLevel, MarkerIconCache markerIconProvider,
                CameraClient cameraClient) {
        super(configProvider, map, markerDataSupplier, minimumZoomLevel, markerIconProvider);
        mCameraClient = cameraClient;
    }

    public CameraLayer(ConfigProvider configProvider, MapboxMap map,
                       MarkerDataSupplier<TrafficCameraData> markerDataSupplier,
                       int minimumZoomLevel, MarkerIconCache markerIconProvider) {
        this(configProvider, map, markerDataSupplier, minimumZoomLevel, markerIconProvider, new CameraClient(configProvider));
    }

    @Override
    protected TrafficMarkerClient getNetworkClient() {
        return mCameraClient;
    }

}
