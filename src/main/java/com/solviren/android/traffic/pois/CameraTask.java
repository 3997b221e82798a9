/*
 * Fetches traffic cameras inside a map extent. The extent becomes a bounding box for
 * CameraUrlBuilder, CameraUnmarshaller parses the reply, and adapt attaches an image URL to each
 * camera before the list reaches the handler.
 */
package com.solviren.android.traffic.pois;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.traffic.config.ConfigProvider;

import java.util.List;

public class CameraTask extends TrafficPoiTask<Camera> {

    private final ConfigProvider mConfigProvider;

    public CameraTask(ConfigProvider configProvider, LatLngExtent latLngExtent, TrafficPoiResponseHandler<Camera> responseHandler) {
        super(new CameraUrlBuilder(configProvider, getBoundingBoxFromExtent(latLngExtent)),
                new CameraUnmarshaller(), responseHandler);
        // Kept because adapt needs it again for every camera's image URL.
        mConfigProvider = configProvider;
    }

    @Override
    protected List<Camera> adapt(List<Camera> input) {
        // Attach an image url built from each camera's id.
        for (Camera camera : input) {
            String url = CameraImageUrlBuilder.buildCameraImageUrl(mConfigProvider, camera.id);
            camera.setImageUrl(url);
        }
        return input;
    }

}
