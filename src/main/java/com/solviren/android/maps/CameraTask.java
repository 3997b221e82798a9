/*
 * Fetches traffic cameras inside a bounding box as a network request and passes the parsed list to
 * a TrafficCameraOverlay. networkCall builds the URL from the map provider's traffic URL, its API
 * key and the box, reads the response stream and parses it as JSON. onSuccess then hands the
 * result to the overlay's handleCameras.
 */
package com.solviren.android.maps;

import android.util.Log;

import com.solviren.android.network.NetworkException;
import com.solviren.android.network.NetworkRequest;
import com.solviren.android.traffic.Camera;
import com.solviren.android.traffic.TrafficCameraParser;
import com.solviren.android.common.traffic.TrafficCameraURLBuilder;
import com.solviren.android.common.util.HttpUtil;

import java.io.InputStream;
import java.util.List;

public class CameraTask extends NetworkRequest {
    
    private static final String LOG_TAG = "mq.android.traffic";
    TrafficCameraOverlay manager;
    BoundingBox boundingBox;
    ACEMapView mapView;
    
    public CameraTask(final TrafficCameraOverlay manager, final BoundingBox boundingBox, final ACEMapView mapView) {
        this.manager = manager;
        this.boundingBox = boundingBox;
        this.mapView = mapView;
    }

    @Override
    public NetworkRequest clone() {
        return new CameraTask(manager, boundingBox, mapView);
    }
    
    @Override
    protected Object networkCall() throws NetworkException {
        InputStream in = null;
        // Stays null when the request or parsing fails, since both errors are caught and logged,
        // so networkCall then returns null.
        List<Camera> cameraResult = null;
        
        final String trafficUrl = mapView.getACEMapProvider().getTrafficUrl();
        final String platformApiKey = mapView.getACEMapProvider().getPlatformApiKey();
        final TrafficCameraURLBuilder builder = new TrafficCameraURLBuilder(trafficUrl, platformApiKey);
        builder.boundingBox = boundingBox;
        final String url = builder.toString();
        Log.d(LOG_TAG, "CameraTask: " + url);
    
        try {
            in = HttpUtil.executeAsStream(url);
            final TrafficCameraParser parser = new TrafficCameraParser();
            parser.parseJSON(in);
            cameraResult = parser.getResult();
            if (cameraResult != null) {
                Log.d(LOG_TAG, "Cameras found: " + cameraResult.size());
            }
        } catch (OutOfMemoryError oome) {
            Log.e(LOG_TAG, "Ran out of memory requesting traffic cameras: " + oome.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(LOG_TAG, "Traffic camera parse failure");
        } finally {
            // Close failures are ignored so they cannot replace the returned result.
            try {
                in.close();
            } catch (Exception e2) {
                // Swallow exceptions here
            }
        }
        return cameraResult;
    }

    @Override
    public void onNetworkError() {
        Log.d(LOG_TAG, "CameraTask.onNetworkError()");
    }

    @Override
    public void onSuccess(final Object data) {
        // The raw List cast assumes data is the List of Camera objects that networkCall returned.
        manager.handleCameras((List)data);
    }

}
