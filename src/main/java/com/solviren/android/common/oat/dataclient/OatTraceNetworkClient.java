package com.solviren.android.common.oat.dataclient;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.GsonUnmarshaller;
import com.solviren.android.common.oat.model.OatTrace;
import com.solviren.android.common.oat.model.OatTraceStoreResponse;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONObject;

import java.net.URL;

/**
 * Posts a trace, as JSON, to the trace store and reads back how many of its locations were
 * stored.
 */
public class OatTraceNetworkClient extends BaseNetworkClient<OatTrace, OatTraceStoreResponse> {

    @Override
    public Request newRequest(URL url, OatTrace trace, Response.Listener<OatTraceStoreResponse> listener,
            Response.ErrorListener errorListener) {
        return new OatTraceStoreRequest(url.toString(), GsonMarshaller.getInstance().marshal(trace), listener,
                errorListener);
    }

    private static class OatTraceStoreRequest extends UnmarshalledJsonObjectRequest<OatTraceStoreResponse> {

        OatTraceStoreRequest(String url, String body, Response.Listener<OatTraceStoreResponse> listener,
                Response.ErrorListener errorListener) {
            super(Request.Method.POST, url, body, listener, errorListener);
        }

        @Override
        protected OatTraceStoreResponse unmarshal(JSONObject json) throws UnmarshallingException {
            return GsonUnmarshaller.create(OatTraceStoreResponse.class).unmarshal(json.toString());
        }
    }
}
