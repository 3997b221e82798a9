package com.solviren.android.traffic.flow;

import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONObject;

/**
 * GET request for traffic flow lines; the response body is unmarshalled into a TrafficFlowInfo.
 */
class TrafficFlowRequest extends UnmarshalledJsonObjectRequest<TrafficFlowInfo> {

    TrafficFlowRequest(String url, Response.Listener<TrafficFlowInfo> listener,
                       Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected TrafficFlowInfo unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        return new TrafficFlowInfoUnmarshaller().unmarshal(jsonObject);
    }
}
