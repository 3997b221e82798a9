/*
 * A GET request that turns the camera search JSON into finished camera data. The unmarshaller
 * supplies the builders, and unmarshal completes each one with an image URL built from the config
 * and the camera's id, then builds it.
 */
package com.solviren.android.traffic.pois.cameras;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.traffic.config.ConfigProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class CameraInfoRequest extends UnmarshalledJsonObjectRequest<List<TrafficCameraData>> {

    private JsonObjectUnmarshaller<List<TrafficCameraData.Builder>> mCameraUnmarshaller;
    private ConfigProvider mConfigProvider;

    public CameraInfoRequest(String url, ConfigProvider configProvider,
                             JsonObjectUnmarshaller<List<TrafficCameraData.Builder>> unmarshaller,
                             Response.Listener<List<TrafficCameraData>> listener,
                             Response.ErrorListener errorListener) {

        super(Request.Method.GET, url, null, listener, errorListener);

        mConfigProvider = configProvider;
        mCameraUnmarshaller = unmarshaller;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }

    @Override
    protected List<TrafficCameraData> unmarshal(JSONObject json)
            throws UnmarshallingException {
        // An UnmarshallingException for a missing cameras array propagates out of here, while
        // unreadable single cameras have already been dropped.
        List<TrafficCameraData.Builder> builderList = mCameraUnmarshaller.unmarshal(json);
        List<TrafficCameraData> list = new ArrayList<>();
        for (TrafficCameraData.Builder builder: builderList) {
            // For camera id "42" this appends the path segment "cameraImage" to the configured
            // traffic URL and adds the API key and id=42 as query parameters.
            String imageUrl = CameraImageUrlBuilder.buildCameraImageUrl(mConfigProvider, builder.getId());
            TrafficCameraData data = builder.imageUrl(imageUrl).build();
            list.add(data);
        }
        return list;
    }
}
