/*
 * Wraps a GET to an airport delay URL whose JSON reply is converted into an AirportDelay by the
 * shared AirportDelayUnmarshaller.
 */
package com.solviren.android.ace.details.airport;

import com.android.volley.Response;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONObject;

/**
 *
 * A request to retrieve current delays at a given airport.
 */
public class AirportDelayRequest extends UnmarshalledJsonObjectRequest<AirportDelay> {

    public AirportDelayRequest(String url,
                               Response.Listener<AirportDelay> listener, Response.ErrorListener errorListener) {
        // A null body is passed because a GET sends none.
        super(Method.GET, url, null, listener, errorListener);
    }

    @Override
    protected AirportDelay unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        return AirportDelayUnmarshaller.get().unmarshal(jsonObject);
    }

}
