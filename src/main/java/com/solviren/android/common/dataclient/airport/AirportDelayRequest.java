/*
 * Defines a body-less GET request for airport delay data. The unmarshal hook turns the response
 * JSON object into an AirportDelay by passing it to the unmarshaller's shared instance.
 */
package com.solviren.android.common.dataclient.airport;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.common.marshalling.airport.AirportDelayUnmarshaller;
import com.solviren.android.common.model.airport.AirportDelay;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONObject;

/**
 * A request for airport delay information.
 */
public class AirportDelayRequest extends UnmarshalledJsonObjectRequest<AirportDelay> {

    public AirportDelayRequest(final String url, final Response.Listener<AirportDelay> listener, final Response.ErrorListener errorListener) {
        // Passing a null JSON body means the GET carries no request payload.
        super(Request.Method.GET, url, null, listener, errorListener);
    }

    @Override
    protected AirportDelay unmarshal(final JSONObject jsonObject) throws UnmarshallingException {
        // An UnmarshallingException from the shared unmarshaller is not caught here and propagates
        // out of this hook.
        return AirportDelayUnmarshaller.get().unmarshal(jsonObject);
    }
}
