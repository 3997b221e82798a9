/*
 * Fetches traffic cameras through the shared marker manager, supplying camera-specific
 * unmarshalling and request URL building, then gives each returned camera an image URL before the
 * base class draws the markers.
 */
package com.solviren.android.traffic.pois.marker;

import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MarkerGroupController;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.Camera;
import com.solviren.android.traffic.pois.CameraImageUrlBuilder;
import com.solviren.android.traffic.pois.CameraUnmarshaller;
import com.solviren.android.traffic.pois.CameraUrlBuilder;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Handles retrieval and display of traffic camera markers on the map.
 */
public class CameraMarkerManager extends TrafficMarkerManager<Camera> {

    /**
     * The config provider is kept by the base class and also handed to the URL builder, so one
     * configuration drives both the request and the image URLs.
     */
    public CameraMarkerManager(ConfigProvider configProvider, MapManager mapManager, MarkerDataSupplier<Camera> dataSupplier, int minZoom, String markerGroupKey, MarkerGroupController markerGroupController) {
        super(configProvider,
                mapManager,
                dataSupplier,
                new CameraUnmarshaller(),
                new CameraUrlBuilder(configProvider),
                minZoom,
                markerGroupKey,
                markerGroupController);
    }

    @Override
    protected List<Camera> postProcess(List<Camera> cameras) {
        // A null or empty list passes straight through, and the base class then clears the markers.
        for (Camera camera : CollectionUtils.emptyIfNull(cameras)) {
            // Mutates each camera in place and returns the same list, so every image URL is set
            // before markers are built from it.
            camera.setImageUrl(CameraImageUrlBuilder.buildCameraImageUrl(mConfigProvider, camera.id));
        }
        return cameras;
    }

}
